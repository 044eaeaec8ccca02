/*
 * Exposes the profile screen's state as flows for ProfileFragment. User-driven state is shared
 * eagerly from observeUser, so values are tracked from construction rather than from the first
 * collector. The session count is recomputed from profileState. The FAQ flag and the
 * cancel-subscription URL are set once in init. The longest and total fast durations are shared
 * flows with no replay, filled through the internal mutable fields.
 */
package tech.torravel.fastingapp.ui.profile

import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.debug.flags.ShowFaqSection
import app.coroutines.GetTotalFastingDurationUseCase
import app.coroutines.CountFastingSessions
import app.coroutines.GetLongestFastDuration
import app.debug.flags.MobileSubscriptionHandling
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.flags.Availability
import app.user2.FaqLinkProvider
import app.user2.ManageSubscriptionUrlInteractor
import app.user2.UserFlowInteractor
import app.user2.checkPaidStatus

@HiltViewModel
class ProfileViewModel @Inject constructor(
    getUserFlowInteractor: UserFlowInteractor,
    needToShowFaqButtonInteractor: ShowFaqSection,
    internal val getMaxFastingDurationInteractor: GetLongestFastDuration,
    private val getFastingsCountInteractor: CountFastingSessions,
    internal val getFastingDurationForAllTheTimeInteractor: GetTotalFastingDurationUseCase,
    private val fetchCancelSubscriptionUrlInteractor: ManageSubscriptionUrlInteractor,
    internal val getFaqLinkInteractor: FaqLinkProvider,
    private val mobileSubscriptionHandlingFlag: MobileSubscriptionHandling,
) : BaseViewModel() {

    /**
     * Starts as null and is shared eagerly in viewModelScope, so a late collector gets the latest
     * user at once.
     */
    val profileState = getUserFlowInteractor.observeUser().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    /**
     * A cold flow: each collector reruns countSessions on every profile emission, including the
     * initial null, and the user value itself is ignored.
     */
    val fastingsCountState = profileState.map { user ->
        user
    }.map {
        getFastingsCountInteractor.countSessions()
    }

    /**
     * Starts as true until checkPaidStatus emits.
     */
    val hasUserFlowState = checkPaidStatus().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        true
    )

    private val _hasFaqButtonState = MutableStateFlow(false)
    val hasFaqButtonState = _hasFaqButtonState.asStateFlow()

    private val _cancelSubscriptionUrlState = MutableStateFlow<String?>(null)
    val cancelSubscriptionUrlState = _cancelSubscriptionUrlState.asStateFlow()

    /**
     * Has no replay, so a value emitted with no collector is lost, and a collector that starts
     * later sees nothing until the next emit.
     */
    internal val _maxDurationState = MutableSharedFlow<Long?>()
    val maxDurationState = _maxDurationState.asSharedFlow()

    internal val _totalDurationState = MutableSharedFlow<Long?>()
    val totalDurationState = _totalDurationState.asSharedFlow()

    /**
     * Subscribes to observeUser separately from profileState. It is true only when the user has a
     * paid status, and false before the first user.
     */
    val durationState = getUserFlowInteractor.observeUser().map { user ->
        user?.isPaid == true
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    /**
     * Sets the FAQ flag first, then the subscription URL. The URL stays null, and the row stays
     * hidden, when the flag is unavailable.
     */
    init {
        launch {
            _hasFaqButtonState.value = needToShowFaqButtonInteractor.booleanValue
            // The cancel-subscription row shows where the flag makes it available.
            if ((mobileSubscriptionHandlingFlag.findOption() as Availability).isAvailable()) {
                _cancelSubscriptionUrlState.value = fetchCancelSubscriptionUrlInteractor.buildSubscriptionsUrl()
            }
        }
    }
}
