/*
 * Stateless singleton WebViewCommand. Any two ReloadWebPage instances are equal and share one
 * fixed hash code.
 */
package app.webview;

public final class ReloadWebPage extends WebViewCommand {
    public static final ReloadWebPage INSTANCE = new ReloadWebPage();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ReloadWebPage);
    }

    public int hashCode() {
        return 346797907;
    }

    public String toString() {
        return "ReloadWebPage";
    }
}
