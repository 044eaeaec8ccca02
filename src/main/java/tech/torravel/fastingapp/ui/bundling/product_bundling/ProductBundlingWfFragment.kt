/*
 * Hosts the product bundling screen in the app theme, forwards every effect from its view model to
 * EffectFunction, and reports a screen load when the content first enters composition.
 */
package tech.torravel.fastingapp.ui.bundling.product_bundling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import app.bundling.ProductBundlingWfFragmentBase
import app.navigation4.ScreenLoadEvent
import dagger.hilt.android.AndroidEntryPoint
import app.theme.StoryTheme
import app.state4.CollectEffects
import app.ui.effects.EffectFunction

@AndroidEntryPoint
class ProductBundlingWfFragment : ProductBundlingWfFragmentBase() {

    private val viewModel by viewModels<ProductBundlingWfViewModel>()

    @Composable
    override fun renderContent() {
        StoryTheme {
            ProductBundlingWfScreen(viewModel = viewModel)
        }
        viewModel.CollectEffects { EffectFunction(3, this@ProductBundlingWfFragment)(it, null) }
        // Keyed on Unit, so recomposition does not send ScreenLoadEvent again.
        LaunchedEffect(Unit) {
            viewModel.sendEvent(ScreenLoadEvent.instance)
        }
    }
}
