/*
 * Packs six different composable bodies into one Function2 object: each constructor stores its
 * arguments in the same untyped fields and records a kind number, and renderContent switches on
 * that kind to cast the fields back and call the matching target. Kinds 0 to 4 forward straight to
 * the u2_2 owner's b, TextFieldScreen, StringItemScreen, SwitchRowScreen or SelectableMenuScreen.
 * Kind 5 builds three boxes inside a constraint scope: a first content box, a middle box that is
 * present only while visible, and a trailing content box. After those boxes it invokes a callback
 * if the scope's b value changed during the pass. invoke has no logic of its own and only forwards
 * to renderContent.
 */
package app.coroutines2

import constraints.ReferenceConstraints
import input.InputOptions
import menu.SelectableMenuScreen
import overlay.BaseConstraints
import overlay.EmptyClick
import selection.SelectionState
import stringitem.StringItemScreen
import switchrow.SwitchRowScreen
import textfield.TextFieldScreen

/**
 * One instance serves a single kind for its whole life, because every field is a val set once by
 * the constructor that was used.
 */
class DecoratedContentLambda : kn.r_2, Function2<w0.n_2, Int, Unit> {
    /**
     * Selects the renderContent branch: the typed constructors set 0 to 4 and the scope
     * constructor sets 5, which falls into the else branch.
     */
    val kind: Int
    /**
     * First argument of each kind: the u2_2 owner for 0, a title string for 1 to 3, the
     * SelectionState for 4 and the e3.x_2 scope for 5.
     */
    val subject: Any?
    val content: Any?
    val visible: Boolean
    /**
     * Holds the i1.p_2 modifier for kinds 0 to 4, but for kind 5 it holds the content drawn in the
     * first box.
     */
    val slot: Any?
    val flags: Int
    /**
     * Holds the u0.o2_2 style for 0, onClick for 1, onChange for 2 and 3, onDismiss for 4, and the
     * content of the third box for 5.
     */
    val trailing: Any?
    val changed: Int

    /**
     * Kind 5: here changed comes second rather than next to flags, and content keeps
     * onHelpersChanged, which renderContent calls after the boxes when the scope's b value moved.
     */
    constructor(
        scope: e3.x_2,
        changed: Int,
        onHelpersChanged: Function0<*>,
        visible: Boolean,
        firstContent: jn.l_2,
        flags: Int,
        secondContent: jn.l_2,
    ) : super(2) {
        kind = 5
        subject = scope
        content = onHelpersChanged
        this.visible = visible
        slot = firstContent
        this.flags = flags
        trailing = secondContent
        this.changed = changed
    }

    /**
     * Kind 1, forwarded to TextFieldScreen.showTextField; content keeps the item list.
     */
    constructor(
        title: String,
        items: List<*>,
        visible: Boolean,
        onClick: Function0<*>,
        modifier: i1.p_2,
        changed: Int,
        flags: Int,
    ) : super(2) {
        kind = 1
        subject = title
        content = items
        this.visible = visible
        trailing = onClick
        slot = modifier
        this.changed = changed
        this.flags = flags
    }

    /**
     * Kind 3, forwarded to SwitchRowScreen.showSwitchRow; content is onClick and trailing is
     * onChange.
     */
    constructor(
        title: String,
        onClick: Function0<*>,
        onChange: Function1<*, *>,
        modifier: i1.p_2,
        visible: Boolean,
        changed: Int,
        flags: Int,
    ) : super(2) {
        kind = 3
        subject = title
        content = onClick
        trailing = onChange
        slot = modifier
        this.visible = visible
        this.changed = changed
        this.flags = flags
    }

    /**
     * Kind 2, forwarded to StringItemScreen.showStringItem; content is the InputOptions.
     */
    constructor(
        title: String,
        visible: Boolean,
        options: InputOptions,
        onChange: Function1<*, *>,
        modifier: i1.p_2,
        changed: Int,
        flags: Int,
    ) : super(2) {
        kind = 2
        subject = title
        this.visible = visible
        content = options
        trailing = onChange
        slot = modifier
        this.changed = changed
        this.flags = flags
    }

    /**
     * Kind 0, forwarded to the owner's b; content is the u0.g3_2 state and trailing is the style.
     */
    constructor(
        owner: u0.u2_2,
        state: u0.g3_2,
        modifier: i1.p_2,
        style: u0.o2_2,
        visible: Boolean,
        changed: Int,
        flags: Int,
    ) : super(2) {
        kind = 0
        subject = owner
        content = state
        slot = modifier
        trailing = style
        this.visible = visible
        this.changed = changed
        this.flags = flags
    }

    /**
     * Kind 4, forwarded to SelectableMenuScreen.showSelectableMenu; content is onSelect and
     * trailing is onDismiss.
     */
    constructor(
        state: SelectionState,
        visible: Boolean,
        onSelect: Function1<*, *>,
        modifier: i1.p_2,
        onDismiss: Function1<*, *>,
        changed: Int,
        flags: Int,
    ) : super(2) {
        kind = 4
        subject = state
        this.visible = visible
        content = onSelect
        slot = modifier
        trailing = onDismiss
        this.changed = changed
        this.flags = flags
    }

    /**
     * The casts hold because each kind number is set only by the constructor that stores the
     * matching types, so a change to a constructor's field assignments needs the same change in
     * its branch here.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: w0.n_2, changedBits: Int) {
        when (kind) {
            // Every forwarding branch passes the stored changed with bit 0 forced on through
            // w0.t_2.m, e.g. changed 4 becomes 5 and 5 stays 5, and passes flags unchanged;
            // changedBits from the caller is not used in these branches.
            0 -> {
                (subject as u0.u2_2).b(
                    content as u0.g3_2,
                    slot as i1.p_2,
                    trailing as u0.o2_2,
                    visible,
                    composer,
                    w0.t_2.m(changed or 0x1),
                    flags,
                )
            }

            1 -> {
                TextFieldScreen.showTextField(
                    subject as String,
                    content as List<*>,
                    visible,
                    trailing as Function0<*>,
                    slot as i1.p_2,
                    composer,
                    w0.t_2.m(changed or 0x1),
                    flags,
                )
            }

            2 -> {
                StringItemScreen.showStringItem(
                    subject as String,
                    visible,
                    content as InputOptions,
                    trailing as Function1<*, *>,
                    slot as i1.p_2,
                    composer,
                    w0.t_2.m(changed or 0x1),
                    flags,
                )
            }

            // Argument order differs per target: the switch row takes visible after the modifier,
            // so each branch must follow its own target's parameter order.
            3 -> {
                SwitchRowScreen.showSwitchRow(
                    subject as String,
                    content as Function0<*>,
                    trailing as Function1<*, *>,
                    slot as i1.p_2,
                    visible,
                    composer,
                    w0.t_2.m(changed or 0x1),
                    flags,
                )
            }

            4 -> {
                SelectableMenuScreen.showSelectableMenu(
                    subject as SelectionState,
                    visible,
                    content as Function1<*, *>,
                    slot as i1.p_2,
                    trailing as Function1<*, *>,
                    composer,
                    w0.t_2.m(changed or 0x1),
                    flags,
                )
            }

            else -> {
                // Only kind 5 checks for skipping: the test passes when changedBits masked with
                // 0xb equals 2, e.g. 2 or 6 pass while 3 or 10 do not. It then calls P() and
                // returns without emitting anything, but only if the composer's B() is true.
                if (((changedBits and 0xb) xor 0x2) == 0) {
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                val scope = subject as e3.x_2
                // Read before scope.g() and f() are called, so anything those calls or the box
                // contents do to b counts as a change in the check at the end.
                val previousHelpersHash = scope.b
                scope.g()
                val references = scope.f()
                // The three references from f() anchor the first, middle and third boxes; the
                // middle and third constraints are both built from firstRef.
                val firstRef = references.h()
                val secondRef = references.k()
                val thirdRef = references.l()
                val visible = this.visible
                // The target is 0 while visible and 1 otherwise; the third box uses the reverse
                // pair, so exactly one of the two outer boxes has target 1.
                val firstAlpha = z.j_2.b(if (visible) 0.0f else 1.0f, null, null, composer, 0, 30)
                val alignment = i1.a_2.w
                val modifierCompanion = i1.m_2.b
                // The first box is anchored to firstRef with the fixed BaseConstraints and
                // receives the current firstAlpha value as a float.
                val firstModifier = androidx.compose.ui.draw.a_2.a(
                    e3.x_2.d(modifierCompanion, firstRef, BaseConstraints),
                    (firstAlpha.value as Number).toFloat(),
                )
                val composerImpl = composer as w0.r_2
                composerImpl.V(733328855)
                val firstPolicy = e0.s_2.c(alignment, false, composerImpl)
                composerImpl.V(-1323940314)
                val firstKeyHash = composerImpl.P
                val firstLocalMap = composerImpl.p()
                val nodeFactory = d2.k_2.b
                val firstMaterializer = androidx.compose.ui.layout.a_2.j(firstModifier)
                // Computed once and reused before each of the three box nodes.
                val hasApplier = composerImpl.a is w0.e_2
                if (!hasApplier) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                val helpersScope: e3.t_2 = scope
                // Takes the nodeFactory path when O is set and calls k0() otherwise; the same
                // branch and setters repeat for every box in this method.
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = d2.k_2.f
                rn.e0_2.Z(composerImpl, firstPolicy, setMeasurePolicy)
                val setLocalMap = d2.k_2.e
                rn.e0_2.Z(composerImpl, firstLocalMap, setLocalMap)
                val setKeyHash = d2.k_2.i
                // The key hash is written only when O is set or the value read back by K() differs
                // from firstKeyHash, so an unchanged box skips the write.
                if (composerImpl.O || composerImpl.K() != firstKeyHash) {
                    d4.g_2.s(firstKeyHash, composerImpl, firstKeyHash, setKeyHash)
                }
                d4.g_2.r(0, firstMaterializer, w0.m2_2(composerImpl), composerImpl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val firstContent = slot as jn.l_2
                // The first content receives 6 combined with flags shifted right by 3 and masked
                // with 0x70, e.g. flags 0x380 gives 0x76.
                firstContent.h(boxScope, composerImpl, 6 or ((flags shr 3) and 0x70))
                composerImpl.t(false)
                composerImpl.t(true)
                composerImpl.t(false)
                composerImpl.t(false)
                composerImpl.V(-2011443869)
                // Sentinel compared by identity with the K() results below; a match makes the code
                // build a new value instead of reusing the stored one.
                val empty = w0.m_2.d
                if (visible) {
                    // The middle box only exists while visible and swallows clicks
                    composerImpl.V(1157296644)
                    val firstRefChanged = composerImpl.g(firstRef)
                    var secondConstraints = composerImpl.K()
                    // Rebuilt only when firstRef changed or the sentinel came back, then stored
                    // through h0 so the next pass reuses it; this box passes 14 to
                    // ReferenceConstraints, while the third box passes 15.
                    if (firstRefChanged || secondConstraints === empty) {
                        secondConstraints = ReferenceConstraints(firstRef, 14)
                        composerImpl.h0(secondConstraints)
                    }
                    composerImpl.t(false)
                    val secondBase = e3.x_2.d(modifierCompanion, secondRef, secondConstraints as Function1<*, *>)
                    composerImpl.V(-492369756)
                    val remembered = composerImpl.K()
                    // Reuses the value read from K() unless it is the sentinel, in which case a
                    // new one comes from a0.t_2.d.
                    val interactionSource = if (remembered === empty) a0.t_2.d(composerImpl) else remembered
                    composerImpl.t(false)
                    val secondModifier = androidx.compose.foundation.a_2.i(
                        secondBase,
                        interactionSource as d0.n_2,
                        null,
                        false,
                        null,
                        EmptyClick,
                        28,
                    )
                    composerImpl.V(733328855)
                    // Uses alignment i1.a_2.d, while the first and third boxes share alignment w.
                    val secondPolicy = e0.s_2.c(i1.a_2.d, false, composerImpl)
                    composerImpl.V(-1323940314)
                    val secondKeyHash = composerImpl.P
                    val secondLocalMap = composerImpl.p()
                    val secondMaterializer = androidx.compose.ui.layout.a_2.j(secondModifier)
                    if (!hasApplier) {
                        kn.q_2.q()
                    }
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    rn.e0_2.Z(composerImpl, secondPolicy, setMeasurePolicy)
                    rn.e0_2.Z(composerImpl, secondLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.K() != secondKeyHash) {
                        d4.g_2.s(secondKeyHash, composerImpl, secondKeyHash, setKeyHash)
                    }
                    d4.g_2.r(0, secondMaterializer, w0.m2_2(composerImpl), composerImpl, 2058660585)
                    // Closes the middle box's groups with one helper call, using the same false,
                    // true, false, false pattern as the four separate t calls after the first box.
                    d4.g_2.B(composerImpl, false, true, false, false)
                }
                composerImpl.t(false)
                val thirdAlpha = z.j_2.b(if (visible) 1.0f else 0.0f, null, null, composerImpl, 0, 30)
                composerImpl.V(1157296644)
                // The third box repeats the remembered-constraint pattern in its own group, so its
                // ReferenceConstraints is rebuilt under the same conditions as the middle one.
                val firstRefChanged = composerImpl.g(firstRef)
                var thirdConstraints = composerImpl.K()
                if (firstRefChanged || thirdConstraints === empty) {
                    thirdConstraints = ReferenceConstraints(firstRef, 15)
                    composerImpl.h0(thirdConstraints)
                }
                composerImpl.t(false)
                val thirdModifier = androidx.compose.ui.draw.a_2.a(
                    e3.x_2.d(modifierCompanion, thirdRef, thirdConstraints as Function1<*, *>),
                    (thirdAlpha.value as Number).toFloat(),
                )
                composerImpl.V(733328855)
                val thirdPolicy = e0.s_2.c(alignment, false, composerImpl)
                composerImpl.V(-1323940314)
                val thirdKeyHash = composerImpl.P
                val thirdLocalMap = composerImpl.p()
                val thirdMaterializer = androidx.compose.ui.layout.a_2.j(thirdModifier)
                if (!hasApplier) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                rn.e0_2.Z(composerImpl, thirdPolicy, setMeasurePolicy)
                rn.e0_2.Z(composerImpl, thirdLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.K() != thirdKeyHash) {
                    d4.g_2.s(thirdKeyHash, composerImpl, thirdKeyHash, setKeyHash)
                }
                // Right after this call the trailing content is drawn with 6 combined with flags
                // masked by 0x70 and not shifted, e.g. flags 0x380 gives 6 and flags 0x30 gives
                // 0x36.
                d4.g_2.r(0, thirdMaterializer, w0.m2_2(composerImpl), composerImpl, 2058660585)
                (trailing as jn.l_2).h(boxScope, composerImpl, 6 or (flags and 0x70))
                composerImpl.t(false)
                // Closes the third box; the callback check that follows runs only after all three
                // boxes have been emitted.
                d4.g_2.A(composerImpl, true, false, false)
                // Notify when the constraint helpers changed during this pass
                if (helpersScope.b != previousHelpersHash) {
                    (content as Function0<*>).invoke()
                }
                return
            }
        }
    }

    /**
     * Callers enter here, and the composer and changedBits pass to renderContent in the same
     * order.
     */
    override fun invoke(composer: w0.n_2, changedBits: Int) {
        renderContent(composer, changedBits)
    }
}
