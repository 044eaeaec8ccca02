/*
 * Serializable title item for the metric unit system. It shows the metric label as its title and
 * kilograms as its value resource.
 */
package app.fasting.model

import fasteasy.dailyburn.fastingtracker.R
import java.io.Serializable
import units.UnitSystem

data class MetricUnits(val units: UnitSystem = UnitSystem.METRIC): UnitBasedTitle(units), Serializable
{
  override val titleRes: Int
    get() = R.string.units_metric

  // Returns the kilogram string resource whatever the units field holds.
  override fun resolveValue(): Int
  {
    return R.string.units_kg
  }

  override fun toString(): String = "Metric(units=$units)"
}
