/*
 * Keeps a CutoutShape as its value holder and passes the tag 2 and the name FloatValueHolder to
 * HostAdapter.
 */
package animation;

import adapter.HostAdapter;
import app.dashboard.ui.CutoutShape;

public final class ValueHolderAnimation extends HostAdapter {
    public final CutoutShape valueHolder;

    public ValueHolderAnimation(CutoutShape cutoutShape) {
        super(2, "FloatValueHolder");
        this.valueHolder = cutoutShape;
    }
}
