/*
 * A BaseEvent carrying a ProductTourController; equality and hashing follow that controller.
 */
package app.overlay

import app.tour.ProductTourController

internal data class OnNewTutorialController(val controller: ProductTourController) : BaseEvent()
