/*
 * Base type that groups this screen's states under the shared UiState contract.
 */
package app.diet.mvi;

import app.state4.UiState;

public abstract class State implements UiState {
}
