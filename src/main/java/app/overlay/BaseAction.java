/*
 * Abstract base for overlay classes that act as UiState values.
 */
package app.overlay;

import app.state4.UiState;

public abstract class BaseAction implements UiState {
}
