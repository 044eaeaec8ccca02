package planui

import app.fasting.event.ScreenEvent
import app.onboarding.ui2.PlaybackState

/**
 * Plan onboarding event with the new playback step of the intro video.
 */
data class StepChanged(
    val step: PlaybackState
) : ScreenEvent()
