/*
 * Empty abstract base that types permission-related values as UiState.
 */
package app.dashboard2;

import app.state4.UiState;

public abstract class PermissionEvent implements UiState {
}
