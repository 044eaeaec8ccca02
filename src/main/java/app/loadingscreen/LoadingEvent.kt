package app.loadingscreen

import app.state4.UiEvent

/**
 * Events of the main loading screen: Start runs the startup sync, SyncSuccess follows it.
 */
sealed class LoadingEvent : UiEvent {
    object Start : LoadingEvent()

    object SyncSuccess : LoadingEvent()
}
