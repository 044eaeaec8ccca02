package app.fasting.event;

import app.state4.UiEvent;

/**
 * Events
 */
public abstract class ScreenEvent implements UiEvent {
}
