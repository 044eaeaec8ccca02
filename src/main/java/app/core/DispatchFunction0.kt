package app.core

import android.content.Context
import app.ui.collectors.b3_2
import app.ui.collectors.e3_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KTypeProjection
import w0.m3_2

/**
 * Shared body for several small lambdas; [kind] selects which one runs.
 */
class DispatchFunction0 : kn.r_2, () -> Any? {
    /**
     * Third argument of the full constructor. Each kind casts it to the type its body needs, so a
     * mismatched object fails with ClassCastException only when that kind runs.
     */
    val primary: Any?
    val kind: Int
    /**
     * First argument of the full constructor. Like primary, it is cast per kind at call time and
     * is never checked when the object is built.
     */
    val secondary: Any?

    constructor(primary: androidx.compose.ui.node.a_2, secondary: kn.i0_2) :
            this(secondary, 11, primary)

    /**
     * Arguments come in the order secondary, kind, primary. The two-argument constructor above
     * swaps its parameters into this order and fixes kind to 11.
     */
    constructor(secondary: Any?, kind: Int, primary: Any?) : super(0) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Runs the bodies that produce no value.
     */
    fun runEffect() {
        // Kinds without a case here, including 20, reach the final else branch, which flips a
        // Boolean state.
        when (kind) {
            15 -> {
                val scrollObservation = secondary as e2.u2_2

                val horizontalAxis = scrollObservation.w
                val verticalAxis = scrollObservation.A

                val oldX = scrollObservation.i
                val oldY = scrollObservation.v

                // A delta is taken only when both the axis and its stored previous value exist. A
                // stored 10f and a current reading of 25f give 15f; a null previous value gives
                // 0f, so the first observation never triggers the update below.
                val deltaX = if (horizontalAxis != null && oldX != null) (horizontalAxis.a.invoke() as Number).toFloat() - oldX else 0f
                val deltaY = if (verticalAxis != null && oldY != null) (verticalAxis.a.invoke() as Number).toFloat() - oldY else 0f

                // Any nonzero movement on either axis refreshes bounds and invalidates. With both
                // deltas at zero, only the stored readings below are updated.
                if (deltaX != 0f || deltaY != 0f) {
                    val bridge = primary as e2.r0
                    val virtualViewId = bridge.K(scrollObservation.d)
                    (bridge.w().get(bridge.Z) as e2.v2_2?)?.let {
                        try {
                            // An IllegalStateException from computing or setting the bounds is
                            // swallowed, so the invalidate and the axis bookkeeping below still
                            // run.
                            bridge.b0?.setBoundsInScreen(bridge.n(it))
                        } catch (e: IllegalStateException) {
                        }
                    }
                    bridge.v.invalidate()
                    val adjustedNode = bridge.w().get(virtualViewId) as e2.v2_2?
                    adjustedNode?.let {
                        it.a?.let {
                            val layoutNode = it.c
                            if (layoutNode != null) {
                                if (horizontalAxis != null) {
                                    // Axes are recorded under the virtual id only when the node's
                                    // c is non-null, and always before G is called with that node.
                                    bridge.d0[virtualViewId] = horizontalAxis
                                }
                                if (verticalAxis != null) {
                                    bridge.e0[virtualViewId] = verticalAxis
                                }
                                bridge.G(layoutNode)
                            }
                        }
                    }
                }

                // Store the current values for the next scroll event
                if (horizontalAxis != null)
                    // The stored readings are refreshed after any handling, so the next call
                    // compares against this one. An absent axis keeps its old stored value.
                    scrollObservation.i = horizontalAxis.a.invoke() as Float
                if (verticalAxis != null)
                    scrollObservation.v = verticalAxis.a.invoke() as Float
            }

            14 -> {
                val owner = secondary as e2.x_2
                val holder = primary as b3.h_2
                // The holder is first removed from the view tree, then from both maps. Removing it
                // from holderToLayoutNode returns the node, which is the key removed from
                // layoutNodeToHolder, so the two maps stay in step.
                owner.androidViewsHandler.removeViewInLayout(holder)
                owner.androidViewsHandler.layoutNodeToHolder.remove(
                    owner.androidViewsHandler.holderToLayoutNode.remove(
                        holder
                    )
                )
                // Zero is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which resets the holder's
                // accessibility setting.
                holder.importantForAccessibility = 0
            }

            12 -> {
                val delegate = secondary as d2.t0_2
                val layer = delegate.a().Q
                // Uses H from Q when Q exists and its H is non-null. Otherwise it uses
                // placementScope of the owner returned by z, which must be an e2.x_2.
                val scope = layer?.H ?: (d2.g_2.z(delegate.a) as e2.x_2).placementScope
                val placeable = primary as d2.r0
                val layerBlock = placeable.n0
                // Without a layer block the placeable goes through e at (o0, p0); with one, l
                // receives the block as well.
                if (layerBlock == null) {
                    scope.e(delegate.a(), placeable.o0, placeable.p0)
                } else {
                    scope.l(delegate.a(), placeable.o0, placeable.p0, layerBlock)
                }
            }

            11 -> {
                val nodes = (primary as androidx.compose.ui.node.a_2).l0
                val ref = secondary as kn.i0_2
                // The walk starts at d and follows w. Bit 8 must be set in nodes.e.v for it to run
                // at all, and in a node's i for that node to be examined.
                if (nodes.e.v and 8 != 0) {
                    var node: i1.o_2? = nodes.d
                    while (node != null) {
                        if (node.i and 8 != 0) {
                            var current: i1.o_2? = node
                            var pending: y0.h_2? = null // delegates still to visit
                            while (current != null) {
                                // A d2.z1_2 node writes into the shared configuration in ref.d.
                                // When s0 is true, a fresh j2.j_2 with i set to true replaces
                                // whatever ref.d held, and later nodes add to that one.
                                if (current is d2.z1_2) {
                                    if (current.s0()) {
                                        val config = j2.j_2()
                                        ref.d = config
                                        config.i = true
                                    }
                                    // This cast assumes ref.d already holds a j2.j_2, either from
                                    // s0 above or from the caller.
                                    if (current.t0()) {
                                        (ref.d as j2.j_2).e = true
                                    }


                                    current.n0(ref.d as j2.j_2)

                                } else if (current.i and 8 != 0 && current is d2.o_2) {
                                    // Children are scanned through A. The first child with bit 8
                                    // becomes current directly. Once a second appears, the held
                                    // current and every later match go onto pending, which is
                                    // allocated lazily with room for 16. For children X (bit 8), Y
                                    // (no bit) and Z (bit 8), X becomes current, then Z pushes X
                                    // and Z and leaves current null.
                                    var child = current.b0_3
                                    var count = 0

                                    while (child != null) {
                                        if (child.i and 8 != 0) {
                                            count++
                                            if (count == 1) {
                                                current = child
                                            } else {
                                                if (pending == null) {
                                                    pending = y0.h_2(arrayOfNulls<i1.o_2>(16))
                                                }
                                                if (current != null) {
                                                    pending.c(current)
                                                    current = null
                                                }
                                                pending.c(child)
                                            }
                                        }
                                        child = child.A
                                    }
                                    if (count == 1) continue // Only one matching delegate; visit it next
                                }
                                // Every other case ends here, including a delegating node with
                                // zero or several matching children: current becomes
                                // d2.g_2.f(pending), even while pending is still null, and the
                                // inner loop stops once that returns null.
                                current = d2.g_2.f(pending)
                            }
                        }
                        // The outer loop advances along w only after the inner loop for this node
                        // has finished.
                        node = node.w
                    }
                }

            }

            9 -> {
                val source = primary as m1.v_2
                val ref = secondary as kn.i0_2
                // The result of P0 goes back through ref.d rather than as a return value, because
                // this path returns Unit.
                ref.d = source.P0()
            }

            8 -> {
                (secondary as l1.c_2).c0.invoke(primary as l1.d_2)
            }

            7 -> {
                val set = secondary as y0.c_2
                val composition = primary as w0.e0_2
                val values = set.e
                // Only the first d entries of e are passed to y, so spare array slots are skipped;
                // a d of 0 does nothing.
                for (index in 0 until set.d) {
                    (composition as w0.y_2).y(values[index])
                }
            }

            6 -> {
                val composition = secondary as w0.r_2
                w0.r_2.b(composition, null, null)
            }

            3 -> {
                val newValue = secondary as r2.z_2
                val state = primary as w0.h1_2

                // The state is reassigned only when b differs by l2.i0_2.a or c differs, so an
                // equal value leaves state.value untouched.
                if (!l2.i0_2.a(
                        newValue.b,
                        (state.value as r2.z_2).b
                    ) || newValue.c != (state.value as r2.z_2).c
                ) {
                    state.value = newValue
                }
            }

            // As in kind 9, the result leaves through ref.d.
            0 -> {
                (secondary as kn.i0_2).d =
                    d2.g_2.p(primary as a0.z0_2, b2.a1_2.a)
            }

            13 -> {
                val coordinator = secondary as d2.k1_2
                val canvas = primary as o1.p_2
                coordinator.M0(canvas)
            }

            // Kinds 16 and 17 differ only in the listener type cast from primary; both remove it
            // from the same e2.a_2.
            17 -> {
                (secondary as e2.a_2).removeOnAttachStateChangeListener(
                    primary as e3_2
                )
            }

            16 -> {
                (secondary as e2.a_2).removeOnAttachStateChangeListener(primary as b3_2)
            }

            18 -> {
                (secondary as androidx.lifecycle.a0_2).c(primary as androidx.lifecycle.g0_2)
            }

            19 -> {
                val counter = secondary as w0.f1_2 as w0.v2_2
                // The index advances modulo the array size and wraps around: with 3 entries and
                // current index 2, (2 + 1) % 3 gives 0. An empty array makes the modulo throw
                // ArithmeticException.
                counter.h((counter.g() + 1) % (primary as Array<*>).size)
            }

            else -> {
                // Kind 20 and any other unlisted kind land here: the Boolean state is flipped and
                // v on primary is set to true.
                val state = secondary as w0.h1_2
                state.value = !(state.value as Boolean)
                (primary as e3.z_2).v = true
            }
        }
    }

    /**
     * Effect kinds run runEffect and return Unit; the other kinds compute a value. A kind absent
     * from both that list and the cases below, such as 10, reaches the final else branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0, 3, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> {
                runEffect()
                Unit
            }

            1 -> {
                val value = (secondary as m3_2).value as i0.s_2
                val lazyState = primary as i0.j0_2
                val range = lazyState.e.f.value as IntRange
                // The current range value and the s_2 value form an h0.e1_2, and the result of
                // i0.u_2 is returned.
                val rangeHolder = h0.e1_2(range, value)
                i0.u_2(lazyState, value, rangeHolder)
            }

            2 -> {
                // A non-null rect in secondary is returned as is. Only when it is null is a
                // rectangle derived from the coordinates of primary, and the result is null if P0
                // returns null.
                var rect = secondary as n1.d_2?
                if (rect == null) {
                    val coordinates = (primary as j0.g_2).P0()
                    rect = if (coordinates != null) z8.f_2.Y1(z8.f_2.Z1(coordinates.z())) else null
                }
                rect
            }

            4 -> {
                val onAction = (secondary as m0.o2_2).u
                onAction.invoke(r2.n_2((primary as r2.o_2).e))
                // Returns true after invoking u with an r2.n_2 built from e.
                true
            }

            5 -> {
                var text: l2.f_2? = null
                val manager = secondary as o0.x0_2
                val magnifierSize = ((primary as w0.h1_2).value as z2.l_2).a
                val position = manager.i()
                // Every path that cannot compute a position assigns n1.c_2.d instead: no position,
                // no text, empty text, no handle, no layout result or no layout text.
                val offset: Long
                if (position != null) {
                    val fieldState = manager.d
                    if (fieldState != null) {
                        val textDelegate = fieldState.a
                        if (textDelegate != null) {
                            text = textDelegate.a
                        }
                    }
                    if (text != null && text.d.length != 0) {
                        val handle = manager.n.value as m0.v0_2?
                        val handleIndex = if (handle == null) -1 else o0.a1_2.`$SwitchMap$m0$v0_2`[handle.ordinal]
                        if (handleIndex != -1) {
                            val rawOffset: Long
                            // Mapped values 1 and 2 take the upper 32 bits of k().b, 3 takes the
                            // lower 32 bits, and any other value throws xm.o_2. For b =
                            // 0x0000000500000009, values 1 and 2 give 5 and value 3 gives 9.
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    throw xm.o_2(0)
                                }
                                rawOffset = manager.k().b and 0xffffffffL
                            } else {
                                rawOffset = manager.k().b shr 32
                            }
                            val transformedOffset = rawOffset.toInt()
                            val layoutResult = manager.d?.d()
                            if (layoutResult != null) {
                                val layoutText = manager.d?.a?.a
                                if (layoutText != null) {
                                    // The handle offset is passed through manager.b.e, then given
                                    // to qn.s_2.f along with 0 and the length of the layout text.
                                    val originalOffset = qn.s_2.f(manager.b.e(transformedOffset), 0, layoutText.d.length)
                                    val localX = n1.c_2.d(layoutResult.d(position.a))
                                    val paragraph = layoutResult.a
                                    val line = paragraph.g(originalOffset)
                                    val lineLeft = paragraph.i(line)
                                    val lineRight = paragraph.j(line)
                                    // min and max put the line's left and right edges in ascending
                                    // order, so e gets ordered bounds whichever edge is larger.
                                    val centerX = qn.s_2.e(localX, min(lineLeft, lineRight), max(lineLeft, lineRight))
                                    // When localX lies farther from centerX than half of
                                    // magnifierSize's upper 32 bits, the fallback is used. An
                                    // upper half of 200 allows a gap of at most 100.
                                    if (abs(localX - centerX) > (magnifierSize shr 32).toInt() / 2) {
                                        offset = n1.c_2.d
                                    } else {
                                        val lineTop = paragraph.l(line)
                                        // The vertical value is the midpoint between lineTop and
                                        // e(line): a top of 40 and an e of 60 give (60 - 40) / 2 +
                                        // 40 = 50.
                                        offset = xc.h_2.i(centerX, (paragraph.e(line) - lineTop) / 2 + lineTop)
                                    }
                                } else {
                                    offset = n1.c_2.d
                                }
                            } else {
                                offset = n1.c_2.d
                            }
                        } else {
                            offset = n1.c_2.d
                        }
                    } else {
                        offset = n1.c_2.d
                    }
                } else {
                    offset = n1.c_2.d
                }
                // Whichever packed Long was chosen is wrapped in n1.c_2 as the result.
                n1.c_2(offset)
            }

            21 -> {
                val context = secondary as Context
                vg.b_2.m0(context, (primary as r4.b_2).d)
            }

            22 -> {
                val container = secondary as un.i0_2
                val owner = container.v
                val name = primary as String
                val signature = container.w
                val members: Collection<*>
                val matching = ArrayList<Any?>()
                // The name "<init>" selects constructors from l(); any other name looks members up
                // through m after conversion by yo.g_2.e. Either way, a member matches when its
                // signature string equals container.w.
                if (name == "<init>") {
                    members = owner.l().toList()
                    for (member in members) {
                        val descriptor = member as ao.l_2
                        val memberSignature: String
                        if (descriptor.G()) {
                            val containing = descriptor.r()
                            // When G is true and bp.j_2.c holds for the containing declaration,
                            // the mapped signature must start with constructor-impl and end with
                            // )V, or IllegalArgumentException is thrown. The trailing V is then
                            // replaced by the string built from the class id, so
                            // constructor-impl(I)V becomes constructor-impl(I) followed by that
                            // string.
                            if (bp.j_2.c(containing)) {
                                val mapped = un.d2_2.c(descriptor).a()
                                if (!mapped.startsWith("constructor-impl") || !mapped.endsWith(")V")) {
                                    throw IllegalArgumentException("Invalid signature of $descriptor: $mapped")
                                }
                                // The !! throws NullPointerException if no class id is found.
                                val classId = fp.d_2.f(descriptor.r())!!
                                memberSignature = mapped.removeSuffix("V") + xo.b_2.b(classId.c())
                            } else {
                                memberSignature = un.d2_2.c(descriptor).a()
                            }
                        } else {
                            memberSignature = un.d2_2.c(descriptor).a()
                        }
                        if (memberSignature == signature) {
                            matching.add(member)
                        }
                    }
                } else {
                    members = owner.m(yo.g_2.e(name))
                    for (member in members) {
                        if (un.d2_2.c(member as ao.x_2).a() == signature) {
                            matching.add(member)
                        }
                    }
                }
                // Zero matches and several matches both fail. The message lists every candidate
                // member, one per line, or says no members found when the rendered list is empty,
                // and un.v1_2 is thrown.
                if (matching.size != 1) {
                    val rendered = members.joinToString("\n", transform = un.b_2.L)
                    val message = "Function '$name' (JVM signature: $signature) not resolved in $owner:" +
                            (if (rendered.length == 0) " no members found" else "\n" + rendered)
                    throw un.v1_2(message)
                }
                // single() cannot fail here, because the size was just checked to be 1.
                matching.single() as ao.x_2
            }

            23 -> {
                val type = secondary as un.r1_2
                val arguments = type.a.H0()
                // A type with no arguments returns an empty list before xm.m_2.a is ever called.
                if (arguments.isEmpty()) {
                    emptyList<KTypeProjection>()
                } else {
                    val parameterizedType = xm.m_2.a(xm.n_2.PUBLICATION, un.q1_2(type, 0))
                    val computeJavaType = primary as Function0<*>?
                    arguments.mapIndexed { index, projection ->
                        if (projection.d()) {
                            KTypeProjection.STAR
                        } else {
                            // When primary is null, no Java type is computed for the argument and
                            // un.r1_2 receives null.
                            val javaType = if (computeJavaType == null) null else un.o1_2(type, index, parameterizedType, 0)
                            val argumentType = un.r1_2(projection.a(), javaType)
                            when (projection.c()) {
                                pp.q1_2.INVARIANT -> rn.w_2.a(argumentType)
                                pp.q1_2.IN_VARIANCE -> KTypeProjection(rn.y_2.IN, argumentType)
                                pp.q1_2.OUT_VARIANCE -> KTypeProjection(rn.y_2.OUT, argumentType)
                            }
                        }
                    }
                }
            }

            24 -> {
                val annotationClass = secondary as Class<*>
                val values = primary as Map<*, *>
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                // Entries are rendered by vn.e_2.e, separated by a comma and a space, inside
                // parentheses, so a class with canonical name a.B and no values gives @a.B(). A
                // null canonical name is appended as the text null.
                values.entries.joinTo(builder, ", ", "(", ")", transform = vn.e_2.e)
                builder.toString()
            }

            25 -> {
                val settings = secondary as zn.g_2
                val module = settings.a
                val containing = settings.b.invoke(module) as ao.m_2
                val supertypes = listOf(module.p().e())
                val storageManager = primary as op.u_2
                val syntheticClass = do_.n_2(
                    containing,
                    zn.g_2.g,
                    ao.c0_2.ABSTRACT,
                    ao.h_2.INTERFACE,
                    supertypes,
                    storageManager
                )
                // H0 is called on the new class, with the zn.a_2 built over it, an empty set and
                // null, before the class is returned.
                syntheticClass.H0(zn.a_2(storageManager, syntheticClass), emptySet<Any>(), null)
                syntheticClass
            }

            26 -> {
                val builtIns = secondary as zn.k_2
                val builtInsModule = builtIns.k()
                val storageManager = primary as op.u_2
                zn.s_2(builtInsModule, storageManager, e2.a1_2(29, builtIns))
            }

            27 -> {
                val settings = secondary as zn.s_2
                tm.a_2.C(settings.g().a, zn.g_2.h, z8.n_2(primary as op.u_2, settings.g().a)).o()
            }

            else -> {
                val outer = secondary as mo.i_2
                val classDescriptor = primary as ao.g_2
                val resolverContext = outer.Q
                val components = resolverContext.b as lo.a_2
                // Every component of lo.a_2 is copied into a new instance except g, which is not
                // passed. The copy is then wrapped with the existing c and d in a new t.l_2.
                val replacedComponents = lo.a_2(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w
                )
                val childContext = t.l_2(
                    replacedComponents,
                    resolverContext.c as lo.i_2,
                    resolverContext.d as xm.k_2
                )
                // The result is a new mo.i_2 over that child context, taking r_3(), L and the
                // class descriptor from primary.
                mo.i_2(childContext, outer.r_3(), outer.L, classDescriptor)
            }
        }
    }
}
