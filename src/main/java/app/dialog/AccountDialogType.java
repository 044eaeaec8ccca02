/*
 * Pairs each account dialog kind with a button label and a message string resource, so a caller
 * can build the dialog from the chosen constant alone.
 */
package app.dialog;

import fasteasy.dailyburn.fastingtracker.R;

import org.jetbrains.annotations.NotNull;

public enum AccountDialogType {
    LOGOUT(R.string.action_logout, R.string.dialog_logout_title),
    RESET_PASSWORD(R.string.action_reset, R.string.dialog_message_reset_password);

    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int buttonResId;
    private final int messageResId;

    @NotNull
    public static final kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
    AccountDialogType(int buttonResId, int messageResId) {
        this.buttonResId = buttonResId;
        this.messageResId = messageResId;
    }

    public final int getButtonResId() {
        return buttonResId;
    }

    public final int getMessageResId() {
        return messageResId;
    }
}
