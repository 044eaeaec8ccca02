package app.user2

import app.prefs2.CaloriesPreferences

class FastingChallengeShowedStorage(
    val prefsManager: CaloriesPreferences,
) : FlagWriter {
    override suspend fun getFlag(): Any? {
        return prefsManager.fastingChallengeShowed.first()
    }

    /**
     * A null or non-Boolean value makes the cast throw.
     */
    override suspend fun setFlag(value: Any?) {
        prefsManager.fastingChallengeShowed.set(value as Boolean)
    }
}
