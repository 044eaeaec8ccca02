package app.dashboard2

import app.units.UnitSystem

/**
 * Event to show the weight input dialog.
 */
internal data class OpenWeightInDialog(
    val currentWeight: Double,
    val units: UnitSystem
) : PortionDaoImpl()
