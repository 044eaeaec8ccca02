/*
 * Fills the dashboard's lazy list with a fixed sequence of thirteen items, most of them content
 * objects that receive the same provider state, and many also the index, modifier and action
 * callback. The order of the item calls sets the order of items in the list.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import common.ModifierStateContent
import widgets.StateContent

internal class LazyColumnContent(
    private val index: Int,
    private val duration: Long,
    private val provider: State<*>,
    private val modifier: Modifier,
    private val onAction: (Any?) -> Unit,
) : Function1<LazyListScope, Unit> {

    /**
     * Runs each time the list content is rebuilt, creating fresh content objects for every item
     * except the two singletons.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ModifierStateContent(modifier, 4, provider))
        scope.item(content = DashboardItemContent(onAction, modifier, index, provider, 2))
        scope.item(content = DashboardItemContent(onAction, modifier, index, provider, 3))
        scope.item(content = DurationItemContent(index, duration, provider, modifier, onAction))
        scope.item(content = DashboardItemContent(provider, onAction, index, modifier))
        scope.item(content = StateContent(11, provider))
        scope.item(content = ActionItemContent(index, provider, onAction))
        scope.item(content = DashboardItemContent(onAction, modifier, index, provider, 5))
        scope.item(content = ActionItemContent(onAction, index, provider, 2))
        scope.item(content = DashboardItemContent(onAction, modifier, index, provider, 0))
        // Separator and footer come from DashboardItemSingletons, so they take no provider or
        // callback.
        scope.item(content = DashboardItemSingletons.separatorContent)
        scope.item(content = DashboardItemContent(onAction, index, modifier, provider))
        scope.item(content = DashboardItemSingletons.footerContent)
    }
}
