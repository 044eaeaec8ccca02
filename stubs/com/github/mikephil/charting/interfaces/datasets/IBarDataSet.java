// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): what a bar renderer reads from a
// bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import java.util.List;

public interface IBarDataSet {
    YAxis.AxisDependency getAxisDependency();
    int getBarBorderColor();
    float getBarBorderWidth();
    List<Integer> getColors();
    int getColor();
    int getColor(int index);
    int getEntryCount();
    BarEntry getEntryForIndex(int index);
    boolean isDrawValuesEnabled();
}
