/*
 * Picks the view model by factoryId, not by modelClass: 0 gives ReminderState and any other id
 * gives WidgetViewModel, cast to T without checking modelClass.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import widget.WidgetViewModel

class ViewModelFactory(private val factoryId: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (factoryId) {
            0 -> ReminderState() as T
            else -> WidgetViewModel() as T
        }
    }
}
