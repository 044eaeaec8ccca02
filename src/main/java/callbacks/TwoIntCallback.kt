package callbacks

import tech.jalmelio.fasting.core.data.network.PageInfo

/**
 * Suspend-style: a call may return the suspension marker instead of a value.
 */
fun interface TwoIntCallback {
    suspend fun transform(a: Int, b: Int): PageInfo
}
