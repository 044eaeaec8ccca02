/*
 * Improvement text typed by the user, tied to an NPS id.
 */
package app.nps

data class NpsInputState(
    val npsId: Int,
    val text: String,
)
