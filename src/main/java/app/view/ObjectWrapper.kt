/*
 * Holds one untyped value and exposes it through many callback interfaces. Most overrides cast
 * value to the one type that method needs, so calling a method on a wrapper holding something else
 * fails at the cast. enhanceType and enhanceTypeArgument call each other to rebuild a type tree,
 * reading one qualifier per position in preorder. Each returns how many positions its subtree
 * used, so the caller's index stays aligned. toProto turns a wrapped Trace into a q0 message,
 * recursing into subtraces, and the companion wraps an accessibility CollectionInfo.
 */
package app.view

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import ao.d1_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.perf.metrics.Trace
import app.playback.b0_2
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import pi.a0_2
import pp.c1_2
import pp.n1_2
import pp.p1_2
import pp.v_2
import qo.t_2
import app.state3.f0_2
import xm.o_2
import yj.q0

class ObjectWrapper(@JvmField var value: Any?) :
    e6.e0_2,
    pb.g_2,
    f4.q_2,
    lg.a_2,
    wg.c_2,
    wh.a_2,
    ui.n_2,
    tl.o3_2,
    em.c_2,
    rr.j_2 {

        constructor(marker: Int) : this(lo.b_2.a)

        /**
         * With no argument the value starts as an empty HashSet.
         */
        constructor() : this(HashSet<Any?>())

        constructor(id: Any, tasks: ArrayList<*>) : this(id)

        /**
         * Reads the context two levels down through value, throws NullPointerException with a
         * fixed message when it is null, and otherwise wraps it in vg.l_2.
         */
        override fun a(): Any {
            val ctx = (this.value as vg.f_2).d.d
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            return vg.l_2(ctx)
        }

        /**
         * Passes input to the em.c_2 held in i as a one-element array. The result goes to gm.b_2.a
         * with a message before it is returned unchanged.
         */
        override fun apply(input: Any?): Any? {
            val result = ((this.value as lm.i_2).i as em.c_2).apply(arrayOf(input))
            gm.b_2.a(result, "The zipper returned a null value")
            return result
        }

        override fun b(
            source: rr.d0_2,
        ): Any {
            // The same comp object is registered with source through rr.l_2 and returned, so the
            // caller and source share it.
            val comp = rr.m_2(source)
            source.i(
                rr.l_2(
                    this,
                    0,
                    comp,
                )
            )
            return comp
        }

        override fun c() {
            val owner = this.value as si.b_2
            val delegate = owner.H
            // The listener gets a0_2.AUTO only when both delegate.M and delegate.Q are non-null.
            // si.d_2.a below runs in every case.
            if (delegate.M != null) {
                val listener = delegate.Q
                if (listener != null) {
                    (listener as f0_2).k(a0_2.AUTO)
                }
            }
            si.d_2.a(owner.H, owner.A)
        }

        /**
         * Maps the scheme to its default port, for example Https gives 443. Any scheme without a
         * branch throws AssertionError, so a new scheme needs its own case here.
         */
        override fun d(): Int {
            val scheme = (this.value as ul.k_2).e
            return when (scheme) {
                ul.h_2.Http -> 80
                ul.h_2.Https -> 443
                else -> throw AssertionError("$scheme not handled")
            }
        }

        override fun e() {
            val renderer = this.value as e6.m_2
            z8.f_2.w(renderer.F1)
            val surface = renderer.F1
            val dispatcher = renderer.u1
            if (dispatcher.e as Handler? != null) {
                // The time is taken before posting, so b0_2 receives the time of this call rather
                // than the time the handler runs it. When dispatcher.e is null nothing is posted,
                // but I1 is still set to true.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                (dispatcher.e as Handler).post(b0_2(dispatcher, surface, elapsedRealtime))
            }
            renderer.I1 = true
        }

        /**
         * Intentionally does nothing.
         */
        override fun f() {}

        override fun g(): Type = this.value as Type

        override fun h(
            arg0: View,
        ): Boolean {
            val behavior = this.value as SwipeDismissBehavior<*>
            // Only when behavior.w accepts the view is it moved, hidden and reported. Otherwise
            // the view is left untouched and false is returned.
            if (behavior.w(arg0)) {
                // Layout direction 1 is right-to-left.
                val isRtl = arg0.layoutDirection == 1
                val direction = behavior.e
                // Slide the view out towards the side it is being dismissed to
                arg0.offsetLeftAndRight(
                    if (direction == 0 && isRtl || direction == 1 && !isRtl) -arg0.width else arg0.width
                )
                arg0.alpha = 0.0f
                val listener = behavior.b
                listener?.v(arg0)
                return true
            }
            return false
        }

        override fun i() {
            (this.value as e6.m_2).N0(0, 1)
        }

        /**
         * Forwards the bundle unchanged together with two fixed strings.
         */
        override fun k(
            bundle: Bundle?,
        ) {
            (this.value as ph.d_2).g("clx", "_ae", bundle)
        }

        override fun o(): Any? {
            return this.value
        }

        override fun p(typeface: Typeface?) {
            val watcher = this.value as hg.b_2
            // watcher.i(false) runs only when watcher.o accepts the typeface.
            if (watcher.o(typeface)) {
                watcher.i(false)
            }
        }

        override fun v() {}

        /**
         * Rewrites type using the qualifier at index for the type itself and following indices for
         * its arguments in preorder. Returns the new type, or null when nothing changed, plus the
         * number of positions this subtree used and a flag set when the result carries nullability
         * and the qualifier's d flag.
         */
        fun enhanceType(
            type: pp.e0_2,
            qualifiers: c3.d_2,
            index: Int,
            kind: qo.q_2,
            isRaw: Boolean,
            isSupertype: Boolean,
        ): p.a_2 {
            // Flexibility is 0 only for a raw supertype. In that case every argument contributes
            // zero positions and is left as it is.
            val flexibility = if (isSupertype && isRaw) 0 else 1
            // True for both flexible bounds and false only for INFLEXIBLE.
            val isReadOnly = kind != qo.q_2.INFLEXIBLE
            // An inflexible type with no arguments changes nothing and uses exactly one position.
            if (!isReadOnly && type.H0().isEmpty()) {
                return p.a_2(null, 1, false)
            }
            val descriptor = type.J0().e() ?: return p.a_2(null, 1, false)
            val qualifier = qualifiers.invoke(index) as qo.c_2
            val newTypeConstructor: ao.j_2? = run {
                // A mutable-to-read-only swap is tried only on the lower bound with a READ_ONLY
                // qualifier. A read-only-to-mutable swap is tried only on the upper bound with a
                // MUTABLE qualifier.
                if (isReadOnly && descriptor is ao.g_2) {
                    if (qualifier.b == qo.d_2.READ_ONLY && kind == qo.q_2.FLEXIBLE_LOWER) {
                        val mutableToReadOnly = zn.d_2.j
                        if (mutableToReadOnly.containsKey(bp.f_2.g(descriptor))) {
                            val readOnlyName = mutableToReadOnly[bp.f_2.g(descriptor)] as yo.c_2?
                                ?: throw IllegalArgumentException("Given class $descriptor is not a mutable collection")
                            return@run fp.d_2.e(descriptor).i(readOnlyName)
                        }
                    }
                    if (qualifier.b == qo.d_2.MUTABLE && kind == qo.q_2.FLEXIBLE_UPPER) {
                        if (zn.d_2.k.containsKey(bp.f_2.g(descriptor))) zn.e_2.b(descriptor) else null
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // Only flexible bounds take nullability from the qualifier. INFLEXIBLE keeps null and
            // so keeps the type's own nullability later.
            val nullability: Boolean? = if (isReadOnly) {
                when (qualifier.a) {
                    qo.f_2.NULLABLE -> true
                    qo.f_2.NOT_NULL -> false
                    else -> null
                }
            } else {
                null
            }
            val typeConstructor = newTypeConstructor?.l() ?: type.J0()
            // Argument positions start right after this node. Each argument adds the count it
            // used, so nested arguments are numbered in preorder.
            var currentIndex = index + 1
            val args: List<pp.j0_2?> = type.H0()
                .zip(typeConstructor.a()) { argument: c1_2, parameter: d1_2 ->
                    val enhanced = if (flexibility == 0) {
                        a4.g_2(0, null as Any?)
                    } else if (!argument.d()) {
                        enhanceTypeArgument(argument.a().M0(), qualifiers, currentIndex, isSupertype)
                    } else if ((qualifiers.invoke(currentIndex) as qo.c_2).a == qo.f_2.FORCE_FLEXIBILITY) {
                        val unwrapped = argument.a().M0()
                        a4.g_2(
                            1,
                            pp.g_2.f(cf.a_2.s0(unwrapped).Q0_2(false), cf.a_2.X0(unwrapped).Q0_2(true))
                        )
                    } else {
                        a4.g_2(1, null as Any?)
                    }
                    currentIndex += enhanced.d
                    val enhancedType = enhanced.e as pp.b0_2?
                    if (enhancedType != null) {
                        cf.a_2.A(enhancedType, argument.c(), parameter)
                    } else if (newTypeConstructor != null && !argument.d()) {
                        cf.a_2.A(argument.a(), argument.c(), parameter)
                    } else if (newTypeConstructor != null) {
                        n1_2.k(parameter)
                    } else {
                        null
                    }
                }
            // For a type with one argument that has no arguments of its own, currentIndex ends at
            // index + 2, so subtreeSize is 2.
            val subtreeSize = currentIndex - index
            // Nothing changed, but the size is still returned so the caller skips this whole
            // subtree.
            if (newTypeConstructor == null && nullability == null && args.all { it == null }) {
                return p.a_2(null, subtreeSize, false)
            }
            // The type's own annotations are kept. The t_2.b marker is added when the constructor
            // was swapped, and the t_2.a marker when nullability was set.
            val annotationsList = listOfNotNull<bo.i_2>(
                type.f(),
                if (newTypeConstructor == null) null else t_2.b,
                if (nullability != null) t_2.a else null,
            )
            val annotations: bo.i_2 = when (annotationsList.size) {
                // An empty list throws. One entry is used directly, and several are combined in
                // bo.j_2.
                0 -> error("At least one Annotations object expected")
                1 -> annotationsList.single()
                else -> bo.j_2(1, annotationsList.toList())
            }
            val attributes = pp.q_2.a.a(annotations)
            // Null entries in args fall back to the original argument at the same position.
            val newArguments = args.zip(type.H0()) { enhanced, original -> enhanced ?: original }
            var result: pp.e0_2 = pp.g_2.m(attributes, typeConstructor, newArguments, nullability ?: type.K0())
            // When the qualifier's c flag is set, the built type is additionally wrapped in
            // qo.e_2.
            if (qualifier.c) {
                result = qo.e_2(result)
            }
            return p.a_2(
                result,
                subtreeSize,
                nullability != null && qualifier.d,
            )
        }

        fun toProto(): q0 {
            // Fields are set on builder tB in turn. tB.j() is called before every direct write to
            // the message held in tB.e.
            val tB = q0.K()
            tB.o((this.value as Trace).v)
            tB.m((this.value as Trace).Q.d)
            val trace = this.value as Trace
            tB.n(trace.Q.b(trace.X))
            // Adds one map entry per counter, keyed by its name, with the count read at this
            // moment.
            for (counter in (this.value as Trace).w.values as Collection<sj.a_2>) {
                val name = counter.d
                val count = counter.e.get()
                tB.j()
                q0.t(tB.e as q0).put(name, count)
            }
            val subtraces = (this.value as Trace).H
            if (!subtraces.isEmpty()) {
                for (subtrace in subtraces as ArrayList<Trace>) {
                    // Each subtrace is converted by a fresh wrapper, so nested subtraces recurse
                    // to any depth.
                    val t3 = ObjectWrapper(subtrace).toProto()
                    tB.j()
                    q0.u(tB.e as q0, t3)
                }
            }
            val attributes = (this.value as Trace).attributes
            tB.j()
            q0.w(tB.e as q0).putAll(attributes)
            val sessionTrace = this.value as Trace
            // The list is copied while holding its lock. The result is an unmodifiable snapshot
            // with null sessions removed.
            val sessions = synchronized(sessionTrace.B) {
                val nonNull = ArrayList<vj.a_2>()
                for (session in sessionTrace.B as List<vj.a_2?>) {
                    if (session != null) {
                        nonNull.add(session)
                    }
                }
                Collections.unmodifiableList(nonNull)
            }
            // Sessions are added only when vj.a_2.b returns a non-null array.
            val perfSessions = vj.a_2.b(sessions)
            if (perfSessions != null) {
                val sessionList = Arrays.asList(*perfSessions)
                tB.j()
                q0.y(tB.e as q0, sessionList)
            }
            return tB.g() as q0
        }

        /**
         * Enhances one type argument starting at index. A flexible type has both bounds enhanced
         * from the same index, and any other type must be pp.e0_2 and is enhanced as INFLEXIBLE.
         * Returns the positions used and the new type, or null when neither bound changed.
         */
        fun enhanceTypeArgument(
            type: p1_2,
            qualifiers: c3.d_2,
            index: Int,
            isSupertype: Boolean,
        ): a4.g_2 {
            // When ef.g_2.d0 accepts the type, it is left alone and uses one position.
            if (ef.g_2.d0(type)) {
                return a4.g_2(1, null as Any?)
            }
            var enhanced: p1_2? = null
            val result: a4.g_2
            if (type is v_2) {
                val isRaw = type is no.g_2
                // Both bounds read the same qualifiers from the same index. The count reported for
                // the argument is taken from the lower bound.
                val lowerResult = enhanceType(type.e, qualifiers, index, qo.q_2.FLEXIBLE_LOWER, isRaw, isSupertype)
                val upperResult = enhanceType(type.i, qualifiers, index, qo.q_2.FLEXIBLE_UPPER, isRaw, isSupertype)
                val lowerType = lowerResult.i as pp.e0_2?
                if (lowerType != null || upperResult.i as pp.e0_2? != null) {
                    // When neither bound set its flag, the type is rebuilt as raw or plain
                    // flexible, using each enhanced bound or else the original.
                    if (!lowerResult.d && !upperResult.d) {
                        val upperBound = type.i
                        val lowerBound = type.e
                        if (isRaw) {
                            enhanced = no.g_2(
                                lowerType ?: lowerBound,
                                upperResult.i as pp.e0_2? ?: upperBound,
                            )
                        } else {
                            enhanced = pp.g_2.f(
                                lowerType ?: lowerBound,
                                upperResult.i as pp.e0_2? ?: upperBound,
                            )
                        }
                    } else {
                        val upperType = upperResult.i as pp.e0_2?
                        val bounds: p1_2 = upperType?.let { pp.g_2.f(lowerType ?: it, it) }
                            ?: (lowerResult.i as pp.e0_2?)!!
                        enhanced = tm.a_2.s0(type, bounds)
                    }
                }
                // When neither bound changed, enhanced stays null and the argument is kept as it
                // was.
                result = a4.g_2(lowerResult.e, enhanced)
            } else {
                if (type !is pp.e0_2) {
                    // Any non-flexible type that is not pp.e0_2 throws o_2(0).
                    throw o_2(0)
                }
                val inflexibleResult = enhanceType(
                    type,
                    qualifiers,
                    index,
                    qo.q_2.INFLEXIBLE,
                    false,
                    isSupertype
                )
                // A set flag wraps the enhanced type together with the original through tm.a_2.s0.
                val enhancedInflexible: p1_2? = if (inflexibleResult.d) {
                    tm.a_2.s0(type, inflexibleResult.i as pp.e0_2?)
                } else {
                    inflexibleResult.i as pp.e0_2?
                }
                result = a4.g_2(inflexibleResult.e, enhancedInflexible)
            }
            return result
        }

        companion object {
            /**
             * Obtains a non-hierarchical CollectionInfo with the given row count, column count and
             * selection mode.
             */
            @JvmStatic
            fun collectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): ObjectWrapper =
                ObjectWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }
    }
