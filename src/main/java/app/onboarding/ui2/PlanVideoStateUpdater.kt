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
                val p = viewModel.media3Controller.player
                val f = p?.let {
                    it.volume
                }
                // A null player gives a null volume, which counts as not muted, so the state flips
                // to muted.
                val s = f == 0.0f
                if (s) p?.setVolume(1.0f) else p?.setVolume(0.0f)
                // The flag reports the new state: volume 0 becomes 1 and is unmuted, any other
                // volume becomes 0 and is muted.
                state.copy(isSoundMuted = !s)
            }
            else -> {

                val p = viewModel.media3Controller.player
                val p2 = viewModel.videoIntro.readJson() as IntroVideoEntity?
                val s = p2?.videoPreview ?: ""
                // A missing intro video gives an empty thumbnail rather than null.
                state.copy(player = p, thumbnail = s)
            }
                }

}
