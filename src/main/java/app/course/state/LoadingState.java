/*
 * Empty abstract base that lets Loading be handled as a UiState.
 */
package app.course.state;

import app.state4.UiState;

public abstract class LoadingState implements UiState {
}
