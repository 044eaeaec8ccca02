/*
 * Serializable title item for the imperial unit system. It shows the imperial label as its title
 * and pounds as its value resource.
 */
package app.fasting.model

import fasteasy.dailyburn.fastingtracker.R
import java.io.Serializable
import units.UnitSystem

data class ImperialUnits(val units: UnitSystem = UnitSystem.IMPERIAL) : UnitBasedTitle(units), Serializable
{
  override val titleRes: Int
    get() = R.string.units_imperial

  // Returns the pound string resource whatever the units field holds.
  override fun resolveValue(): Int
  {
    return R.string.units_lb
  }

  override fun toString(): String = "Imperial(units=$units)"
}
