/*
 * Stateless singleton WebViewCommand. All ShowFileChooser instances compare equal and return the
 * same constant hash code.
 */
package app.webview;

public final class ShowFileChooser extends WebViewCommand {
    public static final ShowFileChooser INSTANCE = new ShowFileChooser();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ShowFileChooser);
    }

    public int hashCode() {
        return -1645217333;
    }

    public String toString() {
        return "ShowFileChooser";
    }
}
