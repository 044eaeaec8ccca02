/*
 * Packs one of several deferred actions into a zero-argument function, with the action chosen by
 * caseId and its inputs carried in four untyped fields. The two secondary constructors place their
 * arguments into those fields in the order that cases 2 and 0 read them back. Each branch of
 * runBody then casts the fields to the types it expects. invoke runs runBody for cases 0 to 3 and
 * returns Unit; any other caseId returns a message built from target, source and holder instead.
 */
package app.content

import android.util.Log
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda
import w0.n2_2

/**
 * extra, target, source and holder hold different things in each case, so any change to a
 * constructor's argument order must match the casts in runBody and invoke.
 */
class DeferredActionLambda(
    @JvmField val extra: Any?,
    @JvmField val target: Any?,
    @JvmField val source: Any?,
    @JvmField val holder: Any?,
    @JvmField val caseId: Int,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Stores transition as extra, controller as target, container as source and resultRef as
     * holder, which is the layout case 2 reads.
     */
    constructor(controller: d5.n_2, container: ViewGroup, transition: Any?, resultRef: kn.i0_2) :
        this(transition, controller, container, resultRef, 2)

    /**
     * Stores startValue as extra and endValue as target, so case 0 compares them with state.d and
     * state.e in that order.
     */
    constructor(startValue: Number, animationState: l0_2, endValue: Number, spec: k0_2) :
        this(startValue, endValue, animationState, spec, 0)

    fun runBody() {
        when (caseId) {
            0 -> {
                val state = source as l0_2
                // Only restart the animation when either end value has changed
                if (extra != state.d || target != state.e) {
                    // The test above uses equals through !=, so with state.d 0 and state.e 1, new
                    // values 0 and 1 skip the branch, while 0 and 2 enter it.
                    val newStart = this.extra
                    val newEnd = this.target
                    val spec = holder as k0_2
                    // state.d and state.e are updated before state.w is built, so a repeated call
                    // with the same values is skipped by the check above.
                    state.d = newStart
                    state.e = newEnd
                    state.w = n1_2(spec, state.i, newStart, newEnd, null)
                    state.L.b.setValue(true)
                    state.A = false
                    state.B = true
                }
            }

            1 -> {
                val composer = extra as w0.r_2
                val changes = composer.L
                val newChanges = target as x0.a_2
                val slots = source as n2_2
                // Each value replaced below is saved first and restored in a finally block,
                // innermost first, so changes.b, composer.F, composer.n, composer.u and changes.e
                // get their earlier values back even when w0.r_2.b throws.
                val savedChanges = changes.b
                try {
                    changes.b = newChanges
                    val savedSlots = composer.F
                    val savedIndices = composer.n
                    val savedPending = composer.u
                    // composer.n and composer.u stay null, and composer.F holds slots, only for
                    // the duration of the w0.r_2.b call.
                    composer.n = null
                    composer.u = null
                    try {
                        composer.F = slots
                        val savedFlag = changes.e
                        try {
                            changes.e = false
                            w0.r_2.b(composer, null, null)
                        } finally {
                            changes.e = savedFlag
                        }
                    } finally {
                        composer.F = savedSlots
                        composer.n = savedIndices
                        composer.u = savedPending
                    }
                } finally {
                    changes.b = savedChanges
                }
            }

            2 -> {
                val controller = target as d5.n_2
                val effects = controller.f
                val container = source as ViewGroup
                val started = effects.i(container, extra)
                // The result is stored before the null check, so on failure controller.q is left
                // null when the exception is thrown.
                controller.q = started
                if (started == null) {
                    throw IllegalStateException("Unable to start transition $extra for container $container.")
                }
                (holder as kn.i0_2).d = d5.m_2(controller, extra, container)
                // Level 2 is Log.VERBOSE, so the message string is only built when verbose logging
                // is enabled for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Started executing operations from ${controller.d} to ${controller.e}")
                }
            }

            else -> {
                // Reached for caseId 3 through invoke: extra is passed through f0_2.b, combined
                // with source as a String and q8.n_2.KEEP, and the result is run at once with
                // holder via a9.g_2(...).run().
                val requests = kotlin.collections.f0_2.b(extra as q8.n0_2)
                val continuation = r8.u_2(target as r8.c0_2, source as String, q8.n_2.KEEP, requests)
                a9.g_2(continuation, holder as r8.m_2).run()
            }
        }
    }

    override fun invoke(): Any {
        if (caseId == 0 || caseId == 1 || caseId == 2 || caseId == 3) {
            runBody()
            return Unit
        }
        // For any other caseId, with event X, previous A and current B, the result is "Event X
        // changed state:", then "was    A" and "became B" on their own lines; the extra spaces
        // line up the two values.
        val event = (target as u60.f_2).a
        val eventName = event.toString()
        val previous = (source as kn.i0_2).d
        val current = (holder as kn.i0_2).d
        return "Event $eventName changed state:\nwas    $previous\nbecame $current"
    }
}
