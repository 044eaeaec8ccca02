package app.dashboard2

import app.tour.ProductTourController

/**
 * UiEvent delivering a ProductTourController once the product tour has loaded.
 */
data class OnProductTourLoaded(
    val controller: ProductTourController,
) : UiEvent()
