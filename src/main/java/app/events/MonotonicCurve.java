/*
 * Builds a two-coordinate curve through the given points, with one segment per pair of
 * neighbouring knots. Each segment is either straight or a quarter-ellipse arc whose angle is
 * re-timed so that equal steps in t cover equal arc length. The constructor fills every
 * CurveSegment once. The evaluators then use the first segment whose endX is not below t, and
 * extend the curve beyond both ends along the end tangent. Each arc evaluation also rewrites that
 * segment's cached sine and cosine.
 */
package app.events;

import curves.BaseFragment;

import java.util.Arrays;

public final class MonotonicCurve extends BaseFragment {

    public final double[] knots;
    public final CurveSegment[] segments;
    /**
     * knots are the segment boundaries in t, values[i] is the point at knots[i] with at least two
     * coordinates, and tangenInInts holds one shape code per segment; knots must ascend, since
     * equal neighbours make invSpan infinite and the lookups scan for the first endX not below t.
     */
    public MonotonicCurve(int[] tangenInInts,double[] knots, double[][] values) {
        this.knots = knots;

        segments = new CurveSegment[knots.length-1];
        // lastMode remembers the last arc mode (1 or 2) so that code 3 can alternate arcs; a
        // straight segment leaves it unchanged, so codes 1,0,3 give a reversed arc, a line, then a
        // mode-2 arc.
        int lastMode = 1;
        int mode = 1;
        for (int i = 0; i < segments.length; i++) {
            // A code outside 0 to 3 matches no case and keeps the previous segment's mode.
            int isTNanType = tangenInInts[i];
            // mode 3 is a straight line, mode 1 runs the arc reversed, 3 flips the last arc mode
            switch (isTNanType) {
                case 0: mode = 3; break;
                case 1: lastMode = mode = 1; break;
                case 2: lastMode = mode = 2; break;
                case 3:
                    mode = (lastMode == 1) ?  2 : 1;
                    lastMode = mode;
                    break;
            }
            double startt = knots[i];
            double endt = knots[i+1];

            double startX = values[i][0];
            double startY = values[i][1];
            double endX = values[i+1][0];
            double endY = values[i+1][1];

            segments[i] = new CurveSegment();
            CurveSegment segment = segments[i];
            segment.linear = false;
            segment.reversed = (mode==1);
            segment.startX = startt;
            segment.endX = endt;
            double hypotx = endt - startt;

            double hypotenuse = hypotx;
            segment.invSpan = 1/hypotenuse;
            if (3 == mode) {
                segment.linear = true;
            }
            double dX = endX - startX;
            double dY = endY - startY;
            // A change under 1E-3 in either coordinate also forces a straight segment, so every
            // arc built below has both axes at least that large and a non-zero length.
            if (segment.linear || Math.abs(dX) < 1E-3 || Math.abs(dY) < 1E-3) {
                segment.linear = true;
                // In the linear layout startY/endY carry the first coordinate and
                // startValue/endValue the second, matching interpolateX and interpolateY.
                segment.startY = startX;
                segment.endY = endX;
                segment.startValue = startY;
                segment.endValue = endY;
                hypotenuse = segment.totalLength = Math.hypot(dY, dX);
                segment.scaleLength = hypotenuse * segment.invSpan;
                // originX and originY hold the change per unit t, e.g. dX=4 over a span of 2 gives
                // 2; the slope and the extrapolation past the ends use them.
                segment.originX = dX/hypotx;
                segment.originY = dY/hypotx;
                continue;
            }
            segment.sampleTable = new double[101];
            // Signs and origin make the arc meet both knots: not reversed, t=startX gives angle 0
            // with X=startX and Y=endY-dY=startY, and t=endX gives pi/2 with X=startX+dX and
            // Y=endY; reversed runs from pi/2 down to 0 through the same endpoints.
            segment.dx = (segment.reversed ? -1 : 1) * dX;
            segment.dy = dY * (segment.reversed ? 1 : -1);
            segment.originX = segment.reversed ? endX : startX;
            segment.originY = segment.reversed ? startY : endY;

            double[] arcLengths = CurveSegment.arcLengths;
            double x, y;
            double y1 = startY;
            double y2 = endY;
            double len = 0;
            double old_x = 0;
            double old_y = 0;
            // Samples the quarter ellipse at N+1 angles one degree apart and sums chord lengths;
            // entry 0 is never written and stays 0, and the sign of y1-y2 does not change the
            // lengths.
            for (int j = 0; j < CurveSegment.N + 1; j++) {
                double segTime = Math.toRadians(j * 90.0 / CurveSegment.N);
                x = Math.sin(segTime) * dX;

                y = Math.cos(segTime) * (y1 - y2);
                if (j > 0) {
                    len += Math.hypot(x - old_x, y - old_y);
                    arcLengths[j] = len;
                }
                old_x = x;
                old_y = y;
            }
            segment.totalLength = len;
            // Normalising makes the table run from 0 to exactly 1 (len/len), ready for
            // binarySearch.
            for (int j = 0; j < arcLengths.length; j++) {
                arcLengths[j] /= len;
            }
            int i2;
            // Inverts the table: for 101 evenly spaced arc-length fractions e it finds the angle
            // fraction that reaches e, so sampleTable maps distance to angle.
            for (i2 = 0; i2 < segment.sampleTable.length; i2++) {
                double e = i2 / (segment.sampleTable.length - 1.);
                int range = Arrays.binarySearch(arcLengths, e);

                if (range >= 0) {
                    segment.sampleTable[i2] = (double) range / CurveSegment.N;
                } else if (range == -1) {
                    segment.sampleTable[i2] = 0;
                } else {
                    // The insertion point j is the first entry above e; e.g. e=0.5 between
                    // arcLengths[44]=0.49 and arcLengths[45]=0.51 gives ratio 0.5 and (44+0.5)/90.
                    int j = -range - 1;
                    double lengthRatio = (e - arcLengths[j - 1]) / (arcLengths[j] - arcLengths[j - 1]);
                    segment.sampleTable[i2] = (j - 1 + lengthRatio) / CurveSegment.N;
                }
            }
            // Arc length per unit t, the speed that getDx and getDy scale the tangent to.
            segment.scaleLength = len * segment.invSpan;
        }
    }
    @Override
    public final double valueAt(double t){

        // Only the first coordinate is evaluated. Before the first knot the curve continues in a
        // straight line along the start tangent, with dt negative.
        CurveSegment s = segments[0];
        if (t < s.startX) {
            double dt = t - s.startX;
            if(s.linear) {
                double v = s.interpolateX(s.startX);
                return v + dt*segments[0].originX;
            } else {
                s.computeSinCos(s.startX);
                double v = segments[0].getX() + dt*segments[0].getDx();
                return v;
            }
        }
        if(t > segments[segments.length-1].endX) {
            double last_p = segments[segments.length-1].endX;
            double ddt = t - last_p;
            int p = segments.length-1;
            if (segments[p].linear) {
                double last_val = segments[p].interpolateX(last_p);
                return last_val + ddt*segments[p].originX;
            }
            // computeSinCos clamps, so passing t beyond endX yields the same angle as endX itself.
            segments[p].computeSinCos(t);
            return segments[p].getX() + ddt*segments[p].getDx();
        }
        // Segments are checked in order, so at an interior knot the left segment answers.
        for (int i = 0; i < segments.length; i++) {
            CurveSegment segment = segments[i];
            if (t <= segment.endX) {
                if(segment.linear){
                    return segment.interpolateX(t);
                } else {
                    segment.computeSinCos(t);
                    double e3 = segments[i].getX();
                    return e3;
                }
            }
        }
        // Reached only when no comparison holds, as with a NaN t.
        return Double.NaN;
    }
    @Override
    public final void getPos(double t, double[] point){
        // Writes point[0] and point[1] through the same three cases as valueAt; a NaN t writes
        // nothing.
        double dt;
        CurveSegment s = segments[0];
        if (t < s.startX) {
            dt = t - s.startX;
            if (s.linear) {
                double x = s.interpolateX(s.startX);
                point[0] = x + dt * segments[0].originX;
                double y = s.interpolateY(s.startX);
                point[1] = y + dt * segments[0].originY;
            } else {
                s.computeSinCos(s.startX);
                double x2 = segments[0].getX() + dt * segments[0].getDx();
                point[0] = x2;
                double y2 = segments[0].getY() + dt * segments[0].getDy();
                point[1] = y2;

            }
            return;
        }
        if(t > segments[segments.length-1].endX) {
            double last_p = segments[segments.length-1].endX;
            double ddt = t - last_p;
            int p = segments.length-1;

            if (segments[p].linear) {
                double last_val = segments[p].interpolateX(last_p);
                point[0] = last_val + ddt * segments[p].originX;
                double last_val_y = segments[p].interpolateY(last_p);
                point[1] = last_val_y + ddt * segments[p].originY;
            }else {
                 segments[p].computeSinCos(t);
                 point[0] = segments[p].getX() + ddt * segments[p].getDx();
                 point[1] = segments[p].getY() + ddt * segments[p].getDy();
            }
            return;
        }
        for (int i = 0; i < segments.length; i++) {
            CurveSegment segment = segments[i];
            if (t <= segment.endX) {
                if(segment.linear){
                    point[0] = segment.interpolateX(t);
                    point[1] = segments[i].interpolateY(t);
                } else {
                     segment.computeSinCos(t);
                     point[0] = segments[i].getX();
                     point[1] = segments[i].getY();
                }return;
            }
        }
    }
    @Override
    public final void getPosFloat(double t, float[] point){
        // Same cases as getPos, computed in double and cast to float per coordinate.
        double dt;
        CurveSegment s = segments[0];
        if (t < s.startX) {
            dt = t - s.startX;
            if (s.linear) {
                double x = s.interpolateX(s.startX);
                point[0] = (float) (x  + dt * segments[0].originX);
                double y = s.interpolateY(s.startX);
                point[1] = (float) (y  + dt * segments[0].originY);
                return;
            } else {
                s.computeSinCos(s.startX);
                double x2 = segments[0].getX() + dt * segments[0].getDx();
                point[0] = (float) x2;
                double y2 = segments[0].getY() + dt * segments[0].getDy();
                point[1] = (float) y2;
            }return;
        }
        if(t > segments[segments.length-1].endX) {
            double last_p = segments[segments.length-1].endX;
            double ddt = t - last_p;
            int p = segments.length-1;

            if (segments[p].linear) {
                double last_val = segments[p].interpolateX(last_p);
                point[0] = (float) (last_val + ddt * segments[p].originX);
                double last_val_y = segments[p].interpolateY(last_p);
                point[1] = (float) (last_val_y + ddt * segments[p].originY);
            }else {
                segments[p].computeSinCos(t);
                point[0] = (float) (segments[p].getX() + ddt * segments[p].getDx());
                point[1] = (float) (segments[p].getY() + ddt * segments[p].getDy());
            }
            return;
        }
        for (int i = 0; i < segments.length; i++) {
            CurveSegment segment = segments[i];
            if (t <= segment.endX) {
                if(segment.linear){
                    point[0] = (float) (segment.interpolateX(t));
                    point[1] = (float) (segments[i].interpolateY(t));
                } else {
                    segment.computeSinCos(t);
                    point[0] = (float) segments[i].getX();
                    point[1] = (float) segments[i].getY();
                }return;
            }
        }
    }
    @Override
    public final void getSlope(double t, double[] point){
        // Clamping t to the knot range makes the slope outside it equal the end tangent, matching
        // the straight extrapolation of positions.
        double start_t = segments[0].startX;
        if (t < start_t) t = start_t;
        else if (t > segments[segments.length -1].endX) t = segments[segments.length -1].endX;
        for (int i = 0; i < segments.length; i++) {
            CurveSegment segment = segments[i];
            if (t <= segment.endX) {
                if(segment.linear){
                    // For a line the slope is the stored per-unit-t change; for an arc getDx/getDy
                    // give a tangent of length scaleLength.
                    point[0] = segment.originX;
                    point[1] = segment.originY;
                } else {
                    segment.computeSinCos(t);
                    point[0] = segments[i].getDx();
                    point[1] = segments[i].getDy();
                }return;
            }
        }
    }

    @Override
    public final double[] getKnots() {
        // Returns the constructor's array itself, so changes made by the caller show here.
        return knots;
    }
}
