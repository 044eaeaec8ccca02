/*
 * Abstract base class with no members that makes subclasses app.state4 UiEvents.
 */
package app.fasting.events2;

import app.state4.UiEvent;

public abstract class FastingEvent implements UiEvent {
}
