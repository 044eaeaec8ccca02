package app.sync3

import app.tooltip.ui.TooltipTracker
import app.tour.ProductTourController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import widgets.DashboardWidgetType

/**
 * Holds a TutorialStateHolder as its only dependency.
 */
public class ProductTourHolder(
    private val needToShowProductTourInteractor: TutorialStateHolder
) {
    /**
     * The dashboard's product tour (its tooltips in DashboardWidgetType's order), each time the tour is to be shown.
     */
    operator fun invoke(): Flow<ProductTourController> =
        needToShowProductTourInteractor().distinctUntilChanged().filter { it }.map { TooltipTracker(DashboardWidgetType.entries) }
}
