/*
 * Function1 that configures a j0_2 layer: it passes scale times the layer's b() to l(), then sets
 * shape, clip and both shadow colors, and returns Unit.
 */
package app.painter;

import kn.r_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import graphics.canvas.j0_2;
import graphics.canvas.m0_2;

public final class GraphicsLayerBlock extends r_2 implements Function1 {
    public final float scale;
    public final m0_2 shape;
    public final boolean clip;
    public final long ambientShadowColor;
    public final long spotShadowColor;

    public GraphicsLayerBlock(float scale, m0_2 shape, boolean clip, long ambientShadowColor, long spotShadowColor) {
        super(1);
        this.scale = scale;
        this.shape = shape;
        this.clip = clip;
        this.ambientShadowColor = ambientShadowColor;
        this.spotShadowColor = spotShadowColor;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be a j0_2, or the cast throws ClassCastException.
        j0_2 $this$graphicsLayer = (j0_2) o;
        float scaleToUse = this.scale;
        final float density = $this$graphicsLayer.b();
        // Example: scale 4 with b() returning 2.5 calls l(10f).
        $this$graphicsLayer.l(scaleToUse * density);

        $this$graphicsLayer.m(this.shape);

        $this$graphicsLayer.e(this.clip);
        $this$graphicsLayer.c(this.ambientShadowColor);
        $this$graphicsLayer.o(this.spotShadowColor);
        return Unit.INSTANCE;
    }
}
