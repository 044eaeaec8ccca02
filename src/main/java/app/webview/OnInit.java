/*
 * Stateless singleton WebPageEvent. Instances are equal to one another and all share a constant
 * hash.
 */
package app.webview;

public final class OnInit extends WebPageEvent {
    public static final OnInit INSTANCE = new OnInit();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OnInit);
    }

    public int hashCode() {
        return -1746475597;
    }

    public String toString() {
        return "OnInit";
    }
}
