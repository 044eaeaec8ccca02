/*
 * Supplies the kilogram and pound unit labels for UnitsProvider by reading string resources
 * through the given Context.
 */
package app.update

import android.content.Context
import app.provider.UnitsProvider as WeightUnitNames
import fasteasy.dailyburn.fastingtracker.R

class UnitLabelProvider(val context: Context) : WeightUnitNames {
    override fun getKgUnitName(): String = context.getString(R.string.units_metric_kg)
    override fun getLbUnitName(): String = context.getString(R.string.units_lb)
}
