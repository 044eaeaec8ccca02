/*
 * Abstract base that makes each screen event, such as RetryClickedEvent, a UiEvent.
 */
package app.navigation4;

import app.state4.UiEvent;

public abstract class ScreenEvent implements UiEvent {
}
