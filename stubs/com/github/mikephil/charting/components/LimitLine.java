// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): a horizontal goal line on a y axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    private final float mLimit;
    private float mLineWidth = 2f;
    private int mLineColor = Color.rgb(237, 91, 91);
    private DashPathEffect mDashPathEffect;

    public LimitLine(float limit) { mLimit = limit; }

    public float getLimit() { return mLimit; }
    public float getLineWidth() { return mLineWidth; }
    /**
     * Kept as given; the library clamps it to 0.2–12 and converts dp to pixels.
     */
    public void setLineWidth(float width) { mLineWidth = width; }
    public int getLineColor() { return mLineColor; }
    public void setLineColor(int color) { mLineColor = color; }
    public DashPathEffect getDashPathEffect() { return mDashPathEffect; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }
}
