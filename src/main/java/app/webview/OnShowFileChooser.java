/*
 * Stateless singleton WebPageEvent. Every OnShowFileChooser instance equals the others and returns
 * one fixed hash code.
 */
package app.webview;

public final class OnShowFileChooser extends WebPageEvent {
    public static final OnShowFileChooser INSTANCE = new OnShowFileChooser();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OnShowFileChooser);
    }

    public int hashCode() {
        return -1647087773;
    }

    public String toString() {
        return "OnShowFileChooser";
    }
}
