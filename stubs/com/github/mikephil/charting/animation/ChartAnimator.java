// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): the animation phases (always complete here).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() { return mPhaseX; }
    public float getPhaseY() { return mPhaseY; }
}
