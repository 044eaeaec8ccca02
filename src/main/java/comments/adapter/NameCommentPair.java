/*
 * Enum of five entries, each pairing a name string resource id with a comment string resource id
 * for one comment card.
 */
package comments.adapter;

import fasteasy.dailyburn.fastingtracker.R;

import org.jetbrains.annotations.NotNull;

public enum NameCommentPair {
    COMMENT_1(R.string.weltevio_name_1, R.string.weltevio_comment_1),
    COMMENT_2(R.string.weltevio_name_2, R.string.weltevio_comment_2),
    COMMENT_3(R.string.weltevio_name_3, R.string.weltevio_comment_3),
    COMMENT_4(R.string.weltevio_name_4, R.string.weltevio_comment_4),
    COMMENT_5(R.string.weltevio_name_5, R.string.weltevio_comment_5);

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int nameResId;
    private final int commentResId;

    NameCommentPair(int nameResId, int commentResId) {
        this.nameResId = nameResId;
        this.commentResId = commentResId;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getNameResId() {
        return nameResId;
    }

    public final int getCommentResId() {
        return commentResId;
    }
}
