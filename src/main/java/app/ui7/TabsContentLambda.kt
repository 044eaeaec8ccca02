package app.ui7

import app.fasting.complete.FastingMood
import androidx.compose.ui.semantics.semantics
import app.fasting.theme.LocalFastingExtraColors
import app.fasting.typography.FastingExtraColorSchema
import app.ui.BundlingScreens
import app.ui.components.ContentSection
import app.ui.components.ContentWrapper
import app.ui4.SectionWrapper
import app.ui5.ListWrapper

/**
 * Renders one of several composables, chosen by caseIndex. Case 0 lays out one BottomNavItem per
 * FastingMood. Every other value forwards the same arguments to a wrapper composable.
 */
class TabsContentLambda : kotlin.jvm.internal.Lambda<Unit>, Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @JvmField
    val caseIndex: Int
    @JvmField
    val modifier: androidx.compose.ui.Modifier
    @JvmField
    val changed: Int
    @JvmField
    val selectedIndex: Int
    @JvmField
    val onSelect: Function1<Any?, Unit>

    /**
     * This constructor always sets caseIndex to 0, so it can only produce the mood item list.
     */
    constructor(changed: Int, selectedIndex: Int, modifier: androidx.compose.ui.Modifier, onSelect: Function1<Any?, Unit>) : super(2) {
        this.caseIndex = 0
        this.modifier = modifier
        this.changed = changed
        this.selectedIndex = selectedIndex
        this.onSelect = onSelect
    }

    constructor(
        onSelect: Function1<Any?, Unit>,
        modifier: androidx.compose.ui.Modifier,
        changed: Int,
        selectedIndex: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.onSelect = onSelect
        this.modifier = modifier
        this.changed = changed
        this.selectedIndex = selectedIndex
    }

    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        when (this.caseIndex) {
            0 -> {
                // When the masked flag bits equal 2 and B() reports true, P() is called and
                // nothing is emitted for this pass.
                if ((flags and 0xb) == 2) {
                    val skipComposer = composer as androidx.compose.runtime.Composer
                    if (skipComposer.skipping) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val arrangement: e0.e_2 = e0.m_2.g
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy: b2.n0_2 = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Top, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val nodeFactory: d2.j_2 = androidx.compose.ui.node.ComposeUiNode.Constructor
                val content: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
                val contentFlags = (((((((changed shr 9) and 0xe) or 0x30) shl 3) and 0x70) shl 9) and 0x1c00) or 6
                // Composition goes no further unless the applier is a androidx.compose.runtime.Applier.
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash: d2.i_2 = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on first insertion, or when the stored value no longer
                // matches compositeKeyHash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                app.util.sparse.ViewStringUtils.invokeAndStartGroup((contentFlags shr 3) and 0x70, content, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
                composerImpl.startReplaceableGroup(-1582059717)
                // Items follow FastingMood declaration order, and selectedIndex is compared with
                // that position. An index outside the range selects no item.
                val moods = FastingMood.values()
                var index = 0
                for (mood in moods) {
                    val nextIndex = index + 1
                    val selected = index == selectedIndex
                    val color: Long
                    if (selected) {
                        // Each branch opens its own group key so that switching selection does not
                        // mix their slots.
                        composerImpl.startReplaceableGroup(-1795161075)
                        color = androidx.compose.material3.MaterialTheme.colorScheme.primary
                        composerImpl.endReplaceableGroup()
                    } else {
                        composerImpl.startReplaceableGroup(-1795161036)
                        androidx.compose.material3.MaterialTheme.colorScheme
                        // Only unselected items read LocalFastingExtraColors. A screen where every
                        // item is selected never reaches this throw.
                        val extraColors = composerImpl.consume(LocalFastingExtraColors) as? FastingExtraColorSchema
                        if (extraColors == null) {
                            throw IllegalStateException(
                                "No instance of " +
                                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FastingExtraColorSchema::class.java).f() +
                                    " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        }
                        composerImpl.endReplaceableGroup()
                        color = extraColors.inactiveColor
                    }
                    val modifierCompanion: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
                    // Boxed so that the Object overload of changed() is used
                    val selectedBoxed: Any = selected
                    composerImpl.startReplaceableGroup(1157296644)
                    // The semantics block is cached in a slot. It is rebuilt only when selected
                    // changes or the slot is still empty.
                    val selectedChanged = composerImpl.changed(selectedBoxed)
                    var semanticsBlock = composerImpl.rememberedValue()
                    val empty: androidx.compose.runtime.Composer.Companion = androidx.compose.runtime.Composer.Empty
                    if (selectedChanged || semanticsBlock === empty) {
                        semanticsBlock = k0.a_2(1, selected)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    composerImpl.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val itemModifier: androidx.compose.ui.Modifier =
                        modifierCompanion.semantics(false, semanticsBlock as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>)
                    composerImpl.startReplaceableGroup(511388516)
                    // This uses `or` rather than `||`, so both change checks always run and each
                    // one stays in step with its own slot.
                    val clickChanged = composerImpl.changed(onSelect) or composerImpl.changed(mood)
                    var clickBlock = composerImpl.rememberedValue()
                    if (clickChanged || clickBlock === empty) {
                        clickBlock = jo.b_2(onSelect, 17, mood)
                        composerImpl.updateRememberedValue(clickBlock)
                    }
                    composerImpl.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    BundlingScreens.BottomNavItem(
                        mood,
                        clickBlock as Function0<Unit>,
                        selected,
                        color,
                        itemModifier,
                        composerImpl,
                        0,
                        0
                    )
                    index = nextIndex
                }
                app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, false, true, false)
                composerImpl.endReplaceableGroup()
            }
            // Cases 1 to 4 and any other value pass changed with its lowest bit set.
            1 -> BundlingScreens.ScreenContentWrapper(
                onSelect,
                modifier,
                composer,
                androidx.compose.runtime.updateChangedFlags(changed or 1),
                selectedIndex
            )
            2 -> ContentSection(
                onSelect,
                modifier,
                composer,
                androidx.compose.runtime.updateChangedFlags(changed or 1),
                selectedIndex
            )

            3 -> SectionWrapper(
                onSelect,
                modifier,
                composer,
                androidx.compose.runtime.updateChangedFlags(changed or 1),
                selectedIndex
            )

            4 -> ContentWrapper(
                onSelect,
                modifier,
                composer,
                androidx.compose.runtime.updateChangedFlags(changed or 1),
                selectedIndex
            )

            else -> ListWrapper(
                onSelect,
                modifier,
                composer,
                androidx.compose.runtime.updateChangedFlags(changed or 1),
                selectedIndex
            )
        }
    }
}
