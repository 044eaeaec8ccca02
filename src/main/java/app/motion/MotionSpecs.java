/*
 * Builds one shared KeyframeSpec when the class loads. It exposes that spec both directly and
 * through specFactory, an n3_2 wrapping SpecFactory, whose invoke hands back the same instance.
 */
package app.motion;

import kotlin.collections.g0_2;

import graphics.canvas.r_2;

import w0.n3_2;

import app.content.d0_2;
import app.content.e1_2;
import app.content.k0_2;
import app.content.y1_2;

public abstract class MotionSpecs {
    public static final KeyframeSpec spec;
    public static final n3_2 specFactory;

    static {
        KeyframeSpec keyframeSpec;
        y1_2 tween = new y1_2(800, 1500, d0_2.d);
        e1_2 repeatMode = e1_2.Restart;
        k0_2 repeatable = z.f_2.r(tween, repeatMode, 4);
        r_2 brush = new r_2(r_2.b(r_2.j, 0.25f));
        r_2 brush2 = new r_2(r_2.b(r_2.j, 1.0f));
        // The three r_2 values, built with 0.25f for the outer two and 1.0f for the middle one,
        // are passed beside three stops: 0, 0.5 and 1.
        keyframeSpec = new KeyframeSpec(repeatable, 6, 15.0f, g0_2.g(new r_2[]{brush, brush2, new r_2(r_2.b(r_2.j, 0.25f))}), g0_2.g(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.5f), Float.valueOf(1.0f)}), 400);
        spec = keyframeSpec;
        specFactory = new n3_2(SpecFactory.INSTANCE);
    }
}
