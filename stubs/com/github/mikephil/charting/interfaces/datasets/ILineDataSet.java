// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): what a line chart reads from a
// line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    YAxis.AxisDependency getAxisDependency();
    int getColor();
    int getEntryCount();
    Entry getEntryForIndex(int index);
    float getLineWidth();
    float getCircleRadius();
    float getCircleHoleRadius();
    int getCircleColor();
    int getCircleHoleColor();
    boolean isDrawCircleHoleEnabled();
}
