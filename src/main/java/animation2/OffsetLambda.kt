/*
 * Maps each visibility state of an owning node to either a size (kind 0) or a packed offset (any
 * other kind), returning the value boxed as LocalOffset or PackedOffset. invoke dispatches on kind
 * and hands every non-zero kind to resolveOffset. Kind 0 and the last branch of resolveOffset pass
 * the stored value through the owner's enter or exit transform functions. Kind 1 instead measures
 * how far apart two BiasAlignment positions are for an exit size. Packed values keep the first
 * component in the high 32 bits and the second in the low 32 bits.
 */
package animation2

import app.ui5.packInts
import ui.modifier.BiasAlignment
import density.LayoutDirection
import unit.LocalOffset
import unit.PackedOffset

/**
 * Maps a [DeadKeyState] of [owner] to a size ([kind] 0) or to an offset (any other kind).
 */
class OffsetLambda(
    @JvmField val owner: AnimatedVisibilityNode,
    @JvmField val offset: Long,
    @JvmField val kind: Int,
) : Function1<DeadKeyState, Any> {

    fun resolveOffset(state: DeadKeyState): Long {
        // Kind 1 treats the stored value as the full content size and yields a shift only when
        // both alignments exist and differ.
        if (this.kind == 1) {
            val size = this.offset
            val result = when {
                this.owner.contentAlignment == null -> PackedOffset.ZERO
                this.owner.findAlignment() == null -> PackedOffset.ZERO
                this.owner.contentAlignment == this.owner.findAlignment() -> PackedOffset.ZERO
                else -> when (state) {
                    DeadKeyState.Visible -> PackedOffset.ZERO
                    DeadKeyState.PreEnter -> PackedOffset.ZERO
                    // Difference between the positions of the target and the current alignment
                    DeadKeyState.PostExit -> {
                        val sizeChange = this.owner.exitData.data.sizeChange
                        if (sizeChange != null) {
                            // The exit sizeChange function turns the full size into the size
                            // reached after exit, and both alignments place that size inside the
                            // full size.
                            val targetSize = sizeChange.sizeFor.invoke(LocalOffset(size)).value
                            val target = (owner.findAlignment()!! as BiasAlignment)
                                .align(size, targetSize, LayoutDirection.Ltr)
                            val container = (owner.contentAlignment!! as BiasAlignment)
                                .align(size, targetSize, LayoutDirection.Ltr)
                            // Subtracts per component; a target at (10, 4) and a container
                            // position at (0, 4) pack to (10, 0).
                            packInts(
                                (target shr 32).toInt() - (container shr 32).toInt(),
                                (target and 0xffffffffL).toInt() - (container and 0xffffffffL).toInt()
                            )
                        } else {
                            PackedOffset.ZERO
                        }
                    }
                }
            }
            return result
        }
        // All remaining kinds take the stored value as the input for the enter and exit offset
        // functions.
        val sizeVal = this.offset
        val enterEntry = this.owner.enterData.data.offsetChange
        // A missing enter transform, or a missing offsetFor, falls back to zero rather than
        // failing.
        var entryResult = enterEntry?.offsetFor?.invoke(LocalOffset(sizeVal))?.value ?: PackedOffset.ZERO
        val exitEntry = this.owner.exitData.data.offsetChange
        val exitResult = exitEntry?.offsetFor?.invoke(LocalOffset(sizeVal))?.value ?: PackedOffset.ZERO
        // Visible always yields zero, PreEnter keeps the enter result and PostExit swaps in the
        // exit result.
        when (state) {
            DeadKeyState.Visible -> entryResult = PackedOffset.ZERO
            DeadKeyState.PreEnter -> {}
            DeadKeyState.PostExit -> entryResult = exitResult
        }
        return entryResult
    }

    override fun invoke(state: DeadKeyState): Any {
        val packed = when (this.kind) {
            0 -> {
                var value = this.offset
                // Visible leaves the size unchanged, while PreEnter and PostExit apply the
                // matching enter or exit sizeChange when it is present.
                when (state) {
                    DeadKeyState.PreEnter -> {
                        val sizeFor = this.owner.enterData.data.sizeChange?.sizeFor
                        if (sizeFor != null) value = sizeFor.invoke(LocalOffset(value)).value
                    }
                    DeadKeyState.Visible -> {}
                    DeadKeyState.PostExit -> {
                        val sizeFor = this.owner.exitData.data.sizeChange?.sizeFor
                        if (sizeFor != null) value = sizeFor.invoke(LocalOffset(value)).value
                    }
                }
                LocalOffset(value)
            }
            else -> PackedOffset(resolveOffset(state))
        }
        return packed
    }
}
