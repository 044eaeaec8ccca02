package app.dashboard2

import app.tour.ProductTourController

/**
 * Event to set up the product tour with the given controller.
 */
internal data class SetupProductTour(val controller: ProductTourController) : TabAction()
