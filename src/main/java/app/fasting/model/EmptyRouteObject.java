package app.fasting.model;

import app.ui.components.FetchMealStatus;

/**
 * Stateless singleton. INSTANCE is the only instance created here.
 */
public final class EmptyRouteObject extends FetchMealStatus {

    public static final EmptyRouteObject INSTANCE = new EmptyRouteObject();
}
