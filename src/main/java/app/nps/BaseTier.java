/*
 * Abstract root for UI events in this package; ScoreTier extends it.
 */
package app.nps;

import app.state4.UiEvent;

public abstract class BaseTier implements UiEvent {
}
