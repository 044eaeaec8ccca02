/*
 * A single Function1 class whose mode picks one of several small functions used by the animation
 * code. These are boolean pass-through, color to a four-part vector and a color converter pair,
 * transform origin to and from a two-part vector, fixed animation specs, offsets derived from a
 * size, and zero sizes. The static fields are the shared instances. invoke switches on mode, and
 * the offset modes go through offsetFor. Because mode is fixed at construction, an instance always
 * yields the same kind of result.
 */
package animation2;

import kotlin.jvm.functions.Function1;

import graphics.colorspace.ColorSpaceValue;
import colorspace.ColorSpaces;
import converters.ColorConverterLambda;
import geometry.IntSize;
import graphics.canvas.Brush;
import graphics.TransformOrigin;
import lambda.BaseLambda;
import transition.AnimationSpecs;
import transition.Converters;
import transition.FiniteSpec;
import app.content.PairMatcher;
import transition.TwoWayConverter;
import transition.Vector2;
import transition.Vector4;
import app.database2.ChannelUtils;

public final class ConverterLambda extends BaseLambda implements Function1 {
    public static final ConverterLambda identityBoolean = new ConverterLambda(0);
    public static final ConverterLambda identityBooleanCopy = new ConverterLambda(1);
    public static final ConverterLambda colorToVector = new ConverterLambda(2);
    public static final ConverterLambda colorConverterFactory = new ConverterLambda(3);
    public static final ConverterLambda originToVector = new ConverterLambda(4);
    public static final ConverterLambda vectorToOrigin = new ConverterLambda(5);
    public static final ConverterLambda rectConverter = new ConverterLambda(6);
    public static final ConverterLambda zeroInitialOffset = new ConverterLambda(7);
    public static final ConverterLambda zeroSizeShrink = new ConverterLambda(8);
    public static final ConverterLambda zeroTargetOffset = new ConverterLambda(9);
    public static final ConverterLambda zeroStartOffset = new ConverterLambda(10);
    public static final ConverterLambda zeroSizeExpand = new ConverterLambda(11);
    public static final ConverterLambda zeroEndOffset = new ConverterLambda(12);
    /**
     * Mode 15 has no case of its own and falls to the default branch, which returns a fixed spec.
     */
    public static final ConverterLambda offsetConverter = new ConverterLambda(15);
    public final int mode;

    public ConverterLambda(int mode) {
        super(1);
        this.mode = mode;
    }

    /**
     * Modes 7, 9, 10 and 12 give 0. Mode 13 and every other mode give minus half the size,
     * truncated toward zero, so a size of 101 gives -50 and a size of 7 gives -3.
     */
    public final Integer offsetFor(int size) {
        Integer zero = 0;
        switch (this.mode) {
            case 7:
            case 9:
            case 10:
            case 12:
                return zero;
            case 13:
                return -size / 2;
            default:
                return -size / 2;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // A packed 0x0 size, which the two size modes return whatever their input.
        long zeroSize = ChannelUtils.intSize(0, 0);
        int mode = this.mode;
        switch (mode) {
            case 0: {
                // Modes 0 and 1 return the Boolean they receive; both arms of the inner switch
                // yield the same value.
                boolean flag = (Boolean) obj;
                Boolean result;
                switch (mode) {
                    case 0:
                        result = flag;
                        break;
                    default:
                        result = flag;
                        break;
                }
                return result;
            }
            case 1: {
                boolean flag = (Boolean) obj;
                Boolean result;
                switch (mode) {
                    case 0:
                        result = flag;
                        break;
                    default:
                        result = flag;
                        break;
                }
                return result;
            }
            case 2: {
                // The color is converted to ColorSpaces.conversionSpace before its components are
                // read. The vector stores alpha first, then red, green and blue.
                long converted = Brush.convert(((Brush) obj).value, ColorSpaces.conversionSpace);
                float red = Brush.red(converted);
                float green = Brush.green(converted);
                float blue = Brush.blue(converted);
                float alpha = Brush.alpha(converted);
                return new Vector4(alpha, red, green, blue);
            }
            case 3: {
                // Builds a converter for the given color space. It pairs colorToVector with a
                // ColorConverterLambda bound to that space.
                ColorSpaceValue colorSpaceValue = (ColorSpaceValue) obj;
                ConverterLambda toVector = ConverterLambda.colorToVector;
                ColorConverterLambda fromVector = new ColorConverterLambda(2, colorSpaceValue);
                TwoWayConverter defaultConverter = Converters.defaultConverter;
                return new TwoWayConverter(toVector, fromVector);
            }
            case 4: {
                // Splits the packed origin into its pivot X and pivot Y values.
                long packed = ((TransformOrigin) obj).packedValue;
                return new Vector2(TransformOrigin.pivotX(packed), TransformOrigin.pivotY(packed));
            }
            case 5: {
                Vector2 vector = (Vector2) obj;
                // Mode 5 rebuilds a TransformOrigin from the two vector components, the reverse
                // direction of mode 4.
                long origin = androidx.compose.ui.graphics.a_2.j(vector.v1, vector.v2);
                return new TransformOrigin(origin);
            }
            case 6: {
                PairMatcher pairMatcher = (PairMatcher) obj;
                // The PairMatcher segment is not consulted. With mode 6, the inner switch always
                // takes its case 6 arm and returns the spring spec.
                FiniteSpec spec;
                switch (mode) {
                    case 6:
                        spec = AnimationSpecs.spring(0.0F, 7, null);
                        break;
                    default:
                        spec = androidx.compose.animation.b_2.c;
                        break;
                }
                return spec;
            }
            case 7:
                // The offset modes expect a Number holding a size and delegate to offsetFor.
                return offsetFor(((Number) obj).intValue());
            case 8: {
                // Modes 8 and 11 ignore the given size and return a zero size.
                long size = ((IntSize) obj).packedValue;
                return new IntSize(zeroSize);
            }
            case 9:
                return offsetFor(((Number) obj).intValue());
            case 10:
                return offsetFor(((Number) obj).intValue());
            case 11: {
                long size = ((IntSize) obj).packedValue;
                return new IntSize(zeroSize);
            }
            case 12:
                return offsetFor(((Number) obj).intValue());
            case 13:
                return offsetFor(((Number) obj).intValue());
            case 14:
                return offsetFor(((Number) obj).intValue());
            default: {
                // Reached by mode 15 and by any mode without a case. The inner switch then takes
                // its default arm and returns b_2.c for every segment.
                PairMatcher pairMatcher = (PairMatcher) obj;
                FiniteSpec spec;
                switch (mode) {
                    case 6:
                        spec = AnimationSpecs.spring(0.0F, 7, null);
                        break;
                    default:
                        spec = androidx.compose.animation.b_2.c;
                        break;
                }
                return spec;
            }
        }
    }
}
