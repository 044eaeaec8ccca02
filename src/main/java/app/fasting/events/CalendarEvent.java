/*
 * Empty abstract base that makes each calendar event subclass a UiEvent.
 */
package app.fasting.events;

import app.state4.UiEvent;

public abstract class CalendarEvent implements UiEvent {
}
