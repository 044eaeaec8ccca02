package tech.torravel.fastingapp.ui.legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import coroutine.core.CoroutineUtils
import app.legal.popup.HiltFragment
import app.ui.webpage.LegalPopupPoliciesEvent
import app.ui.webpage.LoadUrl
import app.ui.webpage.ReloadPage
import app.ui4.showWebView
import app.ui5.AppUtils
import app.ui7.WebContentState
import app.ui7.WebViewController
import app.state4.CollectEffects

/**
 * Back from this screen finishes the whole activity, and the page is shown once per screen entry.
 */
class LegalPopupPoliciesFragment : HiltFragment() {

    private val viewModel by viewModels<LegalPopupPoliciesViewModel>()

    private lateinit var navigator: WebViewController
    private lateinit var webViewState: WebContentState

    @Composable
    override fun renderContent() {
        val state by viewModel.state.collectAsState()

        // navigator is lateinit and is assigned below; this handler reads it only when an effect
        // arrives.
        viewModel.CollectEffects { effect ->
            when (effect) {
                is ReloadPage -> navigator.reload()
                is LoadUrl -> navigator.loadUrl(effect.url)
            }
        }

        navigator = AppUtils.rememberLocalSource()
        webViewState = AppUtils.rememberUrlState(state.url)

        showWebView(
            state,
            webState = webViewState,
            navigator = navigator,
            onEventEmitted = viewModel::dispatchEvent,
        )

        // Back closes the whole activity instead of moving back through web history.
        CoroutineUtils.BackHandler {
            requireActivity().finish()
        }

        // Keyed on Unit, so ScreenShown is sent once when this enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.dispatchEvent(LegalPopupPoliciesEvent.ScreenShown)
        }
    }
}
