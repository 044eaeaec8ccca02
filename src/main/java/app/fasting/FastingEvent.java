/*
 * Abstract UiEvent base with no members; each On... event singleton extends it.
 */
package app.fasting;

import app.state4.UiEvent;

public abstract class FastingEvent implements UiEvent {
}
