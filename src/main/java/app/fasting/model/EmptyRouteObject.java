package app.fasting.model;

import app.ui.components.ComposeComponentsKt;

/**
 * Stateless singleton. INSTANCE is the only instance created here.
 */
public final class EmptyRouteObject extends ComposeComponentsKt {

    public static final EmptyRouteObject INSTANCE = new EmptyRouteObject();
}
