/*
 * Stateless singleton WebPageEvent. Every OnBackClicked equals every other and has the same
 * constant hash.
 */
package app.webview;

public final class OnBackClicked extends WebPageEvent {
    public static final OnBackClicked INSTANCE = new OnBackClicked();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OnBackClicked);
    }

    public int hashCode() {
        return -674828223;
    }

    public String toString() {
        return "OnBackClicked";
    }
}
