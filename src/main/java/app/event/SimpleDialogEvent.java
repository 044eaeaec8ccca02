/*
 * Two shared stateless effects, distinguishable only by identity.
 */
package app.event;

public final class SimpleDialogEvent extends UiEffect {
    public static final SimpleDialogEvent first = new SimpleDialogEvent();
    public static final SimpleDialogEvent second = new SimpleDialogEvent();
}
