/*
 * A state reducer whose effect is chosen by kind. The companion keeps one shared instance for each
 * of kinds 0 to 3, so callers need not build new ones.
 */
package app.onboarding.ui2

import app.familiarity.FastingFamiliarityItem
import app.familiarity.FastingFamiliarityLevel
import app.fasting.event.PlanState
import kotlin.jvm.internal.Lambda

class PlanStateReducer(
    val kind: Int,
) : Lambda<PlanState>(1), Function1<PlanState, PlanState> {

    override fun invoke(state: PlanState): PlanState =
        when (kind) {
            0 -> {
                // Builds one FastingFamiliarityItem per level, in declaration order, while the
                // chosen level is reset to BEGINNER.
                val states = FastingFamiliarityLevel.entries.map {
                    FastingFamiliarityItem(it)
                }
                state.copy(fastingLevel = FastingFamiliarityLevel.BEGINNER, fastingFamiliarityList = states)
            }
            2 -> {
                state.copy(playerState = PlaybackState.PLAYING, isPlayingVideo = true)
            }

            // Kind 1 only clears isPlayingVideo and leaves playerState as it was.
            1 -> {
                state.copy(isPlayingVideo = false)
            }

            else -> state.copy(playerState = PlaybackState.INTRO)
        }
    companion object {
        @JvmField
        val beginnerReducer = PlanStateReducer(0)
        @JvmField
        val resetReducer = PlanStateReducer(1)
        @JvmField
        val playingReducer = PlanStateReducer(2)
        @JvmField
        val introReducer = PlanStateReducer(3)
    }

}
