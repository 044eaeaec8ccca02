package app.chart.util

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

// The top of a chart's axis: the largest value, or [floor] where that is larger (so a week with little or no data
// keeps the axis of a normal one).
fun List<Float>.maxValue(floor: Float): Float = maxOf(maxOrNull() ?: floor, floor)

// One bar per key in the map's order, in the middle of its slot (x = index + 0.5, where the centred date labels
// sit); a missing value is a bar of 0.
fun Map<*, Float?>.toBarDataSet(): BarDataSet =
    BarDataSet(values.mapIndexed { index, value -> BarEntry(index + 0.5f, value ?: 0f) }, null)
