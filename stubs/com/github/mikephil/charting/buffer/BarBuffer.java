// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): turns the bars of a data set into
// left, top, right, bottom values, four floats per bar.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public float[] buffer;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex = 0;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;
    private int index = 0;

    /**
     * dataSetCount and containsStacks are ignored, stacked bars are not split, and feed resizes
     * the array; the library's buffer splits stacks and keeps the size it was built with.
     */
    public BarBuffer(int size, int dataSetCount, boolean containsStacks) { buffer = new float[size]; }

    public void setPhases(float phaseX, float phaseY) { this.phaseX = phaseX; this.phaseY = phaseY; }
    public void setDataSet(int index) { mDataSetIndex = index; }
    public void setInverted(boolean inverted) { mInverted = inverted; }
    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }
    public int size() { return buffer.length; }

    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        if (buffer.length != count * 4) buffer = new float[count * 4];
        index = 0;
        float half = mBarWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY() * phaseY;
            float top = y >= 0 ? y : 0f;
            float bottom = y <= 0 ? y : 0f;
            buffer[index++] = e.getX() - half;
            buffer[index++] = mInverted ? bottom : top;
            buffer[index++] = e.getX() + half;
            buffer[index++] = mInverted ? top : bottom;
        }
    }
}
