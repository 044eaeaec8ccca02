package animation;

import adapter.HostAdapter;
import androidx.dynamicanimation.animation.FloatValueHolder;

/**
 * Wraps a FloatValueHolder as the held value, under the label FloatValueHolder.
 */
public final class ValueHolderAnimation extends HostAdapter {
    public final FloatValueHolder valueHolder;

    public ValueHolderAnimation(FloatValueHolder cutoutShape) {
        super(2, "FloatValueHolder");
        this.valueHolder = cutoutShape;
    }
}
