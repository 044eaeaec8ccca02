/*
 * Holds the diet selection screen state: each diet with its selection flag, plus save-button
 * visibility and loading flags.
 */
package app.diet.selection

import app.state4.UiState

data class DietConfigurationState(
    val dietList: List<DietItem>,
    val isSaveVisible: Boolean,
    val isLoading: Boolean,
) : UiState {
    companion object {
        /**
         * Starting state with no diets, save hidden and nothing loading.
         */
        val EMPTY = DietConfigurationState(
            dietList = emptyList(),
            isSaveVisible = false,
            isLoading = false,
        )
    }
}
