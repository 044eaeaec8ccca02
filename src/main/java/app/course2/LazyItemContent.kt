/*
 * Draws fixed lazy-list items chosen by kind. Kinds 0 and 1 draw a gap sized from
 * BundlingScreens.screenSize, and kinds 2 and 3 draw a SkeletonItems item. call only unboxes its
 * four arguments and passes them to drawItem. Both branches check the same skip condition first
 * and return early when the composer can skip. The companion holds one shared instance for each of
 * the four kinds.
 */
package app.course2

import functional.FourArgFunction
import lambdas.ArityLambda
import mathutil.Rounding
import runtime.ComposerApi
import runtime.ComposerState
import app.ui.BundlingScreens
import skeleton.SkeletonItems
import ui.BaseModifier
import widgets.Gaps

class LazyItemContent(@JvmField val kind: Int) : ArityLambda(4), FourArgFunction {
    override fun call(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        drawItem(
            scopeArg as androidx.compose.foundation.lazy.a_2,
            (indexArg as Number).toInt(),
            composerArg as ComposerApi,
            (changedArg as Number).toInt()
        )
        return Unit
    }

    fun drawItem(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: ComposerApi, changed: Int) {
        val modifier = BaseModifier.EMPTY
        when (kind) {
            0, 1 -> {
                // Nothing changed since the last composition: skip this item.
                if (changed and 0x281 == 128) {
                    val state = composer as ComposerState
                    if (state.canSkip()) {
                        state.skipRemaining()
                        return
                    }
                }
                // The gap size is screenSize times 0.9111, rounded: a screenSize of 360 gives
                // 327.996, which rounds to 328.
                Gaps.gap(
                    androidx.compose.foundation.layout.c_2.o(
                        modifier,
                        Rounding.round(BundlingScreens.screenSize(composer) * 0.9111).toFloat()
                    ),
                    composer,
                    0,
                    0
                )
            }
            else -> {
                // The skip needs bit 0x80 set with bits 0x200 and 0x1 clear, and the composer must
                // agree; otherwise the skeleton is drawn.
                if (changed and 0x281 == 128) {
                    val state = composer as ComposerState
                    if (state.canSkip()) {
                        state.skipRemaining()
                        return
                    }
                }
                SkeletonItems.item(null, composer, 0, 1)
            }
        }
    }

    companion object {
        @JvmField
        val FIRST_SPACER = LazyItemContent(0)

        @JvmField
        val SECOND_SPACER = LazyItemContent(1)

        /**
         * Kinds 2 and 3 draw a skeleton item, not a gap.
         */
        @JvmField
        val THIRD_SPACER = LazyItemContent(2)

        @JvmField
        val FOURTH_SPACER = LazyItemContent(3)
    }
}
