/*
 * Places one stored placeable at the origin when invoked with a placement scope, with the integer
 * kind choosing which PlacementContext call is used. Most kinds place at (0, 0) through
 * placeWithZIndex, place or placeRelative. Kind 6 computes the position itself: it mirrors the
 * position for right-to-left layouts and adds the placeable's own offset adjustment before calling
 * placeAt.
 */
package animation2

import core.callback.PlacementContext
import core.callback.PlacementEntry
import offsets.OffsetPacking
import density.LayoutDirection
import unit.PackedOffset

class LayoutPlacer(
    @JvmField val kind: Int,
    @JvmField val placeable: PlacementEntry,
) : (PlacementContext) -> Unit {
    override fun invoke(scope: PlacementContext) {
        when (kind) {
            // These kinds do not pass scope to the placement call.
            0, 1, 2, 9, 11, 12, 16, 18 -> {
                // place at zero position with zero z-index
                PlacementContext.placeWithZIndex(placeable, 0, 0, 0f)
            }

            // Same call as the else branch at the bottom.
            3, 4, 5, 7, 8, 10, 13, 15, 17 -> {
                PlacementContext.place(scope, placeable, 0, 0)
            }

            // Only kind 14 uses placeRelative.
            14 -> {
                PlacementContext.placeRelative(scope, placeable, 0, 0)
            }

            6 -> {
                val offset = PackedOffset.ZERO

                // mirror the position for right-to-left layouts with a known parent width
                if (PlacementContext.layoutDirection(scope) != LayoutDirection.Ltr &&
                    PlacementContext.parentWidth(scope) != 0
                ) {
                    // x becomes parent width minus placeable width minus offset x, while y is
                    // kept. For example, a parent width of 100, a placeable width of 30 and an
                    // offset x of 0 give x = 70.
                    val mirrored = OffsetPacking.pack(
                        PlacementContext.parentWidth(scope) - placeable.width - (offset shr 32).toInt(),
                        (offset and 0xffffffffL).toInt(),
                    )
                    val adjustment = placeable.offsetAdjustment
                    // The adjustment is added axis by axis to the mirrored offset, and the
                    // placeable is placed with z-index 0f.
                    placeable.placeAt(
                        OffsetPacking.pack(
                            (mirrored shr 32).toInt() + (adjustment shr 32).toInt(),
                            (mirrored and 0xffffffffL).toInt() + (adjustment and 0xffffffffL).toInt(),
                        ),
                        0f,
                        null,
                    )
                } else {
                    // A left-to-right layout, or a parent width of 0, skips mirroring, so only the
                    // adjustment is added to the zero offset.
                    val adjustment = placeable.offsetAdjustment
                    placeable.placeAt(
                        OffsetPacking.pack(
                            (offset shr 32).toInt() + (adjustment shr 32).toInt(),
                            (offset and 0xffffffffL).toInt() + (adjustment and 0xffffffffL).toInt(),
                        ),
                        0f,
                        null,
                    )
                }
            }

            else -> {
                // Any kind not listed above is placed the same way as kinds 3, 4, 5 and the rest
                // of that group.
                PlacementContext.place(scope, placeable, 0, 0)
            }
        }
    }
}
