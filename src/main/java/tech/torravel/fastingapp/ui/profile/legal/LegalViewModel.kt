/*
 * Reducer for the legal screen. It starts from LegalState.DEFAULT, sends OnInit to itself when
 * constructed, and maps each click event to a one-shot navigation effect. Only OnInit changes
 * state: it picks the optional policy label from the web-user flag read from saved state. The same
 * flag is also carried by the OpenOptionalTerms effect.
 */
package tech.torravel.fastingapp.ui.profile.legal

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.ui.compose2.BaseNetworkViewModel
import app.ui.legal.LegalState
import app.ui.legal.NavigationEvent
import app.ui.legal.ViewEvent
import app.ui.legal.NavigateBack
import app.ui.legal.OnBackClicked
import app.ui.legal.OnInit
import app.ui.legal.OnOptionalTermsClicked
import app.ui.legal.OnPolicyClicked
import app.ui.legal.OnTermsClicked
import app.ui.legal.OpenOptionalTerms
import app.ui.legal.OpenPolicy
import app.ui.legal.OpenTerms
import app.core2.NetworkChecker
import app.core2.ResourceText
import fasteasy.dailyburn.fastingtracker.R
import app.state4.EventLogger
import app.state4.ReducerBase

internal class LegalViewModel(
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker,
    internetConnectionManager: NetworkChecker,
    logger: EventLogger,
) : BaseNetworkViewModel<LegalState, ViewEvent, NavigationEvent>(
    internetConnectionManager, analyticsTracker, initialState = LegalState.DEFAULT, logger = logger
) {

    /**
     * A missing argument counts as false, which gives the subscription-terms label and
     * OpenOptionalTerms(false).
     */
    val isWebUser= savedStateHandle.get<Boolean>("arg_is_web_user") ?: false

    /**
     * This block is declared after isWebUser, so the flag is already set when OnInit is sent.
     * Kotlin runs property initialisers and init blocks in source order.
     */
    init {
        sendEvent(OnInit.instance)
    }

    override fun ReducerBase<LegalState, ViewEvent>.handleEvent() {
        // Events not listed here match no branch and cause no state change or effect.
        when (event) {
            OnInit.instance -> updateState {
                copy(optionalPolicyText = if (this@LegalViewModel.isWebUser) ResourceText(R.string.legal_refund_policy) else ResourceText(R.string.legal_subscription_terms))
            }

            // The only effect here that carries data, which is the web-user flag.
            OnOptionalTermsClicked.instance -> sendEffect(OpenOptionalTerms(isWebUser), true)

            OnPolicyClicked.instance -> sendEffect(OpenPolicy.instance, true)

            OnTermsClicked.instance -> sendEffect(OpenTerms.instance, true)

            OnBackClicked.instance -> sendEffect(NavigateBack.instance, true)
        }
    }
}
