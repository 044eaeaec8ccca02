/*
 * Stateless singleton WebPageEvent. Any two OnReloadClicked objects compare equal and hash to one
 * fixed constant.
 */
package app.webview;

public final class OnReloadClicked extends WebPageEvent {
    public static final OnReloadClicked INSTANCE = new OnReloadClicked();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OnReloadClicked);
    }

    public int hashCode() {
        return 1811966735;
    }

    public String toString() {
        return "OnReloadClicked";
    }
}
