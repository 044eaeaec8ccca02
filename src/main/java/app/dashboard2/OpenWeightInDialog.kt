package app.dashboard2

import units.UnitSystem

/**
 * Event to show the weight input dialog.
 */
internal data class OpenWeightInDialog(
    val currentWeight: Double,
    val units: UnitSystem
) : TabAction()
