/*
 * Draws one weekday entry as a column: a spacer, the day-of-week label, a spacer, the day-of-month
 * number, a spacer, and a small childless row that shows only its background color. Text color
 * comes from theme colors chosen by variant and by the item's isToday and isAvailable flags. The
 * row tint depends on isToday and hasData. Both labels read FastingExtraTypography from
 * ExtendedThemeKey.local and throw when it is absent. invoke casts its two arguments and calls
 * content, which closes the row before the column.
 */
package app.ui7

import app.composeutil.GroupHelpers
import app.fasting.typography.FastingExtraTypography
import app.journal.JournalDayOfWeek
import app.shared.SharedHelpers
import app.theme.ExtendedThemeKey
import app.ui.BundlingScreens
import app.coroutines2.m4_2
import w0.n_2

class SummaryRowContent(
    val item: JournalDayOfWeek,
    val variant: Int,
) : kn.r_2(2), Function2<Any?, Any?, Any?> {

    /**
     * Every item field is read on each drawing pass; variant only changes which colors and group
     * keys are used.
     */
    fun content(composer: n_2, changed: Int) {
        val rowAlignment = i1.a_2.M
        val columnAlignment = i1.a_2.Z
        val modifier = i1.m_2.b
        // If changed masked with 0xb equals 2 and B() returns true, P() runs and the method
        // returns before any layout is emitted.
        if ((changed and 0xb) == 2) {
            val skipping = composer as w0.r_2
            if (skipping.B()) {
                skipping.P()
                return
            }
        }
        val impl = composer as w0.r_2

        // Column holding the day labels and the indicator row
        impl.V(-483455358)
        val columnPolicy = e0.z_2.a(e0.m_2.c, columnAlignment, impl)
        impl.V(-1323940314)
        val columnHash = impl.P
        val columnLocals = impl.p()
        val nodeFactory = d2.k_2.b
        val columnContent = androidx.compose.ui.layout.a_2.j(modifier)
        // Computed once and reused for the inner row, so impl.a is checked only here.
        val hasApplier = impl.a is w0.e_2
        if (!hasApplier) {
            kn.q_2.q()
        }
        impl.Y()
        if (impl.O) {
            impl.o(nodeFactory)
        } else {
            impl.k0()
        }
        // These setters are kept in locals because the row below applies them in the same order.
        val setPolicy = d2.k_2.f
        rn.e0_2.Z(impl, columnPolicy, setPolicy)
        val setLocals = d2.k_2.e
        rn.e0_2.Z(impl, columnLocals, setLocals)
        val setHash = d2.k_2.i
        if (impl.O || impl.K() != columnHash) {
            GroupHelpers.updateCompositeHash(columnHash, impl, columnHash, setHash)
        }
        SharedHelpers.materializeContent(impl, columnContent, impl, 0, 2058660585)

        // The spacer before the label passes 6 as its first argument, while the two later spacers
        // pass 4.
        BundlingScreens.VerticalSpacer(6, null, impl, 6, 2)
        // Variant 0 has three cases: today uses color b, an unavailable day uses color a passed
        // through o1.r_2.b with 0.5f, and any other day uses a. Variant 1 ignores isAvailable, so
        // an unavailable day there gets plain a. Each branch passes its own key to V and calls
        // t(false) before yielding the color.
        val textColor = if (variant == 0) {
            if (item.isToday) {
                impl.V(1274822785)
                val color = u0.e1_2.c(impl).b
                impl.t(false)
                color
            } else if (!item.isAvailable) {
                impl.V(1274822875)
                val color = o1.r_2.b(u0.e1_2.c(impl).a, 0.5f)
                impl.t(false)
                color
            } else {
                impl.V(1274822948)
                val color = u0.e1_2.c(impl).a
                impl.t(false)
                color
            }
        } else {
            if (item.isToday) {
                impl.V(-1149007150)
                val color = u0.e1_2.c(impl).b
                impl.t(false)
                color
            } else {
                impl.V(-1149007069)
                val color = u0.e1_2.c(impl).a
                impl.t(false)
                color
            }
        }

        val dayOfWeek = item.dayOfWeek
        u0.e1_2.f(impl)
        val typographyLocal = ExtendedThemeKey.local
        // The as? cast turns both a missing value and a value of another type into the
        // IllegalStateException; the same lookup is repeated for the day-of-month label.
        val weekTypography = impl.m(typographyLocal) as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The day-of-week text uses the label style, and the number below uses bodyBold; both are
        // drawn in textColor.
        m4_2.b(dayOfWeek, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            weekTypography.label, impl, 0, 0, 65530)
        BundlingScreens.VerticalSpacer(4, null, impl, 6, 2)

        val dayOfMonth = item.dayOfMonth.toString()
        u0.e1_2.f(impl)
        val monthTypography = impl.m(typographyLocal) as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        m4_2.b(dayOfMonth, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            monthTypography.bodyBold, impl, 0, 0, 65530)
        BundlingScreens.VerticalSpacer(4, null, impl, 6, 2)

        // Indicator row, tinted when the day has data
        val indicatorModifier = androidx.compose.foundation.layout.c_2.l(modifier, indicatorSize)
        val hasData = item.hasData
        // Color p (today) or a (any other day) is paired with alphaOffset 0.2 when hasData is true
        // and with brushOffset 0 otherwise. For example, today without data gives (p, 0f), and
        // another day with data gives (a, 0.2f). The key passed to V changes with variant even
        // though the color does not.
        val backgroundColor = if (item.isToday) {
            impl.V(if (variant == 0) 1274823651 else -1149006318)
            val color = o1.r_2.b(u0.e1_2.c(impl).p, if (hasData) alphaOffset else brushOffset)
            impl.t(false)
            color
        } else {
            impl.V(if (variant == 0) 1274823875 else -1149006094)
            val color = o1.r_2.b(u0.e1_2.c(impl).a, if (hasData) alphaOffset else brushOffset)
            impl.t(false)
            color
        }
        // The row is sized by indicatorModifier and painted with backgroundColor and l0.f_2.a;
        // with no children, it shows only that color.
        val rowModifier = androidx.compose.foundation.a_2.e(indicatorModifier, backgroundColor, l0.f_2.a)
        impl.V(693286680)
        val rowPolicy = e0.p1_2.a(e0.m_2.a, rowAlignment, impl)
        impl.V(-1323940314)
        val rowHash = impl.P
        val rowLocals = impl.p()
        val rowContent = androidx.compose.ui.layout.a_2.j(rowModifier)
        // Reuses the applier check made for the column.
        if (!hasApplier) {
            kn.q_2.q()
        }
        impl.Y()
        if (impl.O) {
            impl.o(nodeFactory)
        } else {
            impl.k0()
        }
        rn.e0_2.Z(impl, rowPolicy, setPolicy)
        rn.e0_2.Z(impl, rowLocals, setLocals)
        if (impl.O || impl.K() != rowHash) {
            GroupHelpers.updateCompositeHash(rowHash, impl, rowHash, setHash)
        }
        // The row materializes with nothing inside it.
        SharedHelpers.materializeContent(impl, rowContent, impl, 0, 2058660585)
        // The first call pairs with the row and the second with the column, closing them in the
        // reverse of the order they were opened.
        GroupHelpers.endGroups(impl, false, true, false, false)
        GroupHelpers.endGroups(impl, false, true, false, false)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1 as n_2, (p2 as Number).toInt())
        return Unit
    }

    /**
     * indicatorSize is passed with the base modifier to c_2.l to build the row's modifier, and the
     * two offsets are the second argument of o1.r_2.b for the row tint.
     */
    companion object {
        private const val alphaOffset = 0.2f
        private const val brushOffset = 0f
        private const val indicatorSize = 4
    }
}
