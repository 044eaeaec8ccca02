/*
 * Holds one span between two knots, either a straight line or a quarter-turn arc, together with
 * the state its evaluation caches. For an arc, computeSinCos(t) must run first: it stores sinValue
 * and cosValue, which getX, getY, getDx and getDy then read, so calls on one instance depend on
 * each other's order.
 */
package app.events;

public final class CurveSegment {
    public double startX;
    public double startY;
    public double endX;
    public double endY;
    public double startValue;
    public double endValue;
    public double invSpan;
    static final int N = 90;
    /**
     * Static scratch buffer of N+1 cumulative arc lengths, shared by all segments and refilled
     * while each arc segment is built.
     */
    public static final double[] arcLengths = new double[91];

    public boolean linear;
    public double scaleLength;
    public double originX, originY;
    public double dx, dy;
    public double cosValue, sinValue;
    public double totalLength;
    public boolean reversed;
    public double[] sampleTable;

    public final double getX(){
        return  dx*sinValue + originX;
    }

    public final double getY(){
        return  dy*cosValue + originY;
    }

    public final double getDx(){
        double dxdt = dx*cosValue;
        double dydt = -dy*sinValue;
        // Rescales the tangent to length scaleLength, so the speed along the arc is the same for
        // every t.
        double dr = scaleLength / Math.hypot(dxdt, dydt);
        return (reversed ? -dxdt:dxdt) * dr;
    }

    public final double getDy(){
        double dxdt = dx*cosValue ;
        double dydt = -dy*sinValue;
        double dr = scaleLength / Math.hypot(dxdt, dydt);
        return (reversed ? -dydt:dydt) * dr;
    }

    // Maps t through the arc-length table to a quarter-turn angle and caches its sine and cosine.
    public final void computeSinCos(double t){
        double  x = (reversed ? (endX - t) : (t - startX)) * invSpan;

        double ds ;
        if(x <= 0) ds = 0;
        else if(x >= 1) ds = 1;
        else {
            // Because 0 < x < 1 here, index is at most length-2 and index+1 stays in range; e.g.
            // x=0.25 with 101 entries gives y=25, index 25.
            double y = x*(sampleTable.length-1);
            int index = (int) y;
            double startDs = sampleTable[index];
            double v_inc = sampleTable[index+1]-startDs;

            ds = startDs + v_inc*(y-index);
        }
        ds *= Math.PI/2;
        sinValue = Math.sin( ds);
        cosValue = Math.cos( ds);
    }

    public final double interpolateX(double t){
        double x = (t - startX) * invSpan;

        return startY + x*(endY - startY);
    }

    public final double interpolateY(double t){
        double x = (t - startX) * invSpan;
        return startValue + x*(endValue - startValue);
    }
}
