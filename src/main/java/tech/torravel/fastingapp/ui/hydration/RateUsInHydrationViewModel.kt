/*
 * Holds a rate-us flag as a read-only StateFlow that starts at false, and lazily reads the
 * "arg_try_open_rate_us" saved-state argument, which becomes false when the argument is absent.
 */
package tech.torravel.fastingapp.ui.hydration

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import hydration.repository.HistoryRepository as HydrationRepository
import viewmodel.BaseViewModel

class RateUsInHydrationViewModel(
    stateHandle: SavedStateHandle,
    private val hydrationRepository: HydrationRepository
) : BaseViewModel() {

    private val shouldOpenRateUs by lazy { stateHandle.get<Boolean>("arg_try_open_rate_us") ?: false }
    private val rateUsFlag = MutableStateFlow(false)
    val rateUsFlagState = rateUsFlag.asStateFlow()
}
