package app.debug.flags;

import app.flow.FeatureStore;
import app.flow.StateFlows;

import kotlin.collections.MapsKt;

import app.keys.KeyedValue;

public abstract class FeatureFlagBase implements KeyedValue {

    public static final FeatureStore emptyState;
    public final FeatureFlag flag;

    static {
        // A single store created at class initialization and shared by every subclass.
        FeatureStore featureStore = StateFlows.create(MapsKt.emptyMap());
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
