/*
 * Emits one text-field decoration: a layout node measured by TextFieldLayoutMeasurePolicy that
 * holds an optional leading box, a label row and an optional trailing box. The children are tagged
 * with the strings "leadingIcon", "label" and "trailingIcon", and the measure policy finds them by
 * those tags, so a tag renamed here must also be renamed there. The outer modifier is built from
 * height and contentPadding. Leading content and the trailing icon are drawn with a color wrapped
 * by u0.i0_2.a.b and passed through rn.e0_2.c, while leadingIcon is called directly.
 */
package app.coroutines2

/**
 * leadingIcon and leadingContent are alternatives for the same slot; label is required and the
 * other three may be null.
 */
class TextFieldDecorationContent(
    val height: Float,
    val contentPadding: e0.i1_2,
    val leadingIcon: Function2<w0.n_2, Int, Unit>?,
    val leadingContent: Function2<w0.n_2, Int, Unit>?,
    val trailingIcon: Function2<w0.n_2, Int, Unit>?,
    val leadingContentColor: Long,
    val label: Function2<w0.n_2, Int, Unit>,
    val trailingContentColor: Long,
) : kn.r_2(2), Function2<w0.n_2, Int, Unit> {

    override fun invoke(composer: w0.n_2, changed: Int) {
        // Skips emission when changed masked by 3 equals 2 and B() reports true, after calling
        // P(); e.g. changed 6 reaches the B() check, while changed 7 never does.
        if ((changed and 3) == 2 && (composer as w0.r_2).B()) {
            composer.P()
            return
        }
        val modifierCompanion = i1.m_2.b
        // height goes in as the third argument of c_2.b, and that result is combined with
        // contentPadding by a_2.r; all three children are laid out within this modifier.
        val layoutModifier = androidx.compose.foundation.layout.a_2.r(
            androidx.compose.foundation.layout.c_2.b(modifierCompanion, 0.0f, height, 1),
            contentPadding,
        )
        val measurePolicy = TextFieldLayoutMeasurePolicy
        val composerImpl = composer as w0.r_2
        composerImpl.V(-1323940314)
        val keyHash = composerImpl.P
        val localMap = composerImpl.p()
        val nodeFactory = d2.k_2.b
        val materializer = androidx.compose.ui.layout.a_2.j(layoutModifier)
        // Computed once and checked before each of the up to four nodes emitted below.
        val hasApplier = composerImpl.a is w0.e_2
        if (!hasApplier) {
            kn.q_2.q()
        }
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.k0()
        }
        val setMeasurePolicy = d2.k_2.f
        rn.e0_2.Z(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocalMap = d2.k_2.e
        rn.e0_2.Z(composerImpl, localMap, setLocalMap)
        val setKeyHash = d2.k_2.i
        if (composerImpl.O || composerImpl.K() != keyHash) {
            d4.g_2.s(keyHash, composerImpl, keyHash, setKeyHash)
        }
        d4.g_2.r(0, materializer, w0.m2_2(composerImpl), composerImpl, 2058660585)
        composerImpl.V(651014416)
        val alignment = i1.a_2.w
        val leadingIcon = this.leadingIcon
        val leadingContent = this.leadingContent
        // The leading box exists if either slot is set; when both are set, leadingIcon wins and
        // leadingContent is not drawn.
        if (leadingIcon != null || leadingContent != null) {
            val leadingModifier = androidx.compose.ui.layout.a_2.i(modifierCompanion, "leadingIcon")
            composerImpl.V(733328855)
            val leadingPolicy = e0.s_2.c(alignment, false, composerImpl)
            composerImpl.V(-1323940314)
            val leadingKeyHash = composerImpl.P
            val leadingLocalMap = composerImpl.p()
            val leadingMaterializer = androidx.compose.ui.layout.a_2.j(leadingModifier)
            if (!hasApplier) {
                kn.q_2.q()
            }
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.k0()
            }
            rn.e0_2.Z(composerImpl, leadingPolicy, setMeasurePolicy)
            rn.e0_2.Z(composerImpl, leadingLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.K() != leadingKeyHash) {
                d4.g_2.s(leadingKeyHash, composerImpl, leadingKeyHash, setKeyHash)
            }
            d4.g_2.r(0, leadingMaterializer, w0.m2_2(composerImpl), composerImpl, 2058660585)
            if (leadingIcon != null) {
                composerImpl.V(1725997168)
                leadingIcon.invoke(composerImpl, 0)
                composerImpl.t(false)
            } else if (leadingContent != null) {
                composerImpl.V(1725997271)
                // leadingContent is drawn with leadingContentColor converted through o1.r_2, while
                // leadingIcon above gets no color.
                rn.e0_2.c(u0.i0_2.a.b(o1.r_2(leadingContentColor)), leadingContent, composerImpl, 0)
                composerImpl.t(false)
            } else {
                composerImpl.V(1725997533)
                composerImpl.t(false)
            }
            d4.g_2.B(composerImpl, false, true, false, false)
        }
        composerImpl.t(false)

        // The label row is always emitted, even without icons, because the measure policy looks up
        // the "label" tag with first and fails without it.
        val labelModifier = androidx.compose.foundation.layout.a_2.t(
            androidx.compose.ui.layout.a_2.i(modifierCompanion, "label"),
            u0.z_2.a,
            0,
        )
        val arrangement = e0.m_2.a
        val verticalAlignment = i1.a_2.Q
        composerImpl.V(693286680)
        val rowPolicy = e0.p1_2.a(arrangement, verticalAlignment, composerImpl)
        composerImpl.V(-1323940314)
        val labelKeyHash = composerImpl.P
        val labelLocalMap = composerImpl.p()
        val labelMaterializer = androidx.compose.ui.layout.a_2.j(labelModifier)
        if (!hasApplier) {
            kn.q_2.q()
        }
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.k0()
        }
        rn.e0_2.Z(composerImpl, rowPolicy, setMeasurePolicy)
        rn.e0_2.Z(composerImpl, labelLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.K() != labelKeyHash) {
            d4.g_2.s(labelKeyHash, composerImpl, labelKeyHash, setKeyHash)
        }
        d4.g_2.r(0, labelMaterializer, w0.m2_2(composerImpl), composerImpl, 2058660585)
        // label is invoked with changed 0, and so are both icon lambdas.
        label.invoke(composerImpl, 0)
        // These four closing calls end the label row; the leading and trailing boxes use the
        // single d4.g_2.B helper with the same false, true, false, false pattern.
        composerImpl.t(false)
        composerImpl.t(true)
        composerImpl.t(false)
        composerImpl.t(false)

        composerImpl.V(-313041442)
        val trailingIcon = this.trailingIcon
        // The trailing box is emitted only for a non-null trailingIcon, which is always drawn with
        // trailingContentColor.
        if (trailingIcon != null) {
            val trailingModifier = androidx.compose.ui.layout.a_2.i(modifierCompanion, "trailingIcon")
            composerImpl.V(733328855)
            val trailingPolicy = e0.s_2.c(alignment, false, composerImpl)
            composerImpl.V(-1323940314)
            val trailingKeyHash = composerImpl.P
            val trailingLocalMap = composerImpl.p()
            val trailingMaterializer = androidx.compose.ui.layout.a_2.j(trailingModifier)
            if (!hasApplier) {
                kn.q_2.q()
            }
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.k0()
            }
            rn.e0_2.Z(composerImpl, trailingPolicy, setMeasurePolicy)
            rn.e0_2.Z(composerImpl, trailingLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.K() != trailingKeyHash) {
                d4.g_2.s(trailingKeyHash, composerImpl, trailingKeyHash, setKeyHash)
            }
            d4.g_2.r(0, trailingMaterializer, w0.m2_2(composerImpl), composerImpl, 2058660585)
            rn.e0_2.c(u0.i0_2.a.b(o1.r_2(trailingContentColor)), trailingIcon, composerImpl, 0)
            d4.g_2.B(composerImpl, false, true, false, false)
        }
        // Closes the outer layout node; that node opened only the -1323940314 group and not
        // 733328855, and its closing flags differ from the box closings.
        d4.g_2.B(composerImpl, false, false, true, false)
    }
}
