/*
 * Value event carrying the page the lesson content is on. Equality and hashing use only
 * currentPage, so new ContentScrollStateChanged(3) equals any other event built with 3.
 */
package app.lesson;

public final class ContentScrollStateChanged extends ContentScrollEvent {
    public final int currentPage;

    public ContentScrollStateChanged(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check also rejects null.
        if (!(other instanceof ContentScrollStateChanged)) return false;
        ContentScrollStateChanged that = (ContentScrollStateChanged) other;
        return currentPage == that.currentPage;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(currentPage);
    }

    @Override
    public String toString() {
        return "ContentScrollStateChanged(currentPage=" + currentPage + ")";
    }
}
