package app.state4

/**
 * Marker of a screen's state in the MVI stores.
 */
interface UiState
