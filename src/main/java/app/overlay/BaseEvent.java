/*
 * Abstract base for overlay events, implementing UiEvent for the state layer.
 */
package app.overlay;

import app.state4.UiEvent;

public abstract class BaseEvent implements UiEvent {
}
