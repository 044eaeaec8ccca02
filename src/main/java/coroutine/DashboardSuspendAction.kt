/*
 * Provides three dashboard actions. loadFastingPlan returns the plan from the given list whose
 * fasting window matches a target. For users whose platform is 3 the target comes from a BMI and
 * age table; for everyone else it comes from pregnancy, gender and enabled. The two invoke actions
 * work on a DashboardViewModel inside an IntentScope: one navigates to a screen, the other
 * observes migration work.
 */
package coroutine

import androidx.lifecycle.asFlow
import args.ScreenArgs
import insights.InsightsReducers
import insights.ReadInsightsMigrationObserver
import intent.IntentArgs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mvi.IntentScope
import navigation.ScreenDestination
import numbers.roundTo
import fasting.FastingPlan
import app.fasting.model.AgeRange
import app.fasting.model.BmiCategory
import profile.FastingPlanType
import app.fasting.model.Gender
import source.ScreenSource
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel
import app.meal3.User
import java.math.RoundingMode
import kotlin.coroutines.EmptyCoroutineContext

class DashboardSuspendAction(
    private val dependencies: ActionDependencies,
    private val enabled: Boolean,
) {
    /**
     * Throws if no plan in the list has the chosen window; the pregnancy flag is read once from
     * its flow before either branch.
     */
    suspend fun loadFastingPlan(plans: List<FastingPlan>, user: User?): FastingPlan {
        val isPregnant = dependencies.prefsManager.pregnant.first()
        val gender = user?.gender
        val isFemale = gender == Gender.FEMALE

        if (user != null && user.platform == 3) {
            // Values below the lowest range and above Double.MAX_VALUE map to the edge categories
            val bmiCategory = user.bmi?.let { bmi ->
                val rounded = bmi.roundTo(2, RoundingMode.HALF_UP)
                // A BMI that falls in no category's range after rounding to two places makes
                // first() throw; a null BMI falls back to BMI_RANGE_INF_18.
                when {
                    bmi < BmiCategory.BMI_RANGE_INF_18.range.start -> BmiCategory.BMI_RANGE_INF_18
                    bmi > Double.MAX_VALUE -> BmiCategory.BMI_RANGE_35_INF
                    else -> BmiCategory.values().first { category -> category.range.contains(rounded) }
                }
            } ?: BmiCategory.BMI_RANGE_INF_18

            val age = user.age
            // An age in no AgeRange makes first() throw; a null age falls back to
            // AGE_RANGE_INF_17.
            val ageCategory = if (age != null) {
                AgeRange.values().first { it.range.contains(age) }
            } else {
                null
            } ?: AgeRange.AGE_RANGE_INF_17

            // The first plan type whose data lists this exact BMI and age pair wins; with no
            // match, PLAN_14_10's window is used.
            val planType = FastingPlanType.values()
                .firstOrNull { it.data.contains(Pair(bmiCategory, ageCategory)) }
                ?: FastingPlanType.PLAN_14_10
            return plans.first { it.fastingWindow == planType.fastingWindow }
        }

        // Pregnancy is checked first, so it gives 12 whatever enabled is; a non-pregnant female
        // gets 14 when enabled is false and 16 when it is true.
        val fastingWindow = when {
            isPregnant -> 12
            isFemale && !enabled -> 14
            else -> 16
        }

        return plans.first { it.fastingWindow == fastingWindow }
    }
}

class DashboardOpenScreenAction(
    private val viewModel: DashboardViewModel,
    private val force: Boolean,
    private val source: ScreenSource?,
) {
    suspend operator fun invoke(syntax: IntentScope, args: IntentArgs) {
        val canOpen = viewModel.checkScreenInteractor.check(force)
        // force opens the screen even when the check fails, yet the check still runs with force
        // passed in.
        if (canOpen || force) {
            val screenArgs = if (source != null) ScreenArgs(source) else ScreenArgs()
            viewModel.navigate(syntax, ScreenDestination(screenArgs), true)
        }
    }
}

class DashboardMigrationAction(
    private val showProgress: Boolean,
    private val viewModel: DashboardViewModel,
    private val onMigrated: () -> Unit,
) {
    suspend operator fun invoke(syntax: IntentScope, args: IntentArgs) {
        if (showProgress) {
            syntax.reduce(InsightsReducers.migrationReducer)
        }
        val workInfos = viewModel.workManager.getWorkInfosByTagLiveData("migrate_read_insights_id").asFlow()
        // The observer runs in the view model's scope, so invoke returns without waiting for the
        // migration to finish.
        viewModel.coroutineScope.launch(
            EmptyCoroutineContext,
            block = ReadInsightsMigrationObserver(workInfos, false, viewModel, syntax, onMigrated),
        )
    }
}
