/*
 * Shows the library web page inside the app theme and keeps the view model told what the web view
 * is doing. One remembered WebView and a web state built from the view model's current url are
 * shared by back handling, the loading tracker, the page content and the effect handler. History
 * and loading changes go up as events, and effects come back down to act on the web view.
 */
package tech.torravel.fastingapp.ui.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.activity.compose.BackHandler
import app.theme.StoryTheme
import library.ViewModelFragmentHolder
import app.navigation3.LibraryState
import app.navigation3.OnCanGoBackChanged
import app.navigation3.OnWebPageLoading
import app.navigation3.UiEvent
import app.navigation3.UiEventCommand
import dagger.hilt.android.AndroidEntryPoint
import android.webkit.WebView
import app.ui7.EmptyState as InitializingState
import app.ui7.LoadingState
import app.state4.CollectEffects
import library.LibraryEventHandler

@AndroidEntryPoint
class LibraryFragment : ViewModelFragmentHolder() {

    private val viewModel by viewModels<LibraryViewModel>()

    @Composable
    override fun renderContent() {
        StoryTheme {
            val state by viewModel.state.collectAsState()
            val navigator = remember { WebView(requireContext()) }
            // currentUrl is a plain property, so it is read again only when a state change
            // recomposes this content; null becomes an empty string.
            val webViewState = rememberLibraryWebState(viewModel.currentUrl.orEmpty())

            launchStateEffect(state, viewModel::sendEvent, navigator)
            launchBooleanEffect(webViewState, viewModel::sendEvent)
            libraryContent(state, viewModel::sendEvent, navigator, webViewState)
            // The view model's effects go to the decompiled handler (back, reload, a download to the browser).
            viewModel.CollectEffects {
                LibraryEventHandler(3, this@LibraryFragment, LibraryFragment::class.java, "handleEffect", "handleEffect", 4)(it, navigator, null)
            }
        }
    }

    @Composable
    private fun launchStateEffect(
        state: LibraryState,
        onEvent: (UiEvent) -> Unit,
        navigator: WebView,
    ) {
        // Keyed on canGoBack as read during composition, so a change is reported only after
        // something recomposes the screen.
        LaunchedEffect(navigator.canGoBack()) {
            onEvent(OnCanGoBackChanged(navigator.canGoBack()))
        }

        BackHandler {
            // showBackButton is the inverse of canGoBack: with web history, back steps within the
            // page; without it, RIGHT asks the view model to leave the screen.
            if (!state.showBackButton) {
                navigator.goBack()
            } else {
                onEvent(UiEventCommand.RIGHT)
            }
        }
    }

    @Composable
    private fun launchBooleanEffect(
        webState: LibraryWebState,
        onEvent: (UiEvent) -> Unit,
    ) {
        val loadState = webState.loadingState
        // The page counts as loading until the web view reports a finished state
        val isLoading = remember(loadState) {
            loadState is LoadingState || loadState is InitializingState
        }

        LaunchedEffect(isLoading) {
            // Sent only when isLoading flips, carrying the url the web state loaded last.
            onEvent(OnWebPageLoading(isLoading, webState.lastLoadedUrl))
        }
    }
}
