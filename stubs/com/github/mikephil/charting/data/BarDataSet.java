// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): the bars of a bar chart.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mBarBorderColor = Color.BLACK;
    private float mBarBorderWidth = 0f;

    public BarDataSet(List<BarEntry> yVals, String label) { super(yVals, label); }

    public int getBarBorderColor() { return mBarBorderColor; }
    public void setBarBorderColor(int color) { mBarBorderColor = color; }
    public float getBarBorderWidth() { return mBarBorderWidth; }
    public void setBarBorderWidth(float width) { mBarBorderWidth = width; }
}
