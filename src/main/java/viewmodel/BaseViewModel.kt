package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Base of the screens' view models: launches work in the view model scope.
 */
abstract class BaseViewModel : ViewModel() {

    /** The view model scope, for flows the subclasses share with stateIn. */
    fun scope(): CoroutineScope = viewModelScope

    /**
     * Runs block in the view model scope. An exception goes to errorHandler first; one it does not
     * handle is dropped when auto is set and rethrown otherwise.
     */
    fun launch(
        auto: Boolean = true,
        errorHandler: (suspend (Exception) -> Boolean)? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (errorHandler?.invoke(e) != true && !auto) throw e
        }
    }
}
