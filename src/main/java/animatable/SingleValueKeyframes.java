/*
 * Passes both arguments to HostAdapter unchanged and always builds a PointValueList from the
 * stored target, which must be a List.
 */
package animatable;

import adapter.HostAdapter;

import animation.AnimatableValue;
import animation.PointValueList;

import java.util.List;

public final class SingleValueKeyframes extends HostAdapter {
    public SingleValueKeyframes(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final AnimatableValue createAnimatableValue() {
        return new PointValueList((List) this.target);
    }

}
