/*
 * Holds the string resources for the discard-password prompt: confirm and cancel button labels
 * plus title and description, read through the getters.
 */
package app.dialog;

import fasteasy.dailyburn.fastingtracker.R;

import org.jetbrains.annotations.NotNull;

public enum DiscardPasswordDialogType {
    /**
     * The only constant; its four arguments go, in order, to confirm, cancel, title and
     * description, so reordering them swaps what each getter returns.
     */
    DISCARD(R.string.set_password_discard, R.string.set_password_keep_editing, R.string.set_password_discard_title, R.string.set_password_discard_decsription);

    /**
     * Built once from values(), so getEntries returns the same list each call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int confirmResId;
    private final int cancelResId;
    private final int titleResId;
    private final int descriptionResId;

    @NotNull
    public static final kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    DiscardPasswordDialogType(int confirmResId, int cancelResId, int titleResId, int descriptionResId) {
        this.confirmResId = confirmResId;
        this.cancelResId = cancelResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    public final int getConfirmResId() {
        return confirmResId;
    }

    public final int getCancelResId() {
        return cancelResId;
    }

    public final int getTitleResId() {
        return titleResId;
    }

    public final int getDescriptionResId() {
        return descriptionResId;
    }
}
