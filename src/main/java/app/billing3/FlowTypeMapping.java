/*
 * Numbers the FlowType cases 1 and 2 in declaration order; any unmatched ordinal stays 0.
 */
package app.billing3;

public abstract class FlowTypeMapping {
    // Maps FlowType ordinals to switch case indices
    public static final int[] $SwitchMap$app$billing3$FlowType;

    static {
        int[] ordinals = new int[FlowType.values().length];
        // If a constant is missing at runtime, catching NoSuchFieldError leaves its slot 0 instead
        // of failing class setup.
        try {
            ordinals[FlowType.UPDATE_PLAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[FlowType.CANCELLATION_FLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$billing3$FlowType = ordinals;
    }
}
