package rateus

import app.prefs2.CaloriesPreferences

/**
 * Writes the need-to-show flag of the rate-us popup (pref_rate_us, which RatingPromptPolicy reads first).
 */
class SetNeedToShowRateUsInteractor(val preferences: CaloriesPreferences) {
    suspend operator fun invoke(needToShow: Boolean) {
        preferences.rateUs.value.set(needToShow)
    }
}
