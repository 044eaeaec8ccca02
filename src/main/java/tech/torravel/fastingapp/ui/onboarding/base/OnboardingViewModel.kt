package tech.torravel.fastingapp.ui.onboarding.base

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import onboarding.InitialScreenEmitter
import onboarding.ScreenSelector
import onboarding.OnboardingProgress
import onboarding.ShowScreenData
import app.meal3.OnboardingFlow
import app.meal3.ScreenData
import viewmodel.BaseViewModel

class OnboardingViewModel(stateHandle: SavedStateHandle) : BaseViewModel() {

    val flow: OnboardingFlow = requireNotNull(stateHandle.get<OnboardingFlow>("extra_flow")) {
        "Onboarding flow can not be null"
    }
    var currentScreen: ScreenData? = null
    /**
     * Keys are whole ScreenData values; equal entries keep the last index, and a screen missing
     * from the flow makes the lookup in openNextScreen throw.
     */
    private val screenIndexMap = flow.data?.withIndex()?.associate { (index, data) -> data to index } ?: emptyMap()
    /**
     * Maps the id of the screen where a skip happened to the id it skipped; the values are left
     * out of progress and of forward navigation.
     */
    private val skippedScreens = mutableMapOf<String, String>()

    /**
     * Replay 1 keeps the latest screen for any subscriber that starts collecting after the emit,
     * including the init collector.
     */
    private val _stepEvents = MutableSharedFlow<ScreenData>(replay = 1)
    val stepEventsFlow = _stepEvents.asSharedFlow()

    private val _navigationEvents = MutableSharedFlow<Boolean>()

    internal val _toolbar = MutableStateFlow(false)
    val toolbarFlow = _toolbar.asStateFlow()

    private val _progress = MutableStateFlow(false)
    val progressFlow = _progress.asStateFlow()

    val skipStateFlow = MutableStateFlow(false).asStateFlow()

    private val _stepProgress = MutableStateFlow<OnboardingProgress?>(null)
    val stepProgressFlow = _stepProgress.asStateFlow()

    private val _skipEvents = MutableSharedFlow<String>()
    val skipEventsFlow = _skipEvents.asSharedFlow()

    private val _screenEvents = MutableSharedFlow<Int>()
    val screenEventsFlow = _screenEvents.asSharedFlow()

    internal val _finish = MutableSharedFlow<Unit>()
    val finishEvent = _finish.asSharedFlow()

    /** Whether the navigation icon is the close icon; null until a screen sets it. */
    val closeIconFlow = MutableStateFlow<Boolean?>(null)
    val closeVisibleFlow = MutableStateFlow(false)
    val closeEnabledFlow = MutableStateFlow(true)

    /**
     * Screens to show, collected by the activity's NavHostCollector. Replay 1 hands the first
     * screen, emitted from init before the activity collects, to the collector, and the current
     * screen to an activity that is created again.
     */
    val showScreenEvent = MutableSharedFlow<ShowScreenData>(replay = 1)

    /** OnboardingActivity's finish, told once the flow's end has signed a new user up (SignUpViewModel.signUp). */
    val effects = MutableSharedFlow<Unit>()

    init {
        launch {
            _stepEvents.collect { onScreenChanged(it) }
        }
        launch {
            InitialScreenEmitter(this@OnboardingViewModel)()
        }
        // ScreenSelector shows the next screen openNextScreen picks.
        launch {
            _screenEvents.collect { ScreenSelector(it, this@OnboardingViewModel)() }
        }
    }

    private suspend fun onScreenChanged(screen: ScreenData) {
        _toolbar.emit(screen.screen.withToolbar)
        currentScreen = screen
        updateProgress(screen)
    }

    /** Feeds the shown screen to the init collector, which records it as currentScreen. */
    suspend fun onScreenShown(screen: ScreenData) {
        _stepEvents.emit(screen)
    }

    fun onBackPressed() {
        // Leaving a screen that recorded a skip removes its entry, which puts the skipped target
        // back into the progress count.
        if (currentScreen?.screen?.withProgress == true && skippedScreens.containsKey(currentScreen?.screen?.id)) {
            launch {
                currentScreen?.let { updateProgress(it) }
            }
        }
        skippedScreens.remove(currentScreen?.screen?.id)
    }

    fun skipTo(screenId: String) {
        launch {
            _skipEvents.emit(screenId)
        }
    }

    fun requestNavigation(forward: Boolean) {
        launch {
            _navigationEvents.emit(forward)
        }
    }

    fun onScreenSkipped(skipScreenId: String) {
        val id = currentScreen?.screen?.id ?: return
        // Progress is recomputed only the first time a target is skipped, because a repeated
        // target does not change the count.
        if (currentScreen?.screen?.withProgress == true && !skippedScreens.containsValue(skipScreenId)) {
            launch {
                currentScreen?.let { updateProgress(it) }
            }
        }
        skippedScreens[id] = skipScreenId
    }

    /**
     * Puts back the question the current screen skipped (GenderFragment: any answer but male
     * brings the pregnancy question back), as leaving that screen does.
     */
    fun restoreSkippedQuestions() {
        val id = currentScreen?.screen?.id ?: return
        if (skippedScreens.remove(id) != null && currentScreen?.screen?.withProgress == true) {
            launch {
                currentScreen?.let { updateProgress(it) }
            }
        }
    }

    private suspend fun updateProgress(screen: ScreenData) {
        val count = progressScreens().size
        // Position is 1-based among progress screens, for example 2 of 3 for the middle one; a
        // screen not counted gets 0.
        val position = progressScreens().indexOf(screen).takeIf { it >= 0 }?.plus(1) ?: 0
        _stepProgress.emit(OnboardingProgress(position, count))
    }

    /** Shows or hides the activity's progress view (the plan onboarding hides it before a screen outside the flow). */
    fun setProgressVisible(visible: Boolean) {
        _progress.value = visible
    }

    /** Shows or hides the activity's toolbar (a loader screen hides it while it runs). */
    fun setToolbarVisible(visible: Boolean) {
        _toolbar.value = visible
    }

    fun progressScreens(): List<ScreenData> =
        flow.data?.filter { it.screen.withProgress && it.screen.id !in skippedScreens.values } ?: emptyList()

    fun openNextScreen() {
        var step = 1
        // Advances past screens that are already used as skip targets
        while (true) {
            val screen = requireNotNull(currentScreen)
            val index = screenIndexMap.getValue(screen) + step
            step++
            val count = flow.data?.size
            val nextIndex: Int?
            val nextScreenId: String?
            if (count != null && index > count - 1) {
                nextIndex = null
                nextScreenId = null
            } else {
                nextIndex = index
                nextScreenId = requireNotNull(flow.data)[index].screen.id
            }
            if (!skippedScreens.containsValue(nextScreenId)) {
                launch {
                    if (nextIndex != null) {
                        _screenEvents.emit(nextIndex)
                    } else {
                        _finish.emit(Unit)
                    }
                }
                return
            }
        }
    }
}
