/*
 * FetchMealStatus subclass with no members; its shared INSTANCE is the only object made here.
 */
package app.fasting.model;

import app.ui.components.FetchMealStatus;

public final class LoadedMealStatus extends FetchMealStatus {

    public static final LoadedMealStatus INSTANCE = new LoadedMealStatus();
}
