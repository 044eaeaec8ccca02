/*
 * Immutable library screen state that pairs back-button visibility with the current web page
 * state.
 */
package app.navigation3

import app.state4.UiState
import tech.torravel.fastingapp.ui.library.LibraryViewModel

data class LibraryState(
    val showBackButton: Boolean,
    val webPageState: LibraryViewModel.WebPageState
): UiState
