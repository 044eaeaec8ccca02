/*
 * Abstract base that makes LoadingState and SuccessState usable as UiState values.
 */
package app.navigation4;

import app.state4.UiState;

public abstract class ScreenState implements UiState {
}
