package app.ui.components

/**
 * Load status of one day's meals.
 */
abstract class FetchMealStatus
