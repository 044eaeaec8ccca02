/*
 * Curve fragment that ignores t: every position is the values array, the slope is all zeros, and
 * getKnots returns one knot holding the constant field.
 */
package app.events;

import curves.BaseFragment;

public final class ConstantCurve extends BaseFragment {
    public double[] values;
    public double constant;


    @Override
    public final double valueAt(double t) {
        return values[0];
    }

    @Override
    public final void getPos(double t, double[] point) {
        // Copies values.length entries, so point must be at least that long.
        System.arraycopy(values,0,point,0,values.length);
    }

    @Override
    public final void getPosFloat(double t, float[] point) {
        for (int i = 0; i < values.length; i++) {
            point[i] = (float) values[i];
        }
    }

    @Override
    public final void getSlope(double t, double[] point) {
        for (int i = 0; i < values.length; i++) {
            point[i] = 0;
        }
    }

    @Override
    public final double[] getKnots() {
        return new double[]{constant};
    }
}
