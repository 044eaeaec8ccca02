// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): a bar chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow = false;
    private boolean mHighlightFullBarEnabled = false;
    private boolean mFitBars = false;

    public BarChart(Context context) { super(context); mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler); }

    @Override
    public BarData getBarData() { return mData; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    public boolean isDrawValueAboveBarEnabled() { return mDrawValueAboveBar; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }
    public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }
    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    @Override
    public void setData(BarData data) {
        super.setData(data);
        if (mRenderer instanceof BarChartRenderer) ((BarChartRenderer) mRenderer).initBuffers();
    }

    @Override
    protected float[] dataRange(YAxis.AxisDependency axis) {
        float[] r = {0f, 1f, 0f, 1f};
        boolean first = true;
        // Every bar widens the x range by half its width here, and mFitBars is never read; the
        // library pads the x range this way only after setFitBars(true).
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            if (axis != null && set.getAxisDependency() != axis) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX(), y = set.getEntryForIndex(i).getY();
                if (first) { r[0] = x - half; r[1] = x + half; first = false; }
                r[0] = Math.min(r[0], x - half); r[1] = Math.max(r[1], x + half);
                r[2] = Math.min(r[2], y); r[3] = Math.max(r[3], y);
            }
        }
        return r;
    }
}
