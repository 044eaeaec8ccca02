@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.flow.transform

import analytics.AnalyticsParams
import android.graphics.Color
import app.ui.compose2.BaseNetworkViewModel
import content.ContentSection
import coursepage.ProfileExitChoiceState
import app.course.CourseResultFactory
import courses.CourseProgressRepository
import courses.TextStateReducer
import dates.DateProvider
import fasting.Fasting
import app.fasting2.FastingEditingState
import fastingsave.SaveFastingTask
import flows.TransformedFlow
import hydration.OpenScreenEffect
import intents.ViewModelIntentLambda
import mealplan.MealPlanData
import app.calendar.events.MealPlanState
import mealplanui.MealPlanReducer
import app.state4.BatchingReducer
import mvi.IntentJobs
import app.meal.MealPlan
import app.message.RateUsDestination
import app.recipe2.Recipe
import app.event.RecipeDetailsState
import app.event.TrackSaveRecipe
import app.event.TrackUnsaveRecipe
import recipes.SetRecipeSavedTask
import recipestate.RecipeSaveState
import registry.ListenerRegistry
import app.recipes.mvi.TrackEmptyScreenLoadEvent
import slides.LoadSlideTask
import state.ListStateReducer
import statistics.StatisticStateReducer
import app.dashboard.IntPairFlagFactory
import steps.StepsStateCombiner
import app.story.Story
import story.StoryEnd
import story.StoryText
import storystate.StoryStateReducer
import subscription.OpenUrlEffect
import app.coroutines2.ViewModelTask
import tech.torravel.fastingapp.ui.courses.details.CoursePageViewModel
import tech.torravel.fastingapp.ui.courses.list.CoursesListViewModel
import tech.torravel.fastingapp.ui.dashboard.StepsCounterViewModel
import tech.torravel.fastingapp.ui.dashboard.new_timer.FastingTimerViewModel
import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingViewModel
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel
import tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeViewModel
import tech.torravel.fastingapp.ui.library.LibraryViewModel
import app.deeplink.DeeplinkAction
import tech.torravel.fastingapp.ui.lordetec.ManageSubscriptionViewModel
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel
import tech.torravel.fastingapp.ui.meal_plan.renew.RenewMealPlanViewModel
import tech.torravel.fastingapp.ui.profile.manage_subscription.ManageSubscriptionViewModel as ProfileManageSubscriptionViewModel
import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsViewModel
import tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListViewModel
import tech.torravel.fastingapp.ui.statistic.StatisticViewModel
import time.TimeConverters
import app.dashboard.ui.FastingStateFactory
import timer.TimerStateLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * The cases of ViewModelEffectLambda whose view models or classes are still out of the build (moved
 * whole from it; every case but 6, the hydration screen's, and 7, the insights tab's courses). They
 * move back into it when those compile.
 */
class ViewModelEffectLambdaPending : SuspendLambda,
    Function3<Any?, Any?, Continuation<Any?>, Any?> {
    /**
     * Resume point of the running body: 0 on first entry, then 1 or 2 after each suspension. Any
     * other value throws IllegalStateException, and so does any non-zero value in a body with no
     * suspension point.
     */
    var label: Int = 0
    val caseId: Int
    /**
     * Usually the view model. For case 0 it is the block to run, for case 12 the analytics event
     * name, and for case 17 the entry removed from the registry.
     */
    val receiver: Any?
    var captured: Any? = null

    constructor(receiver: BaseNetworkViewModel, completion: Continuation<Any?>?, caseId: Int) : super(3, completion) {
        this.caseId = caseId
        this.receiver = receiver
    }

    /**
     * Used by the cases that carry a second value besides the owner: 0 (BlockTarget with a block),
     * 12 (view model with an event name) and 17 (ListenerRegistry with the entry to remove).
     */
    constructor(captured: Any?, receiver: Any?, completion: Continuation<Any?>?, caseId: Int) : super(3, completion) {
        this.caseId = caseId
        this.captured = captured
        this.receiver = receiver
    }

    /**
     * Each call builds a fresh instance, so label and captured start from 0 and the created value
     * for every run. This object's own label is never advanced by invoke.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>): Any? {
        return runCase(p1, p2, p3)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            0 -> runBlock(result)
            1 -> runCoursePage(result)
            2 -> runCoursesList(result)
            3 -> runStepsCounter(result)
            4 -> runFastingTimer(result)
            5 -> runFastingEditing(result)
            6 -> runHydration(result)
            8 -> runInsightsReadMode(result)
            9 -> runLibrary(result)
            10 -> runManageSubscription(result)
            11 -> runMealPlan(result)
            12 -> runRenewMealPlan(result)
            13 -> runProfileManageSubscription(result)
            14 -> runRecipeDetails(result)
            15 -> runSavedRecipeList(result)
            16 -> runStatistic(result)
            else -> runRemoveListener(result)
        }
    }

    /**
     * Cases 0 and 17 ignore both arguments and rebuild from captured and receiver. Cases 1 to 16
     * expect a BatchingReducer and a kotlinx.coroutines.CoroutineScope and throw ClassCastException otherwise. Any caseId
     * above 16 is handled as 17, as in invokeSuspend.
     */
    private fun runCase(p1: Any?, p2: Any?, completion: Continuation<Any?>): Any? {
        val owner = receiver
        return when (caseId) {
            0 -> ViewModelEffectLambda(
                captured as BlockTarget,
                owner as Function2<Any?, Any?, Any?>,
                completion,
                0,
            ).invokeSuspend(Result.success(Unit))
            1 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            2 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            3 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            4 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            5 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            6 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            8 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            9 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            10 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            11 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            12 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            13 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            14 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            15 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            16 -> startCase(p1 as BatchingReducer, p2 as kotlinx.coroutines.CoroutineScope, completion)
            else -> ViewModelEffectLambda(
                captured as ListenerRegistry,
                owner as gq.n1_2,
                completion,
                17,
            ).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The reducer becomes captured on the new instance because each body reads it from there on
     * first entry. Cases 3 and 13 never read it. Case 12 instead takes the view model from this
     * object's captured and the event name from receiver. Any caseId other than 1 to 15 takes the
     * StatisticViewModel branch.
     */
    fun startCase(reducer: BatchingReducer, scope: kotlinx.coroutines.CoroutineScope, completion: Continuation<Any?>): Any? {
        val owner = receiver
        return when (caseId) {
            1 -> {
                val lambda = ViewModelEffectLambda(owner as CoursePageViewModel, completion, 1)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val lambda = ViewModelEffectLambda(owner as CoursesListViewModel, completion, 2)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
            3 -> ViewModelEffectLambda(owner as StepsCounterViewModel, completion, 3).invokeSuspend(Result.success(Unit))
            4 -> {
                val lambda = ViewModelEffectLambda(owner as FastingTimerViewModel, completion, 4)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
            5 -> {
                val lambda = ViewModelEffectLambda(owner as FastingEditingViewModel, completion, 5)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
            6 -> {
                val lambda = ViewModelEffectLambda(owner as HydrationViewModel, completion, 6)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
            8 -> {
                val lambda = ViewModelEffectLambda(owner as InsightsReadModeViewModel, completion, 8)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
            9 -> {
                val lambda = ViewModelEffectLambda(owner as LibraryViewModel, completion, 9)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
            10 -> {
                val lambda = ViewModelEffectLambda(owner as ManageSubscriptionViewModel, completion, 10)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
            11 -> {
                val lambda = ViewModelEffectLambda(owner as MealPlanViewModel, completion, 11)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
            12 -> ViewModelEffectLambda(captured as RenewMealPlanViewModel, owner as String, completion, 12)
                .invokeSuspend(Result.success(Unit))
            13 -> ViewModelEffectLambda(owner as ProfileManageSubscriptionViewModel, completion, 13)
                .invokeSuspend(Result.success(Unit))
            14 -> {
                val lambda = ViewModelEffectLambda(owner as RecipeDetailsViewModel, completion, 14)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
            15 -> {
                val lambda = ViewModelEffectLambda(owner as SavedRecipeListViewModel, completion, 15)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val lambda = ViewModelEffectLambda(owner as StatisticViewModel, completion, 16)
                lambda.captured = reducer
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Runs the block with the BlockTarget's value and this as continuation. The block's result is
     * not used, and the body ends with Unit.
     */
    private fun runBlock(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val target = (captured as BlockTarget).value
                val block = receiver as Function2<Any?, Any?, Any?>
                label = 1
                if (block.invoke(target, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun runCoursePage(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val reducer = captured as BatchingReducer
                val viewModel = receiver as CoursePageViewModel
                val navigator = viewModel.viewerNavigator
                val modulesFlowId = viewModel.modulesFlowId
                // The progress is saved against the back-navigation screen from the current state.
                val sourceScreen = (reducer.getState() as ProfileExitChoiceState).screenInfo().backNavigationScreen
                // label is set before the call that receives this, so a resume lands in branch 1,
                // even one that arrives before the call returns, and branch 0 is not run again.
                label = 1
                val saved = (navigator.repository as CourseProgressRepository).saveProgress(modulesFlowId, sourceScreen, this)
                if (saved === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun runCoursesList(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val reducer: BatchingReducer
        val loaded: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                reducer = captured as BatchingReducer
                val loadCourses = (receiver as CoursesListViewModel).loadCoursesUseCase
                // Locals don't survive a suspension, so captured must still hold the reducer when
                // branch 1 reads it back.
                captured = reducer
                label = 1
                loaded = loadCourses.load(this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            1 -> {
                reducer = captured as BatchingReducer
                result.throwOnFailure()
                loaded = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The loaded value must be a Pair; its first part becomes animationKey before the modules
        // flow is subscribed.
        val (animationKey, modules) = loaded as Pair<String, kotlinx.coroutines.flow.Flow<Any?>>
        val viewModel = receiver as CoursesListViewModel
        viewModel.animationKey = animationKey
        val flow = TransformedFlow(modules, 9)
        viewModel.subscribe(CourseResultFactory, flow)
        // refresh runs after the subscription is set up.
        viewModel.refresh(reducer, 1)
        return Unit
    }

    private fun runStepsCounter(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val screenVisibilityFlow: kotlinx.coroutines.flow.Flow<Any?>
        val dailySteps: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                val viewModel = receiver as StepsCounterViewModel
                val visibility = viewModel.visibilityFlow
                val combiner = CombineStepsLambda(1, null)
                val combined = combine(visibility, viewModel.permissionFlow, combiner)
                // captured is reused for the combined visibility flow, which is all branch 1
                // needs. The reducer is not kept.
                captured = combined
                label = 1
                // The date is taken once, on first entry. A resume does not read it again.
                val date = DateProvider.today()
                dailySteps = viewModel.stepsUseCase.observeSteps(date, this)
                if (dailySteps === suspended) {
                    return suspended
                }
                screenVisibilityFlow = combined
            }
            1 -> {
                screenVisibilityFlow = captured as kotlinx.coroutines.flow.Flow<Any?>
                result.throwOnFailure()
                dailySteps = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val filteredSteps = (dailySteps as kotlinx.coroutines.flow.Flow<Any?>).filterNotNull()
        val mappedSteps = TransformedFlow(filteredSteps, 18)
        val viewModel = receiver as StepsCounterViewModel
        val stepsFlow = mappedSteps.stateIn(viewModel.scope, kotlinx.coroutines.flow.SharingStarted.Eagerly, 0)
        val combiner = StepsStateCombiner
        val screenState = combine(viewModel.goalFlow, stepsFlow, screenVisibilityFlow, combiner)
        val flow = TransformedFlow(screenState, 19)
        viewModel.subscribe(IntPairFlagFactory, flow)
        return Unit
    }

    private fun runFastingTimer(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val reducer: BatchingReducer
        when (label) {
            0 -> {
                result.throwOnFailure()
                reducer = captured as BatchingReducer
                val viewModel = receiver as FastingTimerViewModel
                captured = reducer
                label = 1
                // Subscribing to timer state and handling a completed fasting wait until prepare
                // returns or resumes.
                if (FastingTimerViewModel.prepare(viewModel, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                reducer = captured as BatchingReducer
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val viewModel = receiver as FastingTimerViewModel
        val timerTicks = viewModel.timerTicks
        val fastingPlan = viewModel.fastingPlanProvider.observe()
        val activeFasting = viewModel.activeFastingUseCase.repository.observe()
        val stateUpdates = combine(timerTicks, fastingPlan, MappedFlow(activeFasting, 17), FastingStateFactory)
        viewModel.subscribe(TimerStateLambda(2, null), stateUpdates)
        // onFastingCompleted runs after the subscription is in place, and only when the screen was
        // launched with DoOnFastingCompleted.
        if (viewModel.launchAction is DeeplinkAction.DoOnFastingCompleted) {
            viewModel.onFastingCompleted(reducer)
        }
        return Unit
    }

    private fun runFastingEditing(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val reducer = captured as BatchingReducer
                // Without a start or end time, nothing is tracked or saved and the body returns
                // Unit.
                val startTime = (reducer.getState() as FastingEditingState).startMillis ?: return Unit
                val endTime = (reducer.getState() as FastingEditingState).endMillis ?: return Unit
                val viewModel = receiver as FastingEditingViewModel
                // Duration is end minus start in milliseconds; for example, a start of 1_000_000
                // and an end of 4_600_000 give 3_600_000, one hour. fillLevel falls back to 0 when
                // currentFasting is null.
                val editedFasting = Fasting(
                    viewModel.editingId(),
                    TimeConverters.fromMillis(startTime),
                    TimeConverters.fromMillis(endTime),
                    endTime - startTime,
                    viewModel.currentFasting?.fillLevel ?: 0,
                    (reducer.getState() as FastingEditingState).type,
                    false,
                )
                // Journal origin takes priority over the add/edit split. A null editingId means a
                // new fasting is being added.
                val eventName = when {
                    viewModel.openedFromJournal.value -> "journal__fasting__edited"
                    viewModel.editingId() == null -> "add_fasting__save__click"
                    else -> "edit_fasting__save__click"
                }
                BaseNetworkViewModel.trackEvent(viewModel, eventName, null, false, null, 14)
                val context = kotlinx.coroutines.Dispatchers.IO
                val saveTask = SaveFastingTask(viewModel, editedFasting, reducer, null)
                label = 1
                // The event is tracked before the save starts. On resume, only a failure from the
                // save is surfaced.
                if ((suspend { withContext(context, saveTask as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as Function1<Continuation<Any?>, Any?>)(this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun runHydration(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val reducer: BatchingReducer
        val shouldOpen: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                reducer = captured as BatchingReducer
                val viewModel = receiver as HydrationViewModel
                // A missing or false argument ends the body without asking rateUsChecker.
                val tryOpenRateUs = viewModel.savedStateHandle.get<Boolean>("arg_try_open_rate_us")
                if (tryOpenRateUs == null || !tryOpenRateUs) {
                    return Unit
                }
                captured = reducer
                label = 1
                shouldOpen = viewModel.rateUsChecker.shouldShow(false, this)
                if (shouldOpen === suspended) {
                    return suspended
                }
            }
            1 -> {
                reducer = captured as BatchingReducer
                result.throwOnFailure()
                shouldOpen = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The rate-us screen opens only when shouldShow returned true.
        if (shouldOpen as Boolean) {
            (receiver as HydrationViewModel).postSideEffect(reducer, OpenScreenEffect(RateUsDestination()), true)
        }
        return Unit
    }

    private fun runInsightsReadMode(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val reducer: BatchingReducer
        val texts: Any?
        if (label == 2) {
            reducer = captured as BatchingReducer
            result.throwOnFailure()
            texts = result.getOrNull()
        } else {
            val loaded: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    reducer = captured as BatchingReducer
                    val viewModel = receiver as InsightsReadModeViewModel
                    val loader = viewModel.storyLoader
                    val storyId = viewModel.storyId()
                    captured = reducer
                    label = 1
                    loaded = loader.load(storyId, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    reducer = captured as BatchingReducer
                    result.throwOnFailure()
                    loaded = result.getOrNull()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val story = loaded as Story
            val viewModel = receiver as InsightsReadModeViewModel
            val savedStory = viewModel.loadedStory
            // A story loaded earlier is kept and only its slides are replaced. Otherwise the new
            // story is stored as is.
            viewModel.loadedStory = if (savedStory != null) Story.withSlides(savedStory, 0, null, story.slides, 127) else story
            // A null slide list creates no slide tasks.
            val slides = story.slides ?: emptyList()
            val jobs = ArrayList<Any?>()
            // parseColor throws IllegalArgumentException on a string it cannot parse, before any
            // state is reduced or any slide task is created.
            val backgroundColor = Color.parseColor(story.backgroundColor)
            reducer.reduce(StoryStateReducer(story, backgroundColor, 4))
            // The story header state is flushed before the slide tasks are created.
            reducer.flush()
            for (slide in slides) {
                val task = LoadSlideTask(viewModel, story, slide, null)
                jobs.add(viewModel.scope.async(block = task))
            }
            captured = reducer
            label = 2
            texts = (suspend { (jobs as Collection<kotlinx.coroutines.Deferred<Any?>>).awaitAll() } as Function1<Continuation<Any?>, Any?>)(this)
            if (texts === suspended) {
                return suspended
            }
        }
        // Each text becomes a StoryText, and StoryEnd is always appended last; for example, three
        // texts give four items.
        val items = (texts as Iterable<String>).map<String, Any> { StoryText(it) }.toMutableList()
        items.add(StoryEnd)
        val viewModel = receiver as InsightsReadModeViewModel
        // openedAt is stamped just before the list is reduced, after the texts have arrived.
        viewModel.openedAt = System.currentTimeMillis()
        reducer.reduce(ListStateReducer(17, items))
        return Unit
    }

    private fun runLibrary(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val reducer: BatchingReducer
        val loaded: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                reducer = captured as BatchingReducer
                val libraryUseCase = (receiver as LibraryViewModel).libraryUseCase
                captured = reducer
                label = 1
                loaded = libraryUseCase.repository.loadContentId(ContentSection.LIBRARY, this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            1 -> {
                reducer = captured as BatchingReducer
                result.throwOnFailure()
                loaded = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null id leaves libraryContentId and the state unchanged.
        val courseId = loaded as String?
        if (courseId != null) {
            (receiver as LibraryViewModel).libraryContentId = courseId
            reducer.reduce(TextStateReducer(courseId, 5))
        }
        return Unit
    }

    private fun runManageSubscription(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val reducer: BatchingReducer
        val loaded: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                reducer = captured as BatchingReducer
                val linkProvider = (receiver as ManageSubscriptionViewModel).subscriptionLinkProvider
                captured = reducer
                label = 1
                loaded = linkProvider.load(this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            1 -> {
                reducer = captured as BatchingReducer
                result.throwOnFailure()
                loaded = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Without a URL, no effect is posted.
        val subscriptionManagementUrl = loaded as String?
        if (subscriptionManagementUrl != null) {
            (receiver as ManageSubscriptionViewModel).postSideEffect(reducer, OpenUrlEffect(subscriptionManagementUrl), true)
        }
        return Unit
    }

    private fun runMealPlan(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val reducer: BatchingReducer
        val plan: Any?
        if (label == 2) {
            reducer = captured as BatchingReducer
            result.throwOnFailure()
            plan = result.getOrNull()
        } else {
            val loaded: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    reducer = captured as BatchingReducer
                    val viewModel = receiver as MealPlanViewModel
                    captured = reducer
                    label = 1
                    loaded = viewModel.loadMealPlanData(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    reducer = captured as BatchingReducer
                    result.throwOnFailure()
                    loaded = result.getOrNull()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val planData = loaded as MealPlanData
            // The plan data reaches the state before the active plan load, so the second
            // suspension does not hold it back.
            reducer.reduce(MealPlanReducer(4, planData))
            val mealPlanProvider = (receiver as MealPlanViewModel).mealPlanProvider
            captured = reducer
            label = 2
            plan = mealPlanProvider.loadActivePlan(this)
            if (plan === suspended) {
                return suspended
            }
        }
        // A null active plan leaves the state as the plan data set it. Otherwise selectedDay is
        // read from the state as it is at this point.
        val mealPlan = plan as MealPlan?
        if (mealPlan != null) {
            MealPlanViewModel.applyMealPlan(
                receiver as MealPlanViewModel,
                reducer,
                (reducer.getState() as MealPlanState).selectedDay,
                mealPlan,
            )
        }
        return Unit
    }

    private fun runRenewMealPlan(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val plan: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                // In this case captured holds the view model and receiver holds the event name,
                // the reverse of the view-model cases.
                val mealPlanProvider = (captured as RenewMealPlanViewModel).mealPlanProvider
                label = 1
                plan = mealPlanProvider.loadActivePlan(this)
                if (plan === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.throwOnFailure()
                plan = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val mealPlan = plan as MealPlan?
        val viewModel = captured as RenewMealPlanViewModel
        val eventName = receiver as String
        // The event is tracked even without an active plan; mealPlan?.type is then null.
        BaseNetworkViewModel.trackEvent(
            viewModel,
            eventName,
            AnalyticsParams.of("meal_plan", mealPlan?.type),
            true,
            null,
            8,
        )
        return Unit
    }

    private fun runProfileManageSubscription(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val viewModel: ProfileManageSubscriptionViewModel
        val loaded: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                viewModel = receiver as ProfileManageSubscriptionViewModel
                val linkProvider = viewModel.subscriptionLinkProvider
                // captured holds the view model here, since this case has no reducer to keep.
                captured = viewModel
                label = 1
                loaded = linkProvider.load(this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            1 -> {
                viewModel = captured as ProfileManageSubscriptionViewModel
                result.throwOnFailure()
                loaded = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null link is still assigned, replacing any earlier value.
        viewModel.subscriptionLink = loaded as String?
        return Unit
    }

    private fun runRecipeDetails(result: Result<Any?>): Any? {
        // This body has no suspension point, so only label 0 is valid.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.throwOnFailure()
        val reducer = captured as BatchingReducer
        // The saved flag sets the direction: a saved recipe is unsaved and an unsaved one is
        // saved. Each is tracked before its SetRecipeSavedTask is handed to launch with the
        // repository's scope.
        if ((reducer.getState() as RecipeDetailsState).recipe.isSaved) {
            val viewModel = receiver as RecipeDetailsViewModel
            viewModel.postSideEffect(reducer, TrackUnsaveRecipe(viewModel.recipe), true)
            val recipeId = viewModel.recipe.id
            val repository = viewModel.unsaveRecipeUseCase.repository
            val task = SetRecipeSavedTask(repository, recipeId, false, null)
            repository.scope.launch(block = task)
        } else {
            val viewModel = receiver as RecipeDetailsViewModel
            viewModel.postSideEffect(reducer, TrackSaveRecipe(viewModel.recipe), true)
            val recipeId = viewModel.recipe.id
            val repository = viewModel.saveRecipeUseCase.repository
            val task = SetRecipeSavedTask(repository, recipeId, true, null)
            repository.scope.launch(block = task)
        }
        return Unit
    }

    private fun runSavedRecipeList(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val reducer: BatchingReducer
        val loaded: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                reducer = captured as BatchingReducer
                val savedRecipesUseCase = (receiver as SavedRecipeListViewModel).savedRecipesUseCase
                captured = reducer
                label = 1
                loaded = savedRecipesUseCase.load(this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            1 -> {
                reducer = captured as BatchingReducer
                result.throwOnFailure()
                loaded = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val savedRecipes = loaded as List<Recipe>
        // An empty list is still reduced into the state; emptiness only adds the empty-screen
        // tracking effect.
        if (savedRecipes.isEmpty()) {
            (receiver as SavedRecipeListViewModel).postSideEffect(reducer, TrackEmptyScreenLoadEvent, true)
        }
        reducer.reduce(ListStateReducer(24, savedRecipes))
        val viewModel = receiver as SavedRecipeListViewModel
        // Every loaded recipe is recorded as SAVED in recipeStates.
        savedRecipes.forEach { recipe ->
            viewModel.recipeStates.put(recipe, RecipeSaveState.SAVED)
        }
        return Unit
    }

    private fun runStatistic(result: Result<Any?>): Any? {
        // This body has no suspension point, so only label 0 is valid.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.throwOnFailure()
        val reducer = captured as BatchingReducer
        val viewModel = receiver as StatisticViewModel
        val launchAction = viewModel.savedStateHandle.get<Any>("arg_launch_action_id")
        // Any launch action other than OpenStatistics, or none, gives a null initialTab.
        val initialTab = (launchAction as? DeeplinkAction.OpenStatistics)?.tab
        reducer.reduce(StatisticStateReducer(initialTab, 26, viewModel))
        return Unit
    }

    /**
     * Removes the receiver from the captured registry's listeners without suspending.
     */
    private fun runRemoveListener(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.throwOnFailure()
        (captured as ListenerRegistry).listeners.remove(receiver as gq.n1_2)
        return Unit
    }
}
