/*
 * Four stateless scroll effects: first, last, next and previous. They are compared by identity.
 */
package app.lesson;

public final class ScrollTarget extends ScrollTargetBase {
    public static final ScrollTarget FIRST = new ScrollTarget();
    public static final ScrollTarget LAST = new ScrollTarget();
    public static final ScrollTarget NEXT = new ScrollTarget();
    public static final ScrollTarget PREVIOUS = new ScrollTarget();
}
