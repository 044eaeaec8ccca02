/*
 * Builds a lookup array once, when the class loads. It is indexed by ValidationStatus ordinal and
 * holds 1, 2 or 3 for VALID, DEFAULT_FLOW and INVALIDATE, so a switch can branch on a small int.
 */
package app.onboarding.flow2;

import validation.ValidationStatus;

/**
 * Maps each validation status to its switch branch number.
 */
public abstract class ValidationSwitchMap {
    public static final int[] $SwitchMap$ValidationStatus;

    static {
        // The array is sized to all constants; any slot not set below stays 0, which matches none
        // of the three branches.
        int[] branches = new int[ValidationStatus.values().length];
        // Catching NoSuchFieldError keeps class initialisation going if a named constant is absent
        // from the ValidationStatus loaded at run time.
        try {
            branches[ValidationStatus.VALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            branches[ValidationStatus.DEFAULT_FLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            branches[ValidationStatus.INVALIDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ValidationStatus = branches;
    }
}
