/*
 * Shows the loading screen inside a fragment. renderContent draws MainLoadingScreen inside
 * StoryTheme and passes each effect the view model emits to an EffectFunction handler.
 */
package tech.torravel.fastingapp.ui.main.loading_screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import app.download.LoaderManager
import app.loading.HiltBaseFragment
import app.theme.StoryTheme
import app.ui.effects.EffectFunction
import javax.inject.Inject

class MainLoadingFragment : HiltBaseFragment() {

    @Inject
    lateinit var viewModelFactory: LoaderManager

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes.
     */
    private val viewModel: MainLoadingViewModel by viewModels()

    companion object {
        private const val INITIAL_LANGUAGE_DIALOG_WAS_SHOWN_CODE = 0
    }

    @Composable
    override fun renderContent() {
        // Where loading ends (EffectFunction's loading-screen handler): the main tabs, onboarding or a link.
        LaunchedEffect(viewModel) {
            val handler = EffectFunction(26, this@MainLoadingFragment)
            // The collection is keyed on the view model, so it restarts only if that instance
            // changes. It stops when the content leaves composition.
            viewModel.events.collect { effect -> handler(effect, null) }
        }
        StoryTheme {
            MainLoadingScreen(viewModel = viewModel)
        }
    }
}
