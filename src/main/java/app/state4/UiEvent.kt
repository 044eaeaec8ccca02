package app.state4

/**
 * Marker of an event a screen sends to its view model.
 */
interface UiEvent
