/*
 * Drives the legal popup by reading a LegalPoliciesConfig from saved state and turning screen and
 * web view events into state changes, analytics and one-shot effects. Acceptance is recorded
 * through SyncLegalPopupInteractor. The constructor sends Load, which fills the url, the consent
 * type and whether agreement content is shown, all from the config. Later events come from the
 * fragment and from showWebView. NetworkChecker is consulted at each step that chooses between a
 * loaded page and the no-internet state.
 */
package tech.torravel.fastingapp.ui.legal

import androidx.lifecycle.SavedStateHandle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import app.legal.ConsentType
import app.legal.LegalPoliciesConfig
import app.ui.compose2.BaseNetworkViewModel
import app.core2.NetworkChecker
import javax.inject.Inject
import analytics.AnalyticsTracker
import app.ui.webpage.LegalPopupPoliciesEvent
import app.ui.webpage.LegalPopupPoliciesState
import app.ui.webpage.CloseLegal
import app.ui.webpage.LegalPopupPoliciesEffect
import app.ui.webpage.LoadWebPage
import app.ui.webpage.OnAcceptClicked
import app.ui.webpage.OnRetryClicked
import app.ui.webpage.OnWebPageAction
import app.ui.webpage.OnWebPageError
import app.ui.webpage.OnWebPageLinkClicked
import app.ui.webpage.OnWebPageLoaded
import app.ui.webpage.LaunchWebPageAction
import app.ui.webpage.NoInternetConnection
import app.ui.webpage.ReloadPage
import app.ui.webpage.WebPageState
import app.ui5.AppUtils
import app.state4.EventLogger
import app.state4.ReducerBase
import app.user2.SyncLegalPopupInteractor

@HiltViewModel
internal class LegalPopupPoliciesViewModel @Inject constructor(
    val updateLegalAgreementInteractor: SyncLegalPopupInteractor,
    val savedStateHandle: SavedStateHandle,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<LegalPopupPoliciesState, LegalPopupPoliciesEvent, LegalPopupPoliciesEffect>(
    internetConnectionManager,
    analyticsTracker,
    LegalPopupPoliciesState("", ConsentType.NOTIFICATION, false, false, WebPageState.LOADING),
    logger = logger,
) {

    /**
     * Resolved on first use, which is the Load event sent from init; a missing legalPoliciesConfig
     * entry throws IllegalArgumentException at that point.
     */
    val args: LegalPoliciesConfig by lazy {
        savedStateHandle.get<LegalPoliciesConfig>("legalPoliciesConfig") ?: throw IllegalArgumentException("Required value was null.")
    }

    init {
        sendEvent(LegalPopupPoliciesEvent.Load)
    }

    override fun ReducerBase<LegalPopupPoliciesState, LegalPopupPoliciesEvent>.handleEvent() {
        when (val event = event) {
            is LegalPopupPoliciesEvent.Load -> {
                // A config without a consent type falls back to NOTIFICATION, and agreement
                // content is shown only when the type's stringRes is not -1.
                val consentType = args.consentType ?: ConsentType.NOTIFICATION
                dispatch { it.copy(url = args.url, consentType = consentType, withAgreementContent = consentType.stringRes != -1) }
            }

            is LegalPopupPoliciesEvent.ScreenShown -> {
                val analyticsParams by AppUtils.legalAnalyticsParams(args, type = "DEFAULT")
                trackEvent("legal_popup__screen__load", analyticsParams, true)
            }

            is OnWebPageLoaded -> update {
                // A page that finishes loading while offline is shown as NO_INTERNET rather than
                // SUCCEEDED.
                it.copy(
                    webPageState = if (internetConnectionManager.isOnline()) WebPageState.SUCCEEDED else WebPageState.NO_INTERNET,
                )
            }

            is OnAcceptClicked -> launch {
                // The popup's date is stored as the one the user agreed to, so it is not shown again.
                updateLegalAgreementInteractor.syncLegalPopupTime()
                val analyticsParams by AppUtils.legalAnalyticsParams(args)
                trackEvent("legal_popup__continue__click", analyticsParams, true)
                // The close effect comes after the sync and the analytics call in the same
                // coroutine, so the popup closes only after syncLegalPopupTime returns.
                sendEffect(CloseLegal, true)
            }

            is OnWebPageLinkClicked -> {
                val currentUrl = event.currentLink
                dispatch { it.copy(webPageState = WebPageState.LOADING) }
                val targetUrl = event.link
                // A click on the page already shown reloads it, and any other link is loaded; for
                // example, current a and target b give LoadWebPage(b).
                if (currentUrl == targetUrl) {
                    sendEffect(ReloadPage, true)
                } else {
                    sendEffect(LoadWebPage(targetUrl), true)
                }
                if (!internetConnectionManager.isOnline()) {
                    // Offline, the click also goes through OnWebPageError, which shows the
                    // no-internet toast and sets NO_INTERNET.
                    sendEvent(OnWebPageError(null, null))
                }
            }

            is OnRetryClicked -> {
                // Offline, retry only shows the toast and sets NO_INTERNET; online, it reloads the
                // page and shows LOADING until OnWebPageLoaded arrives.
                if (!internetConnectionManager.isOnline()) {
                    sendEffect(NoInternetConnection, true)
                } else {
                    sendEffect(ReloadPage, true)
                }
                update {
                    it.copy(
                        webPageState = if (internetConnectionManager.isOnline()) WebPageState.LOADING else WebPageState.NO_INTERNET,
                    )
                }
            }

            is OnWebPageError -> {
                val url = event.url
                val analyticsParams by AppUtils.legalAnalyticsParams(args)
                // Every error is tracked before connectivity decides what else happens.
                trackEvent("legal_popup__failed", analyticsParams, true)
                if (!internetConnectionManager.isOnline()) {
                    sendEffect(NoInternetConnection, true)
                    dispatch { it.copy(webPageState = WebPageState.NO_INTERNET) }
                } else if (url == args.url) {
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException(url, Throwable(event.description)))
                    // The page can't be shown: the popup closes without storing an agreement.
                    sendEffect(CloseLegal, true)
                }
            }

            is LegalPopupPoliciesEvent.AgreementChanged -> {
                val isAccepted = event.isAccepted
                val analyticsParams by AppUtils.legalAnalyticsParams(args, isAccepted = isAccepted)
                trackEvent("legal_popup__checkbox__click", analyticsParams, true)
                // The checkbox click is tracked with its new value before agreementAccepted is
                // stored.
                updateState { copy(agreementAccepted = isAccepted) }
            }

            is OnWebPageAction -> {
                val intent = event.intent
                // The intent goes to the fragment, which starts it as an activity.
                sendEffect(LaunchWebPageAction(intent), true)
            }
        }
    }
}
