/*
 * Abstract base that makes every fasting event a UiEvent.
 */
package app.fasting.mvi;

import app.state4.UiEvent;

public abstract class FastingEvent implements UiEvent {
}
