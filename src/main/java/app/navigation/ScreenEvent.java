/*
 * Common base type for screen events, which implement UiEvent.
 */
package app.navigation;

import app.state4.UiEvent;

public abstract class ScreenEvent implements UiEvent {
}
