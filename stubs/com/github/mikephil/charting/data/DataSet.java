// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): a labelled list of entries with its colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mEntries;
    protected List<Integer> mColors = new ArrayList<>();
    private String mLabel;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private boolean mDrawValues = true;

    public DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() { return mEntries; }
    public void setValues(List<T> values) { mEntries = values; }
    public int getEntryCount() { return mEntries.size(); }
    public T getEntryForIndex(int index) { return mEntries.get(index); }
    public String getLabel() { return mLabel; }
    public void setLabel(String label) { mLabel = label; }
    public List<Integer> getColors() { return mColors; }
    public void setColors(List<Integer> colors) { mColors = colors; }
    public int getColor() { return mColors.get(0); }
    public int getColor(int index) { return mColors.get(index % mColors.size()); }
    public void setColor(int color) { mColors = new ArrayList<>(); mColors.add(color); }
    public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    /**
     * Scanned on each call, so edited entries show at once; the library caches these bounds until
     * notifyDataSetChanged or calcMinMax.
     */
    public float getYMin() { float m = Float.MAX_VALUE; for (T e : mEntries) m = Math.min(m, e.getY()); return m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (T e : mEntries) m = Math.max(m, e.getY()); return m; }
    public float getXMin() { float m = Float.MAX_VALUE; for (T e : mEntries) m = Math.min(m, e.getX()); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (T e : mEntries) m = Math.max(m, e.getX()); return m; }
}
