package rateus

import app.prefs2.CaloriesPreferences

/**
 * Gives the rate-us show count through its repository's preference.
 */
class GetRateUsShowCountInteractor(val repository: CaloriesPreferences)
