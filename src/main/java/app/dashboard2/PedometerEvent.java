/*
 * Empty abstract base that lets pedometer events be treated as UiEvent values.
 */
package app.dashboard2;

import app.state4.UiEvent;

public abstract class PedometerEvent implements UiEvent {
}
