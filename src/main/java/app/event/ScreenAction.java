/*
 * Provides seven shared UiAction instances with no state; with no equals override anywhere in the
 * chain, they are told apart only by identity.
 */
package app.event;

public final class ScreenAction extends UiAction {
    public static final ScreenAction first = new ScreenAction();
    public static final ScreenAction second = new ScreenAction();
    public static final ScreenAction third = new ScreenAction();
    public static final ScreenAction fourth = new ScreenAction();
    public static final ScreenAction fifth = new ScreenAction();
    public static final ScreenAction sixth = new ScreenAction();
    public static final ScreenAction seventh = new ScreenAction();
}
