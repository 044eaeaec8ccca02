package app.flow.transform

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

private const val K_FLOW2_DATASTORE_READ = 1
private const val K_FLOW2_MAP_DP = 4
private const val K_FLOW2_MAP_PACKED = 5

/**
 * The kinds of SuspendTransform that are library code R8 merged into it (the DataStore read state
 * and the Coil size resolvers), moved here whole; no project code uses them.
 */
class SuspendTransformLibraryRoles(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            K_FLOW2_DATASTORE_READ -> { // 1
                // Only one state carries a value downstream. Every other state ends the flow with
                // an exception.
                when (val dataState = value as o4.j0_2) {
                    is o4.l_2 -> throw dataState.a
                    is o4.k_2 -> throw dataState.a
                    is o4.c_2 -> downstream.emit(dataState.a)
                    is o4.k0_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?" +
                            "component=907884&template=1466542"
                    )
                }
            }
            K_FLOW2_MAP_DP -> { // 4
                val dp = value as Size
                // Size.Unspecified maps to its own value. A side under 0.5 would round to zero, so
                // such sizes emit nothing. A width of 0.4 is dropped, and 0.6 becomes 1.
                val size = if (dp == Size.Unspecified) {
                    p9.h_2.c
                } else if (dp.width >= 0.5f && dp.height >= 0.5f) {
                    // Non-finite sides are left undefined
                    val width = if (dp.width.isFinite()) p9.a_2(dp.width.roundToInt()) else p9.b_2.e
                    val height = if (dp.height.isFinite()) p9.a_2(dp.height.roundToInt()) else p9.b_2.e
                    p9.h_2(width, height)
                } else {
                    null
                }
                downstream.emit(size ?: return)
            }
            K_FLOW2_MAP_PACKED -> { // 5
                val constraints = value as Constraints
                // A zero maximum on either side emits nothing, while an unbounded side still
                // passes.
                val size = if (constraints.maxWidth != 0 && constraints.maxHeight != 0) {
                    // Unbounded sides are left undefined
                    val width = if (constraints.hasBoundedWidth) p9.a_2(constraints.maxWidth) else p9.b_2.e
                    val height = if (constraints.hasBoundedHeight) p9.a_2(constraints.maxHeight) else p9.b_2.e
                    p9.h_2(width, height)
                } else {
                    null
                }
                downstream.emit(size ?: return)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
