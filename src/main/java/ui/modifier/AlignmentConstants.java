/*
 * Holds predefined alignments on a bias scale from -1 to 1, where -1 is the start or top edge, 0
 * the center and 1 the end or bottom edge. The nine BiasAlignment values set both axes at once,
 * while the VerticalBias and HorizontalBias values set one axis each. The Companion instance is
 * the coroutine context key that WeightedElement returns.
 */
package ui.modifier;

import kotlin.coroutines.CoroutineContext;

public final class AlignmentConstants implements CoroutineContext.Key {
    /**
     * The first argument is the horizontal bias and the second the vertical.
     */
    public static final BiasAlignment TopStart = new BiasAlignment(-1.0f, -1.0f);
    public static final BiasAlignment TopCenter = new BiasAlignment(0.0f, -1.0f);
    public static final BiasAlignment TopEnd = new BiasAlignment(1.0f, -1.0f);
    public static final BiasAlignment CenterStart = new BiasAlignment(-1.0f, 0.0f);
    public static final BiasAlignment Center = new BiasAlignment(0.0f, 0.0f);
    public static final BiasAlignment CenterEnd = new BiasAlignment(1.0f, 0.0f);
    public static final BiasAlignment BottomStart = new BiasAlignment(-1.0f, 1.0f);
    public static final BiasAlignment BottomCenter = new BiasAlignment(0.0f, 1.0f);
    public static final BiasAlignment BottomEnd = new BiasAlignment(1.0f, 1.0f);
    public static final AlignmentConstants Companion = new AlignmentConstants();
    public static final VerticalBias Top = new VerticalBias(-1.0f);
    public static final VerticalBias CenterVertically = new VerticalBias(0.0f);
    public static final VerticalBias Bottom = new VerticalBias(1.0f);
    public static final HorizontalBias Start = new HorizontalBias(-1.0f);
    public static final HorizontalBias CenterHorizontally = new HorizontalBias(0.0f);
    public static final HorizontalBias End = new HorizontalBias(1.0f);
}
