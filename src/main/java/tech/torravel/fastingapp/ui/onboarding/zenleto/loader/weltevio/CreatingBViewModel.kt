package tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio

import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import app.meal3.CreatingBScreenConfig
import app.meal3.TitleLength
import app.meal3.ScreenData

import comments.adapter.NameCommentPair

import viewmodel.BaseViewModel
import weltevio.jobs.creatingBTitleRotationJob

class CreatingBViewModel(
    savedState: SavedStateHandle,
) : BaseViewModel() {

    var autoCompleteJob: Job? = null

    var animationFinished = false

    var isCompleted = false

    val isManualContinue: Boolean

    val state: StateFlow<List<NameCommentPair>>

    val saveConfigState: StateFlow<Boolean>

    val showContinueButton: MutableStateFlow<Boolean>
    val showInAppReviewEvent: StateFlow<Boolean>

    val currentPage: MutableStateFlow<Int>
    val progress: StateFlow<Int>

    val completeEvents: MutableSharedFlow<Unit>
    val showSubscriptionEvent: SharedFlow<Unit>

    val saveConfigData: StateFlow<TitleLength>

    val rotationJob: Job

    init {
        // Screen arguments may be absent; defaults apply then
        val screen = savedState.get<Any>("arg_screen") as? ScreenData
        // A null screen gives a null config; a config of another type throws
        // ClassCastException.
        val config = screen?.screenConfig as CreatingBScreenConfig?
        isManualContinue = config?.showButton ?: false

        // One step per NameCommentPair constant, in declaration order.
        state = MutableStateFlow(NameCommentPair.values().toList()).asStateFlow()

        // No mutable reference is kept, so this stays equal to isManualContinue.
        saveConfigState = MutableStateFlow(isManualContinue).asStateFlow()

        showContinueButton = MutableStateFlow(false)
        showInAppReviewEvent = showContinueButton.asStateFlow()

        currentPage = MutableStateFlow(0)
        progress = currentPage.asStateFlow()

        completeEvents = MutableSharedFlow()
        showSubscriptionEvent = completeEvents.asSharedFlow()

        // SHORT when no config is supplied.
        saveConfigData = MutableStateFlow(config?.titleLength ?: TitleLength.SHORT).asStateFlow()

        // The comments rotate every 3 seconds until the loader completes or the user swipes them.
        rotationJob = launch {
            creatingBTitleRotationJob(this@CreatingBViewModel)
        }
    }
}
