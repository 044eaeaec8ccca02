package app.hydration.model

import hydration.entity.PortionEntity
import units.UnitSystem

/**
 * A stored portion together with the unit system it is shown in.
 */
data class PortionWithUnits(val portion: PortionEntity, val unitSystem: UnitSystem)
