/*
 * UiState implementation with no fields or methods.
 */
package app.fasting.state;

import app.state4.UiState;

public final class FastingStateFinished implements UiState {
}
