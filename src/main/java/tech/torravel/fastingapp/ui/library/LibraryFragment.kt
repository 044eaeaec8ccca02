package tech.torravel.fastingapp.ui.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import coroutine.core.CoroutineUtils
import app.theme.StoryTheme
import library.ViewModelFragmentHolder
import app.navigation3.LibraryState
import app.navigation3.OnCanGoBackChanged
import app.navigation3.OnWebPageLoading
import app.navigation3.UiEvent
import app.ui5.AppUtils
import app.ui7.InitializingState
import app.ui7.LoadingState
import app.ui7.WebContentState
import app.ui7.WebViewController

class LibraryFragment : ViewModelFragmentHolder() {

    private val viewModel by viewModels<LibraryViewModel>()

    @Composable
    override fun renderContent() {
        // currentUrl is a plain property, not observed state. Its value is read only when this
        // block recomposes.
        StoryTheme {
            val state by viewModel.state.collectAsState()
            val navigator = AppUtils.rememberLocalSource()
            val webViewState = AppUtils.rememberUrlState(viewModel.currentUrl.orEmpty())

            launchStateEffect(state, viewModel::dispatchEvent, navigator)
            launchBooleanEffect(webViewState, viewModel::dispatchEvent)
        }
    }

    @Composable
    private fun launchStateEffect(
        state: LibraryState,
        onEvent: (UiEvent) -> Unit,
        navigator: WebViewController,
    ) {
        // Keyed on canGoBack, so each change in web history depth is forwarded once.
        LaunchedEffect(navigator.canGoBack) {
            onEvent(OnCanGoBackChanged(navigator.canGoBack))
        }

        // Back first walks the web history. Only when the view model's copy says there is none
        // does it close the screen.
        CoroutineUtils.BackHandler {
            if (state.canGoBack) {
                navigator.navigateBack()
            } else {
                onEvent(UiEvent.BackPressed)
            }
        }
    }

    @Composable
    private fun launchBooleanEffect(
        webState: WebContentState,
        onEvent: (UiEvent) -> Unit,
    ) {
        val loadState = webState.loadingState
        // The page counts as loading until the web view reports a finished state
        val isLoading = remember(loadState) {
            loadState is LoadingState || loadState is InitializingState
        }

        // Keyed on isLoading, so only transitions are reported, with the url last loaded at that
        // moment.
        LaunchedEffect(isLoading) {
            onEvent(OnWebPageLoading(isLoading, webState.lastLoadedUrl))
        }
    }
}
