/*
 * FetchMealStatus subclass with no state, exposed as one shared INSTANCE.
 */
package app.fasting.model;

import app.ui.components.FetchMealStatus;

public final class LoadingMealStatus extends FetchMealStatus {
    public static final LoadingMealStatus INSTANCE = new LoadingMealStatus();
}
