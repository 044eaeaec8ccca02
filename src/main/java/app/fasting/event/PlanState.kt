/*
 * Immutable UI state for the plan screen, grouping the familiarity level, target weight, fasting
 * and eating windows with their times, daily hydration, calorie and step goals, the plan list and
 * the video player status. As a data class it is updated with copy. The last three fields have
 * defaults, so callers may leave them out.
 */
package app.fasting.event

import androidx.annotation.StringRes
import androidx.media3.exoplayer.ExoPlayer
import app.familiarity.FastingFamiliarityItem
import app.familiarity.FastingFamiliarityLevel
import app.onboarding.ui2.PlaybackState
import app.state4.UiState
import fasting.FastingPlan
import units.UnitSystem
import java.time.LocalTime

/**
 * By default allPlans is empty while selectedPlanIndex is 0, so index 0 has no plan behind it
 * until the list is filled.
 */
data class PlanState(
    val fastingLevel: FastingFamiliarityLevel,
    val fastingFamiliarityList: List<FastingFamiliarityItem>,
    @StringRes val targetWeightResId: Int,
    val targetWeightValue: Double,
    val fastingWindow: Int,
    val eatingWindow: Int,
    val eatingStartTime: LocalTime,
    val eatingEndTime: LocalTime,

    val dailyHydrationGoalMl: Float,
    val dailyCalories: Int,
    val dailyStepsGoal: Int,
    val units: UnitSystem,

    val planList: List<PlanModel>,

    val player: ExoPlayer?,
    val thumbnail: String,
    val playerState: PlaybackState,
    val isSoundMuted: Boolean,
    val isPlayingVideo: Boolean,

    val currentDuration: String,
    val maxDuration: String,
    val videoPlayerProgress: Float,
    val videoPlayerBufferProgress: Float,
    val isVideoLoading: Boolean,
    val hasInAppCoach: Boolean,
    val allPlans: List<FastingPlan> = emptyList(),
    val selectedPlanIndex: Int = 0,
    val areControlsVisible: Boolean = false
) : UiState
