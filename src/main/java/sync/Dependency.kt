/*
 * Pairs a coroutine Mutex with an optional, replaceable subscriber.
 */
package sync

import kotlinx.coroutines.sync.Mutex
import yh.i_2

data class Dependency(
    val mutex: Mutex,
    var subscriber: i_2? = null
)
