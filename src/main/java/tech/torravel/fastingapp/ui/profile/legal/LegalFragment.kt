/*
 * Hosts the legal screen. It renders LegalScreen inside StoryTheme with a fragment-scoped
 * LegalViewModel, and passes each effect that the view model emits to an EffectHandlerAdapter
 * bound to this fragment.
 */
package tech.torravel.fastingapp.ui.profile.legal

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.legal.hilt.HiltLegalFragmentBase
import app.theme.StoryTheme
import app.mealplan4.EffectHandlerAdapter
import app.state4.CollectEffects

@AndroidEntryPoint
internal class LegalFragment : HiltLegalFragmentBase() {

    private val viewModel: LegalViewModel by viewModels()

    @Composable
    override fun renderContent() {
        StoryTheme {
            LegalScreen(viewModel)
        }
        // Effects are collected outside the theme wrapper, and null is passed as the handler's
        // second argument.
        viewModel.CollectEffects { EffectHandlerAdapter(12, this@LegalFragment)(it, null) }
    }

    companion object;
}
