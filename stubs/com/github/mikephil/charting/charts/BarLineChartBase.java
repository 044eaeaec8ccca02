// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): a chart with a left and a right
// y axis; it maps values to pixels, draws the goal (limit) lines and the x axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    /**
     * The drag, scale and pinch flags are only stored, and this stub handles no touch, whereas the
     * library pans and zooms by them.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = enabled; mScaleYEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /**
     * Always false here, whereas the library returns the inverted setting of the matching axis.
     */
    @Override
    public boolean isInverted(YAxis.AxisDependency axis) { return false; }

    /** The smallest and largest x and y of the data, for the axes that set no range of their own. */
    protected abstract float[] dataRange(YAxis.AxisDependency axis);

    private float[] xRange() {
        float[] d = dataRange(null);
        return new float[] {mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : d[0], mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : d[1]};
    }

    private void prepare(YAxis axis, Transformer t, float[] x) {
        float[] d = dataRange(axis.getAxisDependency());
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : d[2];
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : d[3];
        t.prepareMatrixValuePx(x[0], x[1] - x[0], max - min, min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) return;
        float[] x = xRange();
        prepare(mAxisLeft, mLeftAxisTransformer, x);
        prepare(mAxisRight, mRightAxisTransformer, x);
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);
        super.onDraw(canvas);
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);
        drawXLabels(canvas, x);
    }

    /**
     * Only the left axis's limit lines are drawn, while the library draws the right axis's limit
     * lines too.
     */
    private void drawLimitLines(Canvas canvas) {
        for (LimitLine l : mAxisLeft.getLimitLines()) {
            float[] pts = {0f, l.getLimit()};
            mLeftAxisTransformer.pointValuesToPixel(pts);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(l.getLineColor());
            mLinePaint.setStrokeWidth(l.getLineWidth());
            mLinePaint.setPathEffect(l.getDashPathEffect());
            canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mLinePaint);
        }
    }

    /**
     * Labels each whole x value along the bottom and ignores granularity and the XAxis position,
     * and nothing here draws grid lines, axis lines or y labels, unlike the library.
     */
    private void drawXLabels(Canvas canvas, float[] x) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled() || mXAxis.getValueFormatter() == null) return;
        mLabelPaint.setTypeface(mXAxis.getTypeface());
        mLabelPaint.setTextSize(mXAxis.getTextSize());
        mLabelPaint.setColor(mXAxis.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        float shift = mXAxis.isCenterAxisLabelsEnabled() ? 0.5f : 0f;
        for (float v = (float) Math.ceil(x[0]); v <= x[1]; v += 1f) {
            float[] pts = {v + shift, 0f};
            mLeftAxisTransformer.pointValuesToPixel(pts);
            String label = mXAxis.getValueFormatter().getAxisLabel(v, mXAxis);
            canvas.drawText(label, pts[0], getHeight() - getExtraBottomOffset(), mLabelPaint);
        }
    }
}
