package app.fasting.model;

import app.ui.components.FetchMealStatus;

/**
 * Stateless singleton. INSTANCE is the only instance created here.
 */
public final class EmptyActionObject extends FetchMealStatus {
    public static final EmptyActionObject INSTANCE = new EmptyActionObject();
}
