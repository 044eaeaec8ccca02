// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): one bar of a bar chart.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
}
