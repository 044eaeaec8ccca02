/*
 * Abstract UiState base with no members; NotBound extends it.
 */
package app.fasting;

import app.state4.UiState;

public abstract class BindingState implements UiState {
}
