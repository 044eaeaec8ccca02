package coroutine

import app.prefs2.CaloriesPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Whether the plan onboarding still has to be shown (the stored flag, true until it is cleared).
 */
class GetNeedToShowOnBoardingPlanInteractor @Inject constructor(
    private val prefsManager: CaloriesPreferences,
) {
    suspend operator fun invoke(): Boolean = prefsManager.needToShowOnboardingPlan.asFlow().first()
}
