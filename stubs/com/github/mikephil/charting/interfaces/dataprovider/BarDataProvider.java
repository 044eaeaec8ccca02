// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): what a bar renderer asks of a bar chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends BarLineScatterCandleBubbleDataProvider {
    BarData getBarData();
}
