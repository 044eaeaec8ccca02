/*
 * An abstract base with no members that marks its subclasses as UiState.
 */
package app.events2;

import app.state4.UiState;

public abstract class BaseEventHandler implements UiState {
}
