// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): the base chart view: it keeps
// its data, legend, description and x axis, and its renderer draws the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The legend and description are kept but never drawn, and notifyDataSetChanged only redraws,
 * whereas the library draws both and recomputes ranges and offsets.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected XAxis mXAxis = new XAxis();
    protected DataRenderer mRenderer;
    protected ChartAnimator mAnimator = new ChartAnimator();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected boolean mHighLightPerTapEnabled = true;
    private float mExtraBottomOffset = 0f;

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) { mData = data; notifyDataSetChanged(); }
    public T getData() { return mData; }
    public void clear() { mData = null; invalidate(); }
    public void notifyDataSetChanged() { invalidate(); }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description desc) { mDescription = desc; }
    public XAxis getXAxis() { return mXAxis; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { if (renderer != null) mRenderer = renderer; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public boolean isHighlightPerTapEnabled() { return mHighLightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }
    /**
     * Kept as given, whereas the library converts this offset from dp to pixels.
     */
    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }
    public float getExtraBottomOffset() { return mExtraBottomOffset; }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h, mExtraBottomOffset + mXAxis.getTextSize() * 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData != null && mRenderer != null) mRenderer.drawData(canvas);
    }
}
