/*
 * Describes the allergies configuration screen: the allergy items with their selection, flags for
 * save visibility, save progress and loading, and a string resource id for errors; EMPTY starts
 * with no items and every flag false.
 */
package allergy

import androidx.annotation.StringRes
import app.meal3.Allergy
import app.state4.UiState

/**
 * UI state of the allergies configuration
 */
data class AllergiesConfigurationsState(
    val allergiesList: List<AllergyItem>,
    val isSaveVisible: Boolean,
    val isSaveLoading: Boolean,
    val isLoading: Boolean,
    @StringRes val errorMessageResId: Int,
) : UiState {

    companion object {
        val EMPTY = AllergiesConfigurationsState(
            allergiesList = emptyList(),
            isSaveVisible = false,
            isSaveLoading = false,
            isLoading = false,
            errorMessageResId = -1,
        )
    }
}
