package planui

import app.fasting.event.ScreenEvent

/**
 * Plan onboarding event with the new mute setting of the intro video.
 */
data class MuteChanged(
    val isMuted: Boolean
) : ScreenEvent()
