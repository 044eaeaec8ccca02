package tech.torravel.fastingapp.ui.main.loading_screen

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.download.LoaderManager
import app.loading.HiltBaseFragment
import app.theme.StoryTheme
import javax.inject.Inject

class MainLoadingFragment : HiltBaseFragment() {

    @Inject
    lateinit var viewModelFactory: LoaderManager

    /**
     * Scoped to this fragment, so the same view model and its started loading survive
     * configuration changes instead of restarting.
     */
    private val viewModel: MainLoadingViewModel by viewModels()

    companion object {
        private const val INITIAL_LANGUAGE_DIALOG_WAS_SHOWN_CODE = 0
    }

    @Composable
    override fun renderContent() {
        StoryTheme {
            MainLoadingScreen(viewModel = viewModel)
        }
    }
}
