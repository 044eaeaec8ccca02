package viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of a debug menu: BaseDebugMenuInitializer shows its progress bar while [isLoading]
 * is true, and relaunches the app on each [AppRestarter.restartEvents] emission.
 */
abstract class BaseDebugMenuViewModel : BaseViewModel() {

    open val isLoading: Flow<Boolean> = MutableStateFlow(false)

    interface AppRestarter {
        fun restartEvents(): Flow<Unit>
    }
}
