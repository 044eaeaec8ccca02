@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.flow.transform

import app.courses.CoursesState
import app.courses.ViewEvent
import app.deeplink.DeeplinkAction
import app.fasting.events2.EnqueuePopup
import app.message.RateUsDestination
import app.state4.BatchingReducer
import app.ui.compose2.BaseNetworkViewModel
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel
import tech.torravel.fastingapp.ui.insights.CoursesViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambdas of several view models sharing one class; [caseId] selects the body. Only cases 6
 * (the hydration screen's) and 7 (the insights tab's courses) are here; the others wait in
 * ViewModelEffectLambdaPending.kt until their view models compile, and end in
 * NoWhenBranchMatchedException until then.
 */
class ViewModelEffectLambda : SuspendLambda,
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

    constructor(receiver: BaseNetworkViewModel<*, *, *>, completion: Continuation<Any?>?, caseId: Int) : super(3, completion) {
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
            6 -> runHydration(result)
            7 -> runCourses(result)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Case 6 expects a BatchingReducer and a kotlinx.coroutines.CoroutineScope; the reducer becomes
     * captured on the new instance because the body reads it from there on first entry.
     */
    private fun runCase(p1: Any?, p2: Any?, completion: Continuation<Any?>): Any? {
        val owner = receiver
        return when (caseId) {
            6 -> {
                val lambda = ViewModelEffectLambda(owner as HydrationViewModel, completion, 6)
                lambda.captured = p1 as BatchingReducer<*, *>
                lambda.invokeSuspend(Result.success(Unit))
            }
            7 -> {
                val lambda = ViewModelEffectLambda(owner as CoursesViewModel, completion, 7)
                lambda.captured = p1 as BatchingReducer<*, *>
                lambda.invokeSuspend(Result.success(Unit))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun runHydration(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val reducer: BatchingReducer<*, *>
        val shouldOpen: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                reducer = captured as BatchingReducer<*, *>
                val viewModel = receiver as HydrationViewModel
                // A missing or false argument ends the body without asking rateUsChecker.
                val tryOpenRateUs = viewModel.savedStateHandle.get<Boolean>("arg_try_open_rate_us")
                if (tryOpenRateUs == null || !tryOpenRateUs) {
                    return Unit
                }
                captured = reducer
                label = 1
                val rateUsInteractor = viewModel.needToShowRateUsInteractor
                shouldOpen = (suspend { rateUsInteractor.shouldShowRatingPrompt(false) } as Function1<Continuation<Any?>, Any?>)(this)
                if (shouldOpen === suspended) {
                    return suspended
                }
            }
            1 -> {
                reducer = captured as BatchingReducer<*, *>
                result.throwOnFailure()
                shouldOpen = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The rate-us screen opens only when shouldShow returned true.
        if (shouldOpen as Boolean) {
            (receiver as HydrationViewModel).sendEffect(EnqueuePopup(RateUsDestination()), true)
        }
        return Unit
    }

    /**
     * The insights tab's start (OnInit launches it beside the courses' collection, which runs for as long as the
     * tab): a course link opens its course.
     */
    private fun runCourses(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val reducer = captured as BatchingReducer<CoursesState, ViewEvent>
        val viewModel = receiver as CoursesViewModel
        // Any launch action other than OpenCourse, or none, launches nothing further.
        val moduleId = (viewModel.launchAction as? DeeplinkAction.OpenCourse)?.id
        if (moduleId != null) {
            with(viewModel) { reducer.openCourse(moduleId) }
        }
        return Unit
    }
}
