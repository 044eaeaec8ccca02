package app.onboarding.flow

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the sign-up view model: it holds one state value, which the question screens read and
 * replace whole.
 */
abstract class BaseViewModel<S> : ViewModel() {

    abstract val state: MutableStateFlow<S>

    abstract fun updateState(value: S)

    abstract fun snapshotState(): S

    fun getState(): S = snapshotState()

    fun setState(value: S) {
        updateState(value)
    }
}
