/*
 * Stateless FetchMealStatus singleton; INSTANCE is the only value made here.
 */
package app.fasting.model;

import app.ui.components.FetchMealStatus;

public final class EmptyStateObject extends FetchMealStatus {

    public static final EmptyStateObject INSTANCE = new EmptyStateObject();
}
