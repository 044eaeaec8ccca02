package app.meal3

/**
 * An item of the fasting plans grid: a [Header] or a [Plan].
 */
sealed class ScreenItem
