/*
 * Builds a FrameMergeViewModel from debug preferences; create ignores modelClass and returns that
 * type for every request through an unchecked cast.
 */
package app.debugtools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.debugmenu.prefs.DebugPreferences

class DebugMenuViewModelFactory(
    private val debugPrefManager: DebugPreferences,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FrameMergeViewModel(debugPrefManager) as T
}
