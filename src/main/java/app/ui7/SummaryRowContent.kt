package app.ui7

import app.composeutil.GroupHelpers
import app.fasting.typography.FastingExtraTypography
import app.journal.JournalDayOfWeek
import app.common.SharedHelpers
import app.theme.ExtendedThemeKey
import app.ui.BundlingScreens
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

/**
 * Stacks a spacer, the weekday, the day of month and an indicator row sized by indicatorSize (4)
 * in one column.
 */
class SummaryRowContent(
    val item: JournalDayOfWeek,
    val variant: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun content(composer: Composer, changed: Int) {
        val rowAlignment = androidx.compose.ui.Alignment.Top
        val columnAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        val modifier = androidx.compose.ui.Modifier
        // The body is skipped only when changed and 0xb equals 2 and B() also returns true; then
        // P() is called and nothing is emitted.
        if ((changed and 0xb) == 2) {
            val skipping = composer as androidx.compose.runtime.Composer
            if (skipping.skipping) {
                skipping.skipToGroupEnd()
                return
            }
        }
        val impl = composer as androidx.compose.runtime.Composer

        // Column holding the day labels and the indicator row
        impl.startReplaceableGroup(-483455358)
        val columnPolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, columnAlignment, impl)
        impl.startReplaceableGroup(-1323940314)
        val columnHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
        val columnContent = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
        val hasApplier = impl.applier is androidx.compose.runtime.Applier
        if (!hasApplier) {
            androidx.compose.runtime.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setPolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        androidx.compose.runtime.Updater(impl).set(columnPolicy, setPolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        androidx.compose.runtime.Updater(impl).set(columnLocals, setLocals)
        val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The hash is written only on the O path or when K() differs from columnHash; the row
        // repeats the same check.
        if (impl.inserting || impl.rememberedValue() != columnHash) {
            GroupHelpers.updateCompositeHash(columnHash, impl, columnHash, setHash)
        }
        SharedHelpers.materializeContent(impl, columnContent, impl, 0, 2058660585)

        BundlingScreens.VerticalSpacer(6, null, impl, 6, 2)
        // Variant 0 dims unavailable days by 0.5; other variants check only isToday.
        val textColor = if (variant == 0) {
            if (item.isToday) {
                impl.startReplaceableGroup(1274822785)
                val color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary
                impl.endReplaceableGroup()
                color
            } else if (!item.isAvailable) {
                impl.startReplaceableGroup(1274822875)
                val color = o1.r_2.b(androidx.compose.material3.MaterialTheme.colorScheme.primary, 0.5f)
                impl.endReplaceableGroup()
                color
            } else {
                impl.startReplaceableGroup(1274822948)
                val color = androidx.compose.material3.MaterialTheme.colorScheme.primary
                impl.endReplaceableGroup()
                color
            }
        } else {
            if (item.isToday) {
                impl.startReplaceableGroup(-1149007150)
                val color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary
                impl.endReplaceableGroup()
                color
            } else {
                impl.startReplaceableGroup(-1149007069)
                val color = androidx.compose.material3.MaterialTheme.colorScheme.primary
                impl.endReplaceableGroup()
                color
            }
        }

        val dayOfWeek = item.dayOfWeek
        androidx.compose.material3.MaterialTheme.typography
        val typographyLocal = ExtendedThemeKey.local
        // Throws when ExtendedThemeKey.local holds no FastingExtraTypography; the lookup repeats
        // for the day-of-month label.
        val weekTypography = impl.consume(typographyLocal) as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(dayOfWeek, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            weekTypography.label, impl, 0, 0, 65530)
        BundlingScreens.VerticalSpacer(4, null, impl, 6, 2)

        val dayOfMonth = item.dayOfMonth.toString()
        androidx.compose.material3.MaterialTheme.typography
        val monthTypography = impl.consume(typographyLocal) as? FastingExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(dayOfMonth, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            monthTypography.bodyBold, impl, 0, 0, 65530)
        BundlingScreens.VerticalSpacer(4, null, impl, 6, 2)

        // Indicator row, tinted when the day has data
        val indicatorModifier = modifier.size(Dp(indicatorSize))
        val hasData = item.hasData
        // Today tints from palette p and other days from a; the factor is alphaOffset (0.2) with
        // data and brushOffset (0) without.
        val backgroundColor = if (item.isToday) {
            impl.startReplaceableGroup(if (variant == 0) 1274823651 else -1149006318)
            val color = o1.r_2.b(androidx.compose.material3.MaterialTheme.colorScheme.surface, if (hasData) alphaOffset else brushOffset)
            impl.endReplaceableGroup()
            color
        } else {
            impl.startReplaceableGroup(if (variant == 0) 1274823875 else -1149006094)
            val color = o1.r_2.b(androidx.compose.material3.MaterialTheme.colorScheme.primary, if (hasData) alphaOffset else brushOffset)
            impl.endReplaceableGroup()
            color
        }
        val rowModifier = androidx.compose.foundation.a_2.e(indicatorModifier, backgroundColor, l0.f_2.a)
        impl.startReplaceableGroup(693286680)
        val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, rowAlignment, impl, 0)
        impl.startReplaceableGroup(-1323940314)
        val rowHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalMap
        val rowContent = androidx.compose.ui.layout.modifierMaterializerOf(rowModifier)
        // hasApplier was computed for the column and is reused, so both nodes rely on the same
        // applier check.
        if (!hasApplier) {
            androidx.compose.runtime.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        androidx.compose.runtime.Updater(impl).set(rowPolicy, setPolicy)
        androidx.compose.runtime.Updater(impl).set(rowLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != rowHash) {
            GroupHelpers.updateCompositeHash(rowHash, impl, rowHash, setHash)
        }
        SharedHelpers.materializeContent(impl, rowContent, impl, 0, 2058660585)
        // One endGroups call for each layout opened above, row first, then column.
        GroupHelpers.endGroups(impl, false, true, false, false)
        GroupHelpers.endGroups(impl, false, true, false, false)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be Composer and p2 a Number, or the casts throw.
        content(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    companion object {
        private const val alphaOffset = 0.2f
        private const val brushOffset = 0f
        private const val indicatorSize = 4
    }
}
