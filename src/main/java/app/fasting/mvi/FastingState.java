/*
 * Abstract base that makes every fasting state a UiState.
 */
package app.fasting.mvi;

import app.state4.UiState;

public abstract class FastingState implements UiState {
}
