/*
 * Composes one of two layouts, chosen by `kind`, from an icon resource id, a flags integer and two
 * strings. Kind 0 builds a full-width constraint layout whose children come from an
 * `IconLabelRowContent` lambda, which receives the icon, flags, title and subtitle. Any other kind
 * builds a padded box holding an edit icon next to a column made of a 56.dp image, the title and
 * the subtitle. The object is itself a `(Composer, Int) -> Unit`, and `invoke` forwards to
 * `render`. `render` writes groups and nodes directly through the `Composer`, so every start call
 * must be matched by its end call in reverse order.
 */
package app.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import common.VerticalSpacer
import app.fasting.typography.FastingExtraColorSchema
import app.fasting.typography.FastingExtraTypography
import fasteasy.dailyburn.fastingtracker.R
import kotlin.jvm.internal.Lambda
import themelocals.LocalExtendedColors
import themelocals.LocalExtendedTypography

/**
 * `kind` only selects the branch and is never passed on. The other constructor values are read
 * during each render and reach the child content or the image and text calls.
 */
class IconLabelRow(
    val iconRes: Int,
    val flags: Int,
    val kind: Int,
    val title: String,
    val subtitle: String,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    fun render(composer: Composer, changed: Int) {
        // `noChange` is passed as the changed mask to both modifier materializers below.
        val noChange = 0
        val modifierCompanion = Modifier
        when (kind) {
            0 -> {
                // The whole group is skipped, keeping the UI already emitted, only when the bits
                // of `changed` kept by masking with 11 equal 2 and the composer reports skipping.
                // For example, `changed` = 2 gives 2 and can skip, while `changed` = 3 gives 3 and
                // always recomposes.
                if (changed and 11 == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The full-width modifier with 16.dp horizontal and 12.dp vertical padding is the
                // only modifier given to the constraint layout.
                val modifier = modifierCompanion.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 12.dp)
                val iconRes = this.iconRes
                val flags = this.flags
                val title = this.title
                val subtitle = this.subtitle

                // Inlined ConstraintLayout: remembered measurer, scope and remeasure flag
                composer.startReplaceableGroup(-270267587)
                // Each of the three nested groups reads its slot and only creates and stores a new
                // object when the slot holds `Composer.Empty`. Later recompositions therefore
                // reuse the same measurer, scope and flag.
                composer.startReplaceableGroup(-3687241)
                var measurer = composer.rememberedValue()
                if (measurer === Composer.Empty) {
                    measurer = Measurer()
                    composer.updateRememberedValue(measurer)
                }
                composer.endReplaceableGroup()
                measurer as Measurer

                composer.startReplaceableGroup(-3687241)
                var scope = composer.rememberedValue()
                if (scope === Composer.Empty) {
                    scope = ConstraintLayoutScope()
                    composer.updateRememberedValue(scope)
                }
                composer.endReplaceableGroup()
                scope as ConstraintLayoutScope

                composer.startReplaceableGroup(-3687241)
                var remeasureRequester = composer.rememberedValue()
                if (remeasureRequester === Composer.Empty) {
                    // The remeasure flag starts false and uses structural equality, so writing a
                    // value equal to the current one is not treated as a change.
                    remeasureRequester = mutableStateOf(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(remeasureRequester)
                }
                composer.endReplaceableGroup()

                // The measure policy and the helpers-changed callback are built from the
                // remembered scope, flag and measurer. The callback is then handed to the content
                // lambda together with the row data.
                @Suppress("UNCHECKED_CAST")
                val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
                    scope,
                    remeasureRequester as MutableState<Boolean>,
                    measurer,
                    composer
                )
                // The semantics block exposes the measurer as `designInfoProvider` without merging
                // descendants. The content lambda is stored in the composition through
                // `composableLambda` under a fixed key.
                MultiMeasureLayout(
                    modifier.semantics(mergeDescendants = false) { designInfoProvider = measurer },
                    composableLambda(
                        composer,
                        -819894182,
                        true,
                        IconLabelRowContent(scope, onHelpersChanged, iconRes, flags, title, subtitle)
                    ),
                    measurePolicy,
                    composer,
                    48,
                    0
                )
                // Closes the group opened before the measurer; the three remember groups inside it
                // have already been closed.
                composer.endReplaceableGroup()
                return
            }
            else -> {
                if (changed and 11 == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // `spacing` serves both as the box padding and as the size of the edit icon.
                val spacing = 16.dp
                val modifier = modifierCompanion.padding(spacing)
                val title = this.title
                val subtitle = this.subtitle

                // Inlined Box
                composer.startReplaceableGroup(733328855)
                // The box measure policy uses TopStart alignment and does not propagate minimum
                // constraints to children.
                val boxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val boxMaterializer = modifierMaterializerOf(modifier)
                // The applier check runs once, and its result is reused for the column.
                // `invalidApplier` is called when the applier is not an `Applier`.
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                // A new node is created only while inserting. On recomposition the existing node
                // is reused and only its properties are updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // `Updater.set` writes the measure policy and the locals to the node on insert, or
                // when they differ from the values last set.
                Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is stored and applied only on insert, or when it differs
                // from the remembered hash.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setKeyHash)
                }
                // The modifier materializer runs against the node through a `SkippableUpdater`
                // before any children are emitted.
                boxMaterializer(SkippableUpdater(composer), composer, noChange)
                composer.startReplaceableGroup(2058660585)
                val boxScope = BoxScopeInstance

                // The edit icon has no content description, is sized to `spacing` and is
                // positioned inside the box by its own align modifier, independently of the
                // column.
                val editIcon = painterResource(R.drawable.ic_edit, composer)
                val editTint = MaterialTheme.getColorScheme(composer).f
                Icon(
                    editIcon,
                    null,
                    boxScope.run { modifierCompanion.size(spacing).align(Alignment.i) },
                    editTint,
                    composer,
                    56,
                    0
                )

                // Inlined Column
                composer.startReplaceableGroup(-483455358)
                // The column repeats the box's node steps with Top arrangement, Start alignment
                // and an unpadded modifier. It reuses the node factory, the setters and the
                // applier check from the box.
                val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterializer = modifierMaterializerOf(modifierCompanion)
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setKeyHash)
                }
                columnMaterializer(SkippableUpdater(composer), composer, noChange)
                composer.startReplaceableGroup(2058660585)

                // The image draws `iconRes` at a fixed 56.dp and has no content description.
                Image(
                    painterResource(iconRes, composer),
                    null,
                    modifierCompanion.size(56.dp),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440,
                    120
                )
                VerticalSpacer(12.dp, null, composer, 6, 2)
                MaterialTheme.getTypography(composer)
                // Extended typography must be provided as a composition local. If it is missing or
                // of another type, composition fails with an `IllegalStateException` that names
                // the expected class.
                val extendedTypography = composer.consume(LocalExtendedTypography) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of " + FastingExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                val titleStyle = extendedTypography.titleStyle
                val titleColor = MaterialTheme.getColorScheme(composer).a
                val outerFlags = flags
                // The title's change mask is derived from `flags`: shifted right by 3, then masked
                // with 14. For example, `flags` = 48 gives 6.
                Text(
                    title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, (outerFlags shr 3) and 14, 0, 65530
                )
                VerticalSpacer(4.dp, null, composer, 6, 2)
                val subtitleStyle = MaterialTheme.getTypography(composer).k
                MaterialTheme.getColorScheme(composer)
                // Like the typography lookup, a missing or mistyped extended colour scheme fails
                // composition with an `IllegalStateException`.
                val extendedColors = composer.consume(LocalExtendedColors) as? FastingExtraColorSchema
                    ?: throw IllegalStateException(
                        "No instance of " + FastingExtraColorSchema::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The subtitle's mask takes `flags` shifted right by 6, then masked with 14. For
                // example, `flags` = 384 gives 6.
                Text(
                    subtitle, null, extendedColors.subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, subtitleStyle, composer, (outerFlags shr 6) and 14, 0, 65530
                )

                // Close the Column, then the Box
                composer.endReplaceableGroup()
                composer.endNode()
                // These three ends close, in order, the column's node-setup group, the column's
                // outer group and the box content group opened before the edit icon.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                // The final two ends close the box's node-setup group and its outermost group,
                // leaving the composer at the depth it had on entry.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                return
            }
        }
    }

    /**
     * Forwards both the composer and the change mask to `render` unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
