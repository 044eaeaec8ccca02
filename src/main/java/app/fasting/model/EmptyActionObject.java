package app.fasting.model;

import app.ui.components.ComposeComponentsKt;

/**
 * Stateless singleton. INSTANCE is the only instance created here.
 */
public final class EmptyActionObject extends ComposeComponentsKt {
    public static final EmptyActionObject INSTANCE = new EmptyActionObject();
}
