/*
 * Empty abstract base that makes each fasting event subclass a UiEvent.
 */
package app.fasting.plans;

import app.state4.UiEvent;

public abstract class FastingEvent implements UiEvent {
}
