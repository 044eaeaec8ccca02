package app.insights3

import app.jalvavio.JalvaVioCache
import app.jalvavio.MealDataManager

/**
 * Only exposes the MealDataManager it is given; invoking it clears the cached meal days.
 */
class InvalidateMealCacheInteractor(val mealDataManager: MealDataManager) {
    suspend operator fun invoke() = (mealDataManager as JalvaVioCache).clearDays()
}
