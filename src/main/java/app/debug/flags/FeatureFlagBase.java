/*
 * Base for flag objects: it stores a FeatureFlag and answers getKey from it, so each subclass
 * reports its flag's key.
 */
package app.debug.flags;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.MapsKt;

import app.keys.KeyedValue;

public abstract class FeatureFlagBase implements KeyedValue {

    /**
     * Static, so all subclasses share one flow; it starts out holding an empty map.
     */
    public static final MutableStateFlow emptyState;
    public final FeatureFlag flag;

    static {
        MutableStateFlow featureStore = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        emptyState = featureStore;
    }


    public FeatureFlagBase(FeatureFlag featureFlag) {
        this.flag = featureFlag;
    }

    @Override
    public final String getKey() {
        return this.flag.getKey();
    }
}
