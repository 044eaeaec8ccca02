package tech.torravel.fastingapp.ui.legal

import androidx.lifecycle.SavedStateHandle
import com.google.firebase.messaging.q_2
import dagger.hilt.android.lifecycle.HiltViewModel
import app.legal.ConsentType
import app.legal.LegalPoliciesConfig
import app.ui.compose2.BaseNetworkViewModel
import app.core2.NetworkChecker
import app.core2.ReportLevel
import javax.inject.Inject
import analytics.AnalyticsTracker
import app.ui.webpage.LegalPopupPoliciesEvent
import app.ui.webpage.LegalPopupPoliciesState
import app.ui.webpage.LoadUrl
import app.ui.webpage.NoInternetConnection
import app.ui.webpage.ReloadPage
import app.ui.webpage.WebPageState
import app.ui5.AppUtils
import app.state4.EventLogger
import app.state4.ReducerBase
import app.user2.SyncLegalPopupInteractor
import xc.HiltViewModelUtils

@HiltViewModel
class LegalPopupPoliciesViewModel @Inject constructor(
    private val updateLegalAgreementInteractor: SyncLegalPopupInteractor,
    private val savedStateHandle: SavedStateHandle,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<LegalPopupPoliciesState, LegalPopupPoliciesEvent>(
    internetConnectionManager,
    analyticsTracker,
    LegalPopupPoliciesState("", ConsentType.NOTIFICATION, false, false, WebPageState.LOADING),
    logger = logger,
) {

    /**
     * Lazy, so the saved state is read on first use. Load in init is that first use.
     */
    val args: LegalPoliciesConfig by lazy {
        LegalPoliciesConfig.fromSavedStateHandle(savedStateHandle)
    }

    init {
        dispatchEvent(LegalPopupPoliciesEvent.Load)
    }

    override fun ReducerBase<LegalPopupPoliciesState, LegalPopupPoliciesEvent>.handleEvent() {
        when (val event = event) {
            is LegalPopupPoliciesEvent.Load -> {
                // The state falls back to NOTIFICATION when the arguments carry no consent type.
                // The interactor calls below still pass args.consentType as given.
                val consentType = args.consentType ?: ConsentType.NOTIFICATION
                dispatch { it.copy(url = args.url, consentType = consentType) }
            }

            is LegalPopupPoliciesEvent.ScreenShown -> {
                val analyticsParams by AppUtils.legalAnalyticsParams(args, type = "DEFAULT")
                trackEvent("legal_popup__screen__load", analyticsParams, true)
            }

            is LegalPopupPoliciesEvent.PageFinished -> reduce {
                it.copy(
                    loadState = if (internetConnectionManager.isConnected()) WebPageState.SUCCEEDED else WebPageState.NO_INTERNET,
                )
            }

            is LegalPopupPoliciesEvent.AcceptClicked -> launch {
                updateLegalAgreementInteractor(args.consentType, false)
            }

            is LegalPopupPoliciesEvent.ReloadRequested -> {
                val currentUrl = event.currentUrl
                dispatch { it.copy(loadState = WebPageState.LOADING) }
                val targetUrl = event.targetUrl
                // The same url is reloaded in place. A different target is loaded as a new url.
                if (currentUrl == targetUrl) {
                    sendEffect(ReloadPage, true)
                } else {
                    sendEffect(LoadUrl(targetUrl), true)
                }
                // The load effect is still sent while offline. The PageError that follows switches
                // the state to ERROR and shows the no-connection notice.
                if (!internetConnectionManager.isConnected()) {
                    dispatchEvent(LegalPopupPoliciesEvent.PageError(null, null))
                }
            }

            is LegalPopupPoliciesEvent.RetryClicked -> {
                // Connectivity is checked again when building the state, so a change between the
                // two checks can pair a reload with ERROR.
                if (!internetConnectionManager.isConnected()) {
                    sendEffect(NoInternetConnection, true)
                } else {
                    sendEffect(ReloadPage, true)
                }
                reduce {
                    it.copy(
                        loadState = if (internetConnectionManager.isConnected()) WebPageState.LOADING else WebPageState.NO_INTERNET,
                    )
                }
            }

            is LegalPopupPoliciesEvent.PageError -> {
                val url = event.url
                val analyticsParams by AppUtils.legalAnalyticsParams(args)
                trackEvent("legal_popup__failed", analyticsParams, true)
                // Every page error is tracked. Offline errors only change the state, without
                // reporting or syncing.
                if (!internetConnectionManager.isConnected()) {
                    sendEffect(NoInternetConnection, true)
                    dispatch { it.copy(loadState = WebPageState.NO_INTERNET) }
                } else if (url == args.url) {
                    HiltViewModelUtils.reportError(q_2(url, Throwable(event.message), 4), ReportLevel.ERROR)
                    launch {
                        updateLegalAgreementInteractor(args.consentType, true)
                    }
                }
            }

            is LegalPopupPoliciesEvent.AgreementChanged -> {
                val isAccepted = event.isAccepted
                launch {
                    updateLegalAgreementInteractor(args.consentType, isAccepted)
                }
            }

            is LegalPopupPoliciesEvent.IntentReceived -> {
                val intent = event.intent
                launch {
                    updateLegalAgreementInteractor(intent)
                }
            }
        }
    }
}
