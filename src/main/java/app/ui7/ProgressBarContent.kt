package app.ui7

import app.ui.BundlingScreens
import kotlin.jvm.internal.Lambda
import outline.ComposeOutlines
import androidx.compose.material3.Text

/**
 * Column showing an image above a centered [label].
 */
class ProgressBarContent(
    val painter: androidx.compose.ui.graphics.painter.Painter,
    val modifier: androidx.compose.ui.Modifier,
    val contentScale: Int,
    val label: String,
    val colorFilter: androidx.compose.ui.Modifier,
    val alpha: Long,
    val textStyle: androidx.compose.ui.text.TextStyle,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int): Unit {
        // changed masked with 0b1011 equal to 2 means no input changed; if the composer can also
        // skip, the whole body is skipped.
        if ((changed and 11) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = e0.z_2.a(e0.m_2.e, androidx.compose.ui.Alignment.CenterHorizontally, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
            val materializer = androidx.compose.ui.layout.modifierMaterializerOf(androidx.compose.ui.Modifier)
            if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                androidx.compose.runtime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            androidx.compose.runtime.Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeOutlines.materializeAndStartGroup(0, materializer, androidx.compose.runtime.SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // Empty content description. The flags move bits 13-15 of contentScale into bits 7-9
            // and add 56; e.g. contentScale = 8192 gives 128 or 56 = 184.
            androidx.compose.foundation.Image(painter, "", modifier, null, null, 0.0f, null, composerImpl,
                ((contentScale shr 6) and 896) or 56, 120)
            // Gap of 4 between image and label.
            BundlingScreens.VerticalSpace(4, null, composerImpl, 6, 2)
            // Flags keep bits 0-3 of contentScale, move bits 25-27 to 4-6 and bits 19-21 to 7-9.
            Text(label, colorFilter, alpha, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                (contentScale and 14) or ((contentScale shr 21) and 112) or ((contentScale shr 12) and 896),
                (contentScale shr 3) and 3670016, 65016)
            ComposeOutlines.endGroups(composerImpl, false, true, false, false)
        }
        return Unit
    }
}
