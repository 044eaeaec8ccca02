/*
 * Base type for this screen's input events, which marks them as UiEvent.
 */
package app.bodystatus3;

import app.state4.UiEvent;

public abstract class ScreenEvent implements UiEvent {
}
