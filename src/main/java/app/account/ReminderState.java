package app.account;

import app.restore.RestoreMode;

/**
 * Holds a lookup table that turns a RestoreMode constant into the case number a switch over it
 * uses.
 */
public abstract class ReminderState {
    // Maps each user choice to the branch it takes in a switch.
    public static final int[] $SwitchMap$app$user$BaseViewModel;

    static {
        // Sized by the runtime enum, so constants not listed here stay at 0, the no-match case.
        int[] mapping = new int[RestoreMode.values().length];
        // NoSuchFieldError is swallowed so the table still builds when a constant is absent at
        // runtime.
        try {
            mapping[RestoreMode.USE_CURRENT_USER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RestoreMode.RESTORE_OLD_USER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$user$BaseViewModel = mapping;
    }
}
