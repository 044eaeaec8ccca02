// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): a line chart: a line through the
// points of each data set, with a circle on each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); mRenderer = new LineRenderer(this); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); mRenderer = new LineRenderer(this); }

    @Override
    protected float[] dataRange(YAxis.AxisDependency axis) {
        float[] r = {0f, 1f, 0f, 1f};
        boolean first = true;
        for (ILineDataSet set : mData.getDataSets()) {
            if (axis != null && set.getAxisDependency() != axis) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (first) { r[0] = r[1] = e.getX(); r[2] = r[3] = e.getY(); first = false; }
                r[0] = Math.min(r[0], e.getX()); r[1] = Math.max(r[1], e.getX());
                r[2] = Math.min(r[2], e.getY()); r[3] = Math.max(r[3], e.getY());
            }
        }
        return r;
    }

    private class LineRenderer extends DataRenderer {
        LineRenderer(LineChart chart) { super(chart.mAnimator, chart.mViewPortHandler); }

        /**
         * Ignores the animator's phases and draws straight segments only, with no values, fill or
         * highlight, unlike the library's line renderer, which applies phaseY and can curve, fill
         * and label.
         */
        @Override
        public void drawData(Canvas c) {
            for (ILineDataSet set : mData.getDataSets()) {
                float[] pts = new float[set.getEntryCount() * 2];
                for (int i = 0; i < set.getEntryCount(); i++) {
                    pts[2 * i] = set.getEntryForIndex(i).getX();
                    pts[2 * i + 1] = set.getEntryForIndex(i).getY();
                }
                getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
                mRenderPaint.setColor(set.getColor());
                mRenderPaint.setStrokeWidth(set.getLineWidth());
                for (int i = 0; i + 3 < pts.length; i += 2) c.drawLine(pts[i], pts[i + 1], pts[i + 2], pts[i + 3], mRenderPaint);
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i + 1 < pts.length; i += 2) {
                    mRenderPaint.setColor(set.getCircleColor());
                    c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mRenderPaint.setColor(set.getCircleHoleColor());
                        c.drawCircle(pts[i], pts[i + 1], set.getCircleHoleRadius(), mRenderPaint);
                    }
                }
            }
        }
    }
}
