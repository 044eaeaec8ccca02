package onboardingplan

import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences

/**
 * Writes whether the plan onboarding still has to be shown (the flag
 * GetNeedToShowOnBoardingPlanInteractor reads at start).
 */
interface SetNeedToShowOnBoardingPlanInteractor {
    suspend operator fun invoke(needToShow: Boolean) {}
}

class NeedToShowOnBoardingPlanStore(private val prefsManager: CaloriesPreferences) : SetNeedToShowOnBoardingPlanInteractor {
    override suspend fun invoke(needToShow: Boolean) {
        prefsManager.needToShowOnboardingPlan.setValue(needToShow)
    }
}
