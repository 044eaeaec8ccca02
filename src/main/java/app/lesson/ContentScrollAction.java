/*
 * Ten stateless scroll events for lesson content. The class has no fields and does not override
 * equals, so each constant is told apart only by identity.
 */
package app.lesson;

public final class ContentScrollAction extends ContentScrollEvent {
    /**
     * A new ContentScrollAction would never equal any of these constants, so senders and receivers
     * must use these exact instances.
     */
    public static final ContentScrollAction ACTION_A = new ContentScrollAction();
    public static final ContentScrollAction ACTION_B = new ContentScrollAction();
    public static final ContentScrollAction ACTION_C = new ContentScrollAction();
    public static final ContentScrollAction ACTION_D = new ContentScrollAction();
    public static final ContentScrollAction ACTION_E = new ContentScrollAction();
    public static final ContentScrollAction ACTION_F = new ContentScrollAction();
    public static final ContentScrollAction ACTION_G = new ContentScrollAction();
    public static final ContentScrollAction ACTION_H = new ContentScrollAction();
    public static final ContentScrollAction ACTION_I = new ContentScrollAction();
    public static final ContentScrollAction ACTION_J = new ContentScrollAction();
}
