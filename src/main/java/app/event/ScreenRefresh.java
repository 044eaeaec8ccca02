/*
 * Single shared stateless UiAction; instances compare by identity only.
 */
package app.event;

public final class ScreenRefresh extends UiAction {
    public static final ScreenRefresh instance = new ScreenRefresh();
}
