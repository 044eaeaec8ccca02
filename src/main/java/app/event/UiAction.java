/*
 * Base for UI actions, typing each one as a UiEvent.
 */
package app.event;

import app.state4.UiEvent;

public abstract class UiAction implements UiEvent {
}
