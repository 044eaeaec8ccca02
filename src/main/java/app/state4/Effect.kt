package app.state4

/**
 * Marker of a one-shot effect a view model sends to its screen.
 */
interface Effect
