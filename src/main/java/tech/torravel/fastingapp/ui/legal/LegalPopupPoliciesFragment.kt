/*
 * Shows the legal policies popup as a composable screen, with its web view and toasts driven by
 * the view model. Each composition collects state and runs view model effects against one
 * remembered WebView. It then passes state and events to showWebView. Effects that touch the page
 * need navigator to be assigned first. Back finishes the activity, and ScreenShown is sent once
 * when the content enters composition.
 */
package tech.torravel.fastingapp.ui.legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.activity.compose.BackHandler
import app.legal.popup.HiltFragment
import app.ui.webpage.LegalPopupPoliciesEvent
import app.ui.webpage.LoadWebPage
import app.ui.webpage.ReloadPage
import app.ui4.showWebView
import android.webkit.WebView
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import app.ui.webpage.CloseLegal
import app.ui.webpage.LaunchWebPageAction
import app.ui.webpage.NoInternetConnection
import app.state4.CollectEffects

internal class LegalPopupPoliciesFragment : HiltFragment() {

    private val viewModel by viewModels<LegalPopupPoliciesViewModel>()

    /**
     * Set during composition from a remembered WebView, so ReloadPage and LoadWebPage act on the
     * same page instance that showWebView displays.
     */
    lateinit var navigator: WebView
    private lateinit var webViewState: String

    @Composable
    override fun renderContent() {
        val state by viewModel.state.collectAsState()

        viewModel.CollectEffects { effect ->
            when (effect) {
                is ReloadPage -> navigator.reload()
                is LoadWebPage -> navigator.loadUrl(effect.link)
                is LaunchWebPageAction -> startActivity(effect.intent)
                is CloseLegal -> findNavController().popBackStack()
                is NoInternetConnection -> app.core2.ToastUtils.showToast(requireContext(), fasteasy.dailyburn.fastingtracker.R.string.no_internet_error, fasteasy.dailyburn.fastingtracker.R.drawable.bg_message_success)
                else -> Unit
            }
        }

        navigator = remember { WebView(requireContext()) }
        webViewState = state.url

        showWebView(
            state,
            webState = webViewState,
            navigator = navigator,
            onEventEmitted = viewModel::sendEvent,
        )

        BackHandler {
            // Back finishes the hosting activity rather than popping this screen off the nav
            // stack, as CloseLegal does.
            requireActivity().finish()
        }

        LaunchedEffect(Unit) {
            viewModel.sendEvent(LegalPopupPoliciesEvent.ScreenShown)
        }
    }
}
