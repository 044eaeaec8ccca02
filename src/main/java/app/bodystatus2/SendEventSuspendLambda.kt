/*
 * Passes ON_SCREEN_LOADED to the fragment's body status view model when called.
 */
package app.bodystatus2

import app.bodystatus3.OnScreenLoadedEvent
import tech.torravel.fastingapp.ui.fasting.body_status.BodyStatusFragment

internal suspend fun BodyStatusFragment.sendOnScreenLoadedEvent() {
    bodyStatusViewModel.onEvent(OnScreenLoadedEvent.ON_SCREEN_LOADED)
}
