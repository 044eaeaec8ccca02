/*
 * Immutable pairing of a familiarity level with a load state that defaults to None.
 */
package app.familiarity

data class FastingFamiliarityItem(
    val level: FastingFamiliarityLevel,
    val loadingState: LoadState = LoadState.None
)
