package app.loadingstate

import app.state4.UiState

/**
 * State of the main loading screen, which shows only the loader.
 */
class LoadingState : UiState
