/*
 * Bundles a step count, a duration in seconds and a user; toString labels them Params.
 */
package app.user2

import app.meal3.User

data class StepsDurationParams(
    val stepCount: Int,
    val durationSec: Long,
    val user: User
) {
    override fun toString(): String =
        "Params(stepCount=$stepCount, durationSec=$durationSec, user=$user)"
}
