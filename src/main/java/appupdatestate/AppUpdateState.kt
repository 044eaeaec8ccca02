package appupdatestate

import app.state4.UiState

/**
 * State of AppUpdateViewModel; it holds nothing, the update types travel as effects.
 */
class AppUpdateState : UiState
