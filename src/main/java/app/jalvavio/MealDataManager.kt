package app.jalvavio

/**
 * The meal cache as the interactors hold it; callers cast it to JalvaVioCache.
 */
interface MealDataManager
