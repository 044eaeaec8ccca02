package app.fasting.model;

import app.ui.components.ComposeComponentsKt;

/**
 * Stateless singleton. INSTANCE is the only instance created here.
 */
public final class EmptyStateObject extends ComposeComponentsKt {

    public static final EmptyStateObject INSTANCE = new EmptyStateObject();
}
