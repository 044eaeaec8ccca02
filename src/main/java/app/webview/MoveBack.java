/*
 * Stateless singleton WebViewCommand. Any MoveBack equals any other and all share one fixed hash.
 */
package app.webview;

public final class MoveBack extends WebViewCommand {
    public static final MoveBack INSTANCE = new MoveBack();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MoveBack);
    }

    public int hashCode() {
        return 47298447;
    }

    public String toString() {
        return "MoveBack";
    }
}
