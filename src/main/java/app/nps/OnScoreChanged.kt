/*
 * Event pairing an NPS item with its newly chosen score.
 */
package app.nps

data class OnScoreChanged(val npsState: NpsState, val scored: Int) : BaseTier()
