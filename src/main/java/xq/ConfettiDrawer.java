/*
 * Declares one drawing callback that takes an Android Canvas, a Paint and a float.
 */
package xq;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface ConfettiDrawer {
    void draw(Canvas canvas, Paint paint, float f);
}
