/*
 * A reducer that either toggles the player's sound (kind 0) or copies the current player and the
 * intro video preview into the state (any other kind).
 */
package app.onboarding.ui2

import app.fasting.event.PlanState
import kotlin.jvm.internal.Lambda
import tech.torravel.fastingapp.data.remote_config.model.IntroVideoEntity
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class PlanVideoStateUpdater(
    val viewModel: PlanViewModel,
    val kind: Int,
) : Lambda<PlanState>(1), Function1<PlanState, PlanState> {
    override fun invoke(state: PlanState): PlanState =
        when (kind) {
            0 -> {
                val player = viewModel.media3Controller.player
                val volume = player?.let {
                    it.volume
                }
                // A null player gives a null volume, which counts as not muted. In that case
                // setVolume is skipped, yet isSoundMuted still becomes true.
                val wasMuted = volume == 0.0f
                if (wasMuted) player?.setVolume(1.0f) else player?.setVolume(0.0f)
                // The flag records the new state. For example, volume 0.5 becomes 0 and
                // isSoundMuted becomes true.
                state.copy(isSoundMuted = !wasMuted)
            }
            else -> {

                val player = viewModel.media3Controller.player
                val introVideo = viewModel.videoIntro.readJson() as IntroVideoEntity?
                val thumbnail = introVideo?.videoPreview ?: ""
                state.copy(player = player, thumbnail = thumbnail)
            }
                }

}
