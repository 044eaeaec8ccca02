package appupdatestate

import app.meal3.AppUpdateType
import app.state4.UiEvent

/**
 * Events of AppUpdateViewModel: Init starts following the update manager, OnUpdateTypeChanged
 * carries each update type it emits.
 */
sealed class AppUpdateIntent : UiEvent {
    object Init : AppUpdateIntent()

    data class OnUpdateTypeChanged(val type: AppUpdateType) : AppUpdateIntent()
}
