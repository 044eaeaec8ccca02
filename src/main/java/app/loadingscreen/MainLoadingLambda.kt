/*
 * h never runs the body on the instance it is called on. Instead it builds a fresh instance from
 * target, stores that call's arguments and starts it with u(Unit). u is re-entered on each resume
 * and uses its kind's step counter to jump back in, reloading locals that were saved into the
 * slots and receiverSlot before each possible suspension. Kind 0 checks and updates per-type state
 * of its owner inside a try/finally before handing a flow to the collector. Kind 1 launches
 * numbered LoadingStepLambda and LoadingJobLambda steps in a fixed order, waits between groups and
 * ends with finishLoading.
 */
package app.loadingscreen

import base.LaunchScope
import base.ViewModelLaunches
import loading.LoadResultLambda
import loading.LoadingJobLambda
import loading.LoadingStepLambda
import loadresult.LoadResult
import app.loadingscreen.m0_2
import app.loadingscreen.q0
import app.loadingscreen.r2_2
import app.loadingscreen.s0_2
import app.loadingscreen.s2_2
import app.loadingscreen.w0_2
import app.loadingscreen.y1_2
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingViewModel

/**
 * Two suspend lambdas sharing one class: kind 0 emits the flow for a load type,
 * kind 1 runs the loading sequence of [MainLoadingViewModel].
 * Kind 0 keeps its resume point in [label] and spills an int into [spilledInt];
 * kind 1 uses the two fields the other way round.
 */
class MainLoadingLambda : cn.i_2, jn.l_2 {
    /**
     * slot0 to slot2 carry locals across suspensions, and their meaning depends on kind and step.
     * Kind 0 keeps collector, state and lock here. Kind 1 keeps loading, the job array (held
     * twice) or the LoadResult.
     */
    var slot0: Any? = null
    var slot1: Any? = null
    var slot2: Any? = null
    var label: Int = 0
    var spilledInt: Int = 0
    /**
     * Fixed by the constructor: 0 for the w0_2/r2_2 constructor and 1 for the view-model
     * constructor. Both h and u branch on it.
     */
    val kind: Int
    /**
     * For kind 0 this is the r2_2 owner given at construction. For kind 1 it is the LaunchScope
     * set by h, written back before each suspension.
     */
    var receiverSlot: Any? = null
    /**
     * Holds the w0_2 type for kind 0 or the MainLoadingViewModel for kind 1, and is passed
     * unchanged into every instance h creates.
     */
    val target: Any?

    constructor(type: w0_2, owner: r2_2, continuation: an.c_2?) : super(3, continuation) {
        kind = 0
        receiverSlot = owner
        target = type
    }

    constructor(model: MainLoadingViewModel, continuation: an.c_2?) : super(3, continuation) {
        kind = 1
        target = model
    }

    /**
     * Because each call gets a new instance, every run starts with empty slots and a step counter
     * of 0. For kind 0, first is the collector and second the generation number. For kind 1, first
     * is the scope and second is ignored.
     */
    override fun h(first: Any?, second: Any?, completion: Any?): Any? {
        val kind = this.kind
        val target = this.target
        when (kind) {
            0 -> {
                val collector = first as gq.j_2
                val continuation = completion as an.c_2
                val owner = receiverSlot as r2_2
                val lambda = MainLoadingLambda(target as w0_2, owner, continuation)
                lambda.slot0 = collector
                lambda.slot1 = second
                return lambda.u(Unit)
            }
            else -> {
                val scope = first as LaunchScope
                val continuation = completion as an.c_2
                val lambda = MainLoadingLambda(target as MainLoadingViewModel, continuation)
                lambda.receiverSlot = scope
                return lambda.u(Unit)
            }
        }
    }

    override fun u(result: Any?): Any? {
        val kind = this.kind
        val target = this.target
        when (kind) {
            0 -> {
                val suspended = bn.a_2.COROUTINE_SUSPENDED
                val generation: Int
                val lock: lq.a_2
                val state: s2_2
                val collector: gq.j_2
                // Branch 0 is the first entry, branch 1 resumes after the call on state.a, and
                // branch 2 resumes after the flow is handed to the collector.
                when (label) {
                    0 -> {
                        bd.b_2.B(result)
                        collector = slot0 as gq.j_2
                        // The second argument given to h must be a Number, or this cast throws.
                        generation = (slot1 as Number).toInt()
                        state = (receiverSlot as r2_2).k
                        val mutex = state.a
                        lock = mutex
                        // These values are saved before label becomes 1 because locals do not
                        // survive a suspension. Branch 1 reads them back from the same fields.
                        slot0 = collector
                        slot1 = state
                        slot2 = lock
                        spilledInt = generation
                        label = 1
                        if (mutex.d(null, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        generation = spilledInt
                        lock = slot2 as lq.a_2
                        state = slot1 as s2_2
                        collector = slot0 as gq.j_2
                        bd.b_2.B(result)
                    }
                    2 -> {
                        bd.b_2.B(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Stays null unless the type's state equals s0_2.b. In that case a flow built from
                // an empty m0_2 array replaces the normal one.
                var completedFlow: gq.i_2? = null
                try {
                    val states = state.b.l
                    // If the looked-up value is s0_2.b, the empty flow is chosen. If it is not a
                    // q0, the type is passed to F together with s0_2.c. A q0 value is left
                    // untouched.
                    if (states.t(target as w0_2) == s0_2.b) {
                        completedFlow = gq.l_2(arrayOf<m0_2>())
                    } else if (states.t(target as w0_2) !is q0) {
                        states.F(target as w0_2, s0_2.c)
                    }
                } finally {
                    (lock as lq.d_2).f(null)
                }
                // Otherwise the flow is a y1_2 over the owner's h source for this type, with a
                // flag of 0 when generation is 0 and 1 for any other value. For example,
                // generation 3 gives a flag of 1, and generation itself is also passed along.
                val flow: gq.i_2 = completedFlow ?: y1_2(
                    dq.l0_2.s0((receiverSlot as r2_2).h.v(target as w0_2), if (generation == 0) 0 else 1),
                    generation,
                    0
                )
                // The slots are cleared before the last suspension because branch 2 needs none of
                // them, so the waiting instance holds no references to the collector or the state.
                slot0 = null
                slot1 = null
                slot2 = null
                // label is set to 2 first, so a resumed call returns Unit at once.
                label = 2
                if (dq.l0_2.t0(this, flow, collector) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val suspended = bn.a_2.COROUTINE_SUSPENDED
                val model = target as MainLoadingViewModel
                lateinit var scope: LaunchScope
                lateinit var loading: dq.o0_2
                lateinit var jobs: Array<dq.q1_2?>
                lateinit var jobSlots: Array<dq.q1_2?>
                lateinit var loadResult: LoadResult
                var jobIndex = 0
                var value: Any? = null
                // Step of the sequence below from which execution continues
                val resumePoint: Int
                // spilledInt selects the resume step. Each branch reloads only the locals that
                // later steps still need, and the chain of resumePoint checks below then runs
                // every step from that point onward.
                when (spilledInt) {
                    0 -> {
                        bd.b_2.B(result)
                        scope = receiverSlot as LaunchScope
                        // On first entry, steps 7 and 1 are launched before waiting on startGate.
                        // spilledInt is set to 1 before the wait, so a resume enters branch 1.
                        ViewModelLaunches.launch(model, scope, null, false, null,
                            LoadingStepLambda(model, null, 7), 7)
                        ViewModelLaunches.launch(model, scope, null, false, null,
                            LoadingStepLambda(model, null, 1), 7)
                        receiverSlot = scope
                        spilledInt = 1
                        if (model.startGate.await(this) === suspended) {
                            return suspended
                        }
                        resumePoint = 1
                    }
                    1 -> {
                        scope = receiverSlot as LaunchScope
                        bd.b_2.B(result)
                        resumePoint = 1
                    }
                    2 -> {
                        scope = receiverSlot as LaunchScope
                        bd.b_2.B(result)
                        // On resume, the result of the tm.a_2.l call arrives here as value, and
                        // step 2 casts it to dq.o0_2.
                        value = result
                        resumePoint = 2
                    }
                    3 -> {
                        // label holds the array index that receives the resumed launch result,
                        // which is 7 here.
                        jobIndex = label
                        @Suppress("UNCHECKED_CAST")
                        jobSlots = slot2 as Array<dq.q1_2?>
                        @Suppress("UNCHECKED_CAST")
                        jobs = slot1 as Array<dq.q1_2?>
                        loading = slot0 as dq.o0_2
                        scope = receiverSlot as LaunchScope
                        bd.b_2.B(result)
                        value = result
                        resumePoint = 3
                    }
                    4 -> {
                        loading = slot0 as dq.o0_2
                        scope = receiverSlot as LaunchScope
                        bd.b_2.B(result)
                        resumePoint = 4
                    }
                    5 -> {
                        scope = receiverSlot as LaunchScope
                        bd.b_2.B(result)
                        value = result
                        resumePoint = 5
                    }
                    6 -> {
                        loadResult = slot0 as LoadResult
                        scope = receiverSlot as LaunchScope
                        bd.b_2.B(result)
                        resumePoint = 6
                    }
                    7 -> {
                        loadResult = slot0 as LoadResult
                        scope = receiverSlot as LaunchScope
                        bd.b_2.B(result)
                        resumePoint = 7
                    }
                    8 -> {
                        loadResult = slot0 as LoadResult
                        scope = receiverSlot as LaunchScope
                        bd.b_2.B(result)
                        resumePoint = 8
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Each block runs only when resuming at or before its step. For example, resuming
                // at 3 skips blocks 1 and 2 and starts by storing the pending launch result.
                if (resumePoint <= 1) {
                    receiverSlot = scope
                    spilledInt = 2
                    // LoadResultLambda is passed with model.coroutineScope rather than the launch
                    // scope, and its result becomes loading.
                    value = tm.a_2.l(model.coroutineScope, null, LoadResultLambda(model, null), 3)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (resumePoint <= 2) {
                    loading = value as dq.o0_2
                    // The array has nine slots: indices 0 to 6 are filled here, index 7 by the
                    // launch that may suspend, and index 8 in the next block.
                    jobSlots = arrayOfNulls(9)
                    jobSlots[0] = ViewModelLaunches.launch(model, scope, null, false, null,
                        LoadingStepLambda(model, null, 5), 7)
                    jobSlots[1] = ViewModelLaunches.launch(model, scope, null, false, null,
                        LoadingStepLambda(model, null, 3), 7)
                    jobSlots[2] = ViewModelLaunches.launch(model, scope, null, false, null,
                        LoadingStepLambda(model, null, 6), 7)
                    jobSlots[3] = ViewModelLaunches.launch(model, scope, null, false, null,
                        LoadingStepLambda(model, null, 12), 7)
                    jobSlots[4] = ViewModelLaunches.launch(model, scope, null, false, null,
                        LoadingStepLambda(model, null, 9), 7)
                    jobSlots[5] = ViewModelLaunches.launch(model, scope, null, false, null,
                        LoadingStepLambda(model, null, 10), 7)
                    jobSlots[6] = ViewModelLaunches.launch(model, scope, null, false, null,
                        LoadingJobLambda(model, null, 0), 7)
                    receiverSlot = scope
                    // slot1 and slot2 both point to the same array. label keeps index 7 so that
                    // branch 3 knows where the pending result belongs.
                    slot0 = loading
                    slot1 = jobSlots
                    slot2 = jobSlots
                    label = 7
                    spilledInt = 3
                    value = ViewModelLaunches.launch(model, scope, null, false, null,
                        LoadingJobLambda(model, null, 1), 7)
                    if (value === suspended) {
                        return suspended
                    }
                    // Reached only if the launch did not suspend; the same array and index 7 then
                    // carry straight into the next block.
                    jobs = jobSlots
                    jobIndex = 7
                }
                if (resumePoint <= 3) {
                    @Suppress("UNCHECKED_CAST")
                    (jobSlots as Array<Any?>)[jobIndex] = value
                    jobs[8] = ViewModelLaunches.launch(model, scope, null, false, null,
                        LoadingStepLambda(model, null, 11), 7)
                    // The filled array goes through g0_2.g and is handed to kb.a_2.B0. loading
                    // stays in slot0 because the next block needs it after this wait.
                    val collection = kotlin.collections.g0_2.g(jobs) as Collection<*>
                    receiverSlot = scope
                    slot0 = loading
                    // The job array is not used after this block, so both of its slot references
                    // are dropped.
                    slot1 = null
                    slot2 = null
                    spilledInt = 4
                    if (kb.a_2.B0(collection, this) === suspended) {
                        return suspended
                    }
                }
                if (resumePoint <= 4) {
                    receiverSlot = scope
                    slot0 = null
                    spilledInt = 5
                    // slot0 was cleared above because loading is no longer needed once this call
                    // is made. The call's result, arriving as value on resume, becomes loadResult.
                    value = loading.k(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (resumePoint <= 5) {
                    loadResult = value as LoadResult
                    ViewModelLaunches.launch(model, scope, null, false, null,
                        LoadingStepLambda(model, null, 8), 7)
                    ViewModelLaunches.launch(model, scope, null, false, null,
                        LoadingStepLambda(model, null, 4), 7)
                    receiverSlot = scope
                    // From here on, slot0 carries loadResult, because finishLoading needs it at
                    // the end and branches 6 to 8 each reload it.
                    slot0 = loadResult
                    spilledInt = 6
                    // Each of these launch results is compared with the suspend marker. spilledInt
                    // is set beforehand, so a resume continues at the next block.
                    if (ViewModelLaunches.launch(model, scope, null, false, null,
                            LoadingStepLambda(model, null, 13), 7) === suspended) {
                        return suspended
                    }
                }
                if (resumePoint <= 6) {
                    receiverSlot = scope
                    slot0 = loadResult
                    spilledInt = 7
                    if (ViewModelLaunches.launch(model, scope, null, false, null,
                            LoadingStepLambda(model, null, 14), 7) === suspended) {
                        return suspended
                    }
                }
                if (resumePoint <= 7) {
                    // pendingTask is awaited only after steps 13 and 14 have been launched.
                    val task = model.pendingTask
                    receiverSlot = scope
                    slot0 = loadResult
                    spilledInt = 8
                    if (task.await(this) === suspended) {
                        return suspended
                    }
                }
                // Finally, step 0 is launched and finishLoading receives the scope, the loadResult
                // and true.
                ViewModelLaunches.launch(model, scope, null, false, null,
                    LoadingStepLambda(model, null, 0), 7)
                model.finishLoading(scope, loadResult, true)
                return Unit
            }
        }
    }
}
