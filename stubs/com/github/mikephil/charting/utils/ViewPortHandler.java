// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): the content rectangle of a chart.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();

    /**
     * Unlike the library, only a bottom offset shrinks this content rectangle.
     */
    public void setChartDimens(float width, float height, float offsetBottom) {
        mContentRect.set(0f, 0f, width, Math.max(0f, height - offsetBottom));
    }

    public RectF getContentRect() { return mContentRect; }
    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentTop() { return mContentRect.top; }
    public float contentBottom() { return mContentRect.bottom; }
    public boolean isInBoundsLeft(float x) { return mContentRect.left <= x + 1; }
    public boolean isInBoundsRight(float x) { return mContentRect.right >= (int) (x * 100f) / 100f - 1; }
}
