/*
 * Loops until its coroutine is cancelled, bumping a shared Compose counter once a second and
 * publishing an active status labelled with the new count.
 */
package app.bodystatus2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.bodystatus3.Active
import app.bodystatus3.ActiveBodyStatus
import app.bodystatus3.BodyStatus
import kotlinx.coroutines.delay
import app.core2.LiteralText

/** Increments [counterState] once a second and publishes a status built from its value. */
suspend fun tickCounter(
    state: MutableState<ActiveBodyStatus?>,
    counterState: MutableIntState
) {
    val leveledStatus = BodyStatus.entries
    while (true) {
        counterState.intValue = counterState.intValue + 1
        // Level stays 0.5 and the status stays the first entry; a counter of 4 yields the label
        // "5".
        val activeStatus = ActiveBodyStatus(
            leveledStatus.first(),
            Active(0.5f, LiteralText(counterState.intValue.toString()))
        )
        state.value = activeStatus
        delay(1000L)
    }
}
