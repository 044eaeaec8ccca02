package app.meal3

/**
 * An entry of the fasting plans grid: a section Header or a Plan.
 */
sealed class ScreenItem
