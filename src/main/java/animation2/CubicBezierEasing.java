/*
 * Fills a 101-entry table of a rising cubic curve when the class loads, and answers fling queries
 * by linear interpolation in that table. computeFling reads only positions, which the static block
 * fills before any call can run.
 */
package animation2;

import app.util.sparse.ViewStringUtils;

public abstract class CubicBezierEasing {
    /**
     * Entry i holds the curve value for sample i/100, and the last entry is fixed at 1.
     */
    public static final float[] positions = new float[101];

    /**
     * time maps to bucket (int)(100 * time). For time 0.253 that is bucket 25: the gap between
     * entries 25 and 26, divided by 0.01, becomes the velocity, and scaleOffset combines time, the
     * bucket start 0.25, that slope and entry 25 into the distance. Times of 1 or more return
     * distance 1 and velocity 0.
     */
    public static FlingResult computeFling(float time) {
        float steps = 100;
        int index = (int) (steps * time);
        float velocity;
        float distance;
        if (index < 100) {
            float startTime = index / steps;
            int next = index + 1;
            float[] table = CubicBezierEasing.positions;
            float start = table[index];
            velocity = (table[next] - start) / (next / steps - startTime);
            distance = ViewStringUtils.scaleOffset(time, startTime, velocity, start);
        } else {
            distance = 1.0F;
            velocity = 0.0F;
        }
        return new FlingResult(distance, velocity);
    }

    // Samples the spline by bisection at 100 evenly spaced points
    static {
        float[] velocities = new float[101];
        float lowerX = 0.0F;
        float lowerY = 0.0F;
        // lowerX and lowerY are not reset between samples. Because alpha only grows and both
        // polynomials only rise over 0 to 1, the previous solution stays a valid lower bound, so
        // each search starts in a narrower range.
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;
            float upperX = 1.0F;
            float x;
            float oneMinusX;
            float coefficientX;
            float cubeX;
            while (true) {
                x = (upperX - lowerX) / 2.0F + lowerX;
                oneMinusX = 1.0F - x;
                coefficientX = x * 3.0F * oneMinusX;
                cubeX = x * x * x;
                float estimate = (x * 0.35000002F + oneMinusX * 0.175F) * coefficientX + cubeX;
                // Bisection stops once the estimate is within 1e-05 of alpha. It moves the upper
                // bound when the estimate overshoots and the lower bound otherwise.
                if (Math.abs(estimate - alpha) < 1e-05) {
                    break;
                }
                if (estimate > alpha) {
                    upperX = x;
                    continue;
                }
                lowerX = x;
            }
            // The parameter found with one polynomial is evaluated in the other polynomial, giving
            // this sample's table value.
            positions[i] = (oneMinusX * 0.5F + x) * coefficientX + cubeX;
            float upperY = 1.0F;
            float y;
            float oneMinusY;
            float coefficientY;
            float cubeY;
            while (true) {
                y = (upperY - lowerY) / 2.0F + lowerY;
                oneMinusY = 1.0F - y;
                coefficientY = y * 3.0F * oneMinusY;
                cubeY = y * y * y;
                float estimate = (oneMinusY * 0.5F + y) * coefficientY + cubeY;
                if (Math.abs(estimate - alpha) < 1e-05) {
                    break;
                }
                if (estimate > alpha) {
                    upperY = y;
                    continue;
                }
                lowerY = y;
            }
            velocities[i] = (y * 0.35000002F + oneMinusY * 0.175F) * coefficientY + cubeY;
        }
        // Both tables end exactly at 1 rather than being searched at alpha 1.
        velocities[100] = 1.0F;
        positions[100] = 1.0F;
    }
}
