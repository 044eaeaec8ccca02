/*
 * Drives the course page through one reducer: every event sent to the store is handled in reduce,
 * which updates the screen state and emits one-shot effects such as navigation and the welcome
 * toast. Init, sent from the constructor, shows the course from the saved arguments, collects
 * course updates into courseFlow, fetches modules and collects module updates. Each module update
 * returns to reduce as OnModulesReceived, paired with the latest course. The received modules and
 * next lesson are kept in fields so later clicks can open lessons and switch modules. Load
 * failures move the state to an error and are tracked, and onCleared releases both flows by their
 * ids.
 */
package tech.torravel.fastingapp.ui.courses.details

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.ui.compose2.BaseNetworkViewModel
import app.core2.NetworkChecker
import app.coursepage2.CourseButton
import app.coursepage2.CoursePageStateHeader
import app.coursepage2.Init
import app.coursepage2.LoadingState
import app.coursepage2.ModuleUiModel
import app.coursepage2.MoveToLessonScreen
import app.coursepage2.MoveToPrevScreen
import app.coursepage2.MoveToSeeAllScreen
import app.coursepage2.OnBackClicked
import app.coursepage2.OnCtaButtonClicked
import app.coursepage2.OnLessonClicked
import app.coursepage2.OnModuleClicked
import app.coursepage2.OnModulesReceived
import app.coursepage2.OnReloadClicked
import app.coursepage2.OnScreenLoad
import app.coursepage2.WelcomeToast as OnWelcomeToastRequested
import app.coursepage2.ScreenAction
import app.coursepage2.ScreenState
import app.coursepage2.ScreenEvent
import app.coursepage2.ShowWelcomeToast
import contract.courseHeader
import contract.toStateHeader
import errors.AppError
import app.coursepage2.ErrorState
import app.coursepage2.SuccessState
import app.model.Course
import app.model.Lesson
import app.model.Module
import app.model.Reviewer
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import errors.toAppError as toNetworkError
import androidx.compose.ui.graphics.Color
import coursesdomain.ClearCoursesFlowInteractor
import interactor.ClearModulesFlowInteractor
import interactor.CourseUpdateInteractor
import interactor.ExistsOpenedCourseIdInteractor
import interactor.FetchModulesInteractor
import interactor.GetCourseFlowInteractor
import interactor.NextLessonInteractor
import interactor.OpenCourseIdInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.state4.EventLogger
import app.state4.ReducerBase as FlowReduxStore
import reporting.ctaButtonAnalyticsEvent
import reporting.toAnalyticsParams
import app.state4.ReducerBase

/**
 * Starts in LoadingState with a blank header and the START button, which stay until Init replaces
 * the header from the course.
 */
@HiltViewModel
class CoursePageViewModel @Inject constructor(
    private val getModulesFlowInteractor: NextLessonInteractor,
    private val fetchModulesInteractor: FetchModulesInteractor,
    private val clearModulesFlowInteractor: ClearModulesFlowInteractor,
    private val clearCoursesFlowInteractor: ClearCoursesFlowInteractor,
    private val applyCourseInteractor: CourseUpdateInteractor,
    private val getCourseFlowInteractor: GetCourseFlowInteractor,
    private val existsOpenedCourseIdInteractor: ExistsOpenedCourseIdInteractor,
    private val openCourseIdInteractor: OpenCourseIdInteractor,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    savedStateHandle: SavedStateHandle
) : BaseNetworkViewModel<ScreenState, ScreenAction, ScreenEvent>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = LoadingState(
        CoursePageStateHeader("", "", "", "", Color.White, Reviewer("", "", ""), 0, 1.0f, false),
        CourseButton.START
    ),
    dispatcher = dispatcher,
    logger = logger
) {
    /**
     * The course comes from the arguments under arg_course, and a missing one fails construction
     * with IllegalArgumentException.
     */
    private val course = requireNotNull(savedStateHandle.get<Course>("arg_course")) {
        "course can not be null"
    }
    /**
     * Starts from the argument course and then holds the latest value from the course flow; it is
     * read only when a modules update arrives.
     */
    private val courseFlow = MutableStateFlow(course)
    /**
     * Set from each modules response; it stays null when either index is out of range, and then
     * CONTINUE and START open nothing.
     */
    private var nextLesson: Lesson? = null
    /**
     * The last received modules, which openLesson uses to find a lesson's module and module
     * selection uses to find its lessons.
     */
    private var modules: List<Module> = emptyList()

    /**
     * Both ids are assigned inside the Init coroutines once the interactors return; onCleared
     * reads those assigned to release the two flows.
     */
    private lateinit var courseFlowId: String
    private lateinit var modulesFlowId: String

    init {
        // Sent from the constructor, so loading starts when the view model is created rather than
        // on the fragment's screen-load event.
        sendEvent(Init.INSTANCE)
    }

    override fun ReducerBase<ScreenState, ScreenAction>.handleEvent() = reduce()

    private fun FlowReduxStore<ScreenState, ScreenAction>.reduce() {
        when (val event = this.event) {

            is Init -> {
                // Shows the argument course's header at once, before any modules have loaded.
                update { state -> state.withCourse(course) }
                // Nothing else asks for the welcome toast: as the decompiled loader maps the opened-course check to
                // WelcomeToast, it is asked for a course not applied yet while no course was opened before.
                if (!course.isApplied) launch { if (!existsOpenedCourseIdInteractor()) sendEvent(OnWelcomeToastRequested.INSTANCE) }

                launch {
                    val (flowId, courseUpdates) = getCourseFlowInteractor(course.id)
                    courseFlowId = flowId
                    // Each emitted course only replaces courseFlow, so a changed course reaches
                    // the header with the next modules update.
                    courseUpdates.collect { courseFlow.value = it }
                }
                // A fetch failure goes to handleLoadError, which turns the page into its error
                // state. The fetch result itself is not used, because modules reach the page
                // through the flow collected below.
                launch(onError = { exception -> handleLoadError(this@reduce, exception) }) {
                    fetchModulesInteractor(course.id)
                }
                launch {
                    // Each response becomes an event that carries the current course, so the state
                    // change happens in reduce and not inside the collector.
                    val (flowId, modulesUpdates) = getModulesFlowInteractor(course.id)
                    modulesFlowId = flowId
                    modulesUpdates.collect { response ->
                        sendEvent(OnModulesReceived(courseFlow.value, response))
                    }
                }
            }

            is OnWelcomeToastRequested -> {
                emit(ShowWelcomeToast.INSTANCE, withForcedUpdate = true)
                launch {
                    // Records this course as opened only if none is recorded yet, so Init on later
                    // pages for unapplied courses finds an opened course and requests no toast.
                    if (!existsOpenedCourseIdInteractor()) openCourseIdInteractor(course.id)
                }
            }

            is OnReloadClicked -> {
                // After the header and button are kept in loading, a successful fetch reaches the
                // page again through the modules flow that Init started.
                update { state -> state.toLoading() }
                launch(onError = { exception -> handleLoadError(this@reduce, exception) }) {
                    fetchModulesInteractor(course.id)
                }
            }

            is OnBackClicked -> {
                logEvent("course__back__click", mapOf("id" to course.id))
                emit(MoveToPrevScreen.INSTANCE, withForcedUpdate = true)
            }

            is OnScreenLoad -> trackEvent("course__data__load", mapOf("id" to course.id))

            is OnCtaButtonClicked -> {

                // The event name depends on the clicked button state, and the START branch below
                // also tracks a second event with the course status.
                val analyticsEvent: String by ctaButtonAnalyticsEvent(ctaButtonState = event.ctaButtonState)
                analyticsTracker.track(
                    eventName = analyticsEvent,
                    params = mapOf("id" to course.id)
                )

                // SEE_ALL only navigates, while CONTINUE and START open nextLesson and do nothing
                // when no next lesson is known.
                when (event.ctaButtonState) {
                    CourseButton.SEE_ALL -> emit(MoveToSeeAllScreen.INSTANCE, withForcedUpdate = true)
                    CourseButton.CONTINUE -> nextLesson?.let { openLesson(it) }
                    CourseButton.START -> {
                        analyticsTracker.track(
                            eventName = "course__apply_at__click",
                            params = mapOf(
                                "id" to course.id,
                                "type" to course.status.key
                            )
                        )
                        nextLesson?.let { openLesson(it) }
                    }
                }

            }

            is OnModulesReceived -> {
                val course = event.course
                val response = event.modulesResponse

                val nextModuleIndex = response.nextModuleIndex
                modules = response.modules
                // Selection follows the response's next module, so every update resets any module
                // the user picked with OnModuleClicked.
                val modulesUi = modules.mapIndexed { index, module ->
                    ModuleUiModel(
                        id = module.id,
                        name = module.name,
                        completed = module.isCompleted,
                        selected = index == nextModuleIndex,
                    )
                }
                // Example: with three modules and nextModuleIndex 1, the second module is selected
                // and its lessons are listed. If nextLessonIndex is 4 and that module has three
                // lessons, nextLesson becomes null. An out-of-range module index selects nothing
                // and lists no lessons.
                val selectedModule = modules.getOrNull(nextModuleIndex)
                val lessons = selectedModule?.lessons.orEmpty()

                nextLesson = lessons.getOrNull(response.nextLessonIndex)

                // Gives the header and CTA button as a pair, built from the course and the
                // response together.
                val headerFactory = courseHeader(course = course, response = response)
                update { state ->
                    state.withModules(course, modulesUi, lessons, headerFactory)
                }
            }

            is OnLessonClicked -> {
                // Opens the clicked lesson directly, whatever nextLesson holds.
                openLesson(event.lesson)
            }

            is OnModuleClicked -> update { state ->
                state.withSelectedModule(event.module, modules)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // A page closed before its flows were made has nothing to release (reading an unset id threw).
        if (::modulesFlowId.isInitialized) clearModulesFlowInteractor(modulesFlowId)
        if (::courseFlowId.isInitialized) clearCoursesFlowInteractor(courseFlowId)
    }

    /**
     * Applies the course in the background when needed, then navigates with the course id and the
     * id of the first module in modules that holds the lesson. first throws NoSuchElementException
     * when no module holds it.
     */
    private fun FlowReduxStore<ScreenState, ScreenAction>.openLesson(lesson: Lesson) {
        // The course is applied in the background the first time a lesson is opened.
        if (!state.event.isApplied) launch {
            applyCourseInteractor(course)
        }

        emit(
            effect = MoveToLessonScreen(
                lesson,
                course.id,
                modules.first { it.lessons.contains(lesson) }.id
            ),
            withForcedUpdate = true
        )
    }

    /**
     * Maps the exception to an AppError and switches the store to the error state with that
     * error's message resource. It then tracks course__data__failed with params built from the
     * same error.
     */
    private fun handleLoadError(
        store: FlowReduxStore<ScreenState, ScreenAction>,
        exception: Exception,
    ): Boolean {
        val error = exception.toNetworkError()
        store.setState { state -> state.toError(error) }
        val analyticsParams: HashMap<String, Any> by error.toAnalyticsParams()
        analyticsTracker.track(
            eventName = "course__data__failed",
            params = analyticsParams
        )
        return true
    }

    // The store's calls in the base's form: an effect is sendEffect, an event is tracked as trackEvent.
    private fun emit(effect: ScreenEvent, withForcedUpdate: Boolean) = sendEffect(effect, withForcedUpdate)

    private fun logEvent(eventName: String, params: Map<String, Any?>) = trackEvent(eventName, params)

    private fun AnalyticsTracker.track(eventName: String, params: Map<String, Any?>) = trackEvent(eventName, params)

    /**
     * Another name for update, used by handleLoadError, which receives the store as a parameter
     * instead of as receiver.
     */
    private fun FlowReduxStore<ScreenState, ScreenAction>.setState(block: (ScreenState) -> ScreenState) = update(block)

    // The page's states as reduce moves between them (written from its calls): the header and button are kept
    // through loading and errors; modules arrive as the success state.
    private fun ScreenState.withCourse(course: Course): ScreenState = withHeader(course.toStateHeader())

    /**
     * Any other state type is returned unchanged.
     */
    private fun ScreenState.withHeader(header: CoursePageStateHeader): ScreenState = when (this) {
        is LoadingState -> copy(stateHeader = header)
        is ErrorState -> copy(stateHeader = header)
        is SuccessState -> copy(stateHeader = header)
        else -> this
    }

    private fun ScreenState.toLoading(): ScreenState = LoadingState(event, button)

    /**
     * The error state holds a message resource taken from the AppError, not the error itself.
     */
    private fun ScreenState.toError(error: AppError): ScreenState = ErrorState(event, button, error.getErrorMessageRes())

    /**
     * Replaces any state with SuccessState. The last value is the largest lesson count in the
     * modules field, which reduce sets just before the update, or 0 when there are none; for
     * example, modules with 2, 5 and 3 lessons give 5.
     */
    private fun ScreenState.withModules(
        course: Course,
        modulesUi: List<ModuleUiModel>,
        lessons: List<Lesson>,
        header: Pair<CoursePageStateHeader, CourseButton>,
    ): ScreenState = SuccessState(header.first, header.second, modulesUi, lessons, modules.maxOfOrNull { it.lessons.size } ?: 0)

    /**
     * Only a SuccessState changes. The clicked module becomes the only selected one, matched by
     * id, and the shown lessons come from the module in modules with that id, where first throws
     * if none matches.
     */
    private fun ScreenState.withSelectedModule(module: ModuleUiModel, modules: List<Module>): ScreenState =
        if (this is SuccessState) {
            copy(
                modules = this.modules.map { it.copy(selected = it.id == module.id) },
                lessons = modules.first { it.id == module.id }.lessons,
            )
        } else {
            // A click in the loading or error state leaves the state as it is.
            this
        }
}
