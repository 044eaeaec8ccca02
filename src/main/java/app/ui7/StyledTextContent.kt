package app.ui7

import app.composeutil.GroupHelpers
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding

/**
 * Each constructor fixes variant: 0 keeps an androidx.compose.foundation.layout.PaddingValues as source, 1 keeps an androidx.compose.ui.Modifier; content casts
 * source back by variant, so the two must agree.
 */
class StyledTextContent : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val variant: Int
    val source: Any
    val text: String
    val color: Long
    val style: TextStyle
    val modifierBits: Int

    constructor(
        tricks: androidx.compose.foundation.layout.PaddingValues,
        text: String,
        color: Long,
        style: TextStyle,
        modifierBits: Int
    ) : super(2) {
        this.variant = 0
        this.source = tricks
        this.text = text
        this.color = color
        this.style = style
        this.modifierBits = modifierBits
    }

    constructor(
        text: String,
        callback: androidx.compose.ui.Modifier,
        color: Long,
        style: TextStyle,
        modifierBits: Int
    ) : super(2) {
        this.variant = 1
        this.text = text
        this.source = callback
        this.color = color
        this.style = style
        this.modifierBits = modifierBits
    }

    fun content(composer: Composer, changed: Int) {
        val bits = modifierBits
        when (variant) {
            0 -> {
                // Both variants skip on the same rule: changed and 0xb equal to 2 and B()
                // returning true.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as androidx.compose.runtime.Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.ui.Modifier
                // Variant 0 wraps the text in a box built from source, with the text placed at
                // androidx.compose.ui.Alignment.Center inside it.
                val withPadding = modifier.padding(source as androidx.compose.foundation.layout.PaddingValues)
                val impl = composer as androidx.compose.runtime.Composer

                // Box around the text, which is aligned inside it
                impl.startReplaceableGroup(733328855)
                val boxPolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false, impl, 0)
                impl.startReplaceableGroup(-1323940314)
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                val boxContent = androidx.compose.ui.layout.modifierMaterializerOf(withPadding)
                if (impl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                androidx.compose.runtime.Updater(impl).set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater(impl).set(boxLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    GroupHelpers.updateCompositeHash(boxHash, impl, boxHash, setHash)
                }
                GroupHelpers.invokeMaterializer(0, boxContent, androidx.compose.runtime.SkippableUpdater(impl), impl, 2058660585)
                Text(
                    text,
                    androidx.compose.foundation.layout.b_2.a.a(modifier, androidx.compose.ui.Alignment.Center),
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, impl,
                    (bits and 0xe) or ((bits shl 3) and 0x380),
                    bits and 0x380000,
                    65528
                )
                GroupHelpers.endGroups(impl, false, true, false, false)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as androidx.compose.runtime.Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                Text(
                    text,
                    source as androidx.compose.ui.Modifier,
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer,
                    ((bits shr 3) and 0xe) or ((bits shr 18) and 0x70) or ((bits shr 9) and 0x380),
                    bits and 0x380000,
                    65528
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
