/*
 * Implements the suspend (CoroutineScope) -> Unit function type, so it can be passed as a
 * coroutine block; each call reads the fragment's view model and sends ScreenLoadEvent, ignoring
 * the scope.
 */
package app.bundling

import app.navigation4.ScreenLoadEvent
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.bundling.product_bundling.ProductBundlingWfFragment
import tech.torravel.fastingapp.ui.bundling.product_bundling.ProductBundlingWfViewModel

/** Sends [ScreenLoadEvent] to the fragment's view model. */
class ViewEventSender(
    private val fragment: ProductBundlingWfFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel: ProductBundlingWfViewModel = fragment.viewModel
        viewModel.onEvent(ScreenLoadEvent)
    }
}
