/*
 * Event for a video click, carrying the playback state at click time.
 */
package app.fasting.event

import app.onboarding.ui2.PlaybackState

data class OnVideoClicked(
    val currentState: PlaybackState
) : ScreenEvent()
