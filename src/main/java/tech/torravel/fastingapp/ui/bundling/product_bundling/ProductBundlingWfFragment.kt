package tech.torravel.fastingapp.ui.bundling.product_bundling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import ui.base.BaseFragment
import app.navigation4.ScreenLoadEvent
import dagger.hilt.android.AndroidEntryPoint
import app.theme.StoryTheme

@AndroidEntryPoint
class ProductBundlingWfFragment : BaseFragment() {

    private val viewModel by viewModels<ProductBundlingWfViewModel>()

    @Composable
    override fun Content() {
        StoryTheme {
            ProductBundlingWfScreen(viewModel = viewModel)
        }
        // Keyed on Unit, this sends the screen load event once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.dispatch(ScreenLoadEvent.instance)
        }
    }
}
