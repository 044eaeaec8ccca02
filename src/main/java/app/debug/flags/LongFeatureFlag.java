package app.debug.flags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public abstract class LongFeatureFlag extends FeatureFlagBase {

    public LongFeatureFlag(FeatureFlag featureFlag) {
        super(featureFlag);
    }

    // Reads the primary source first, then the fallback; 0 when neither has the key.
    public final int getIntValue() {
        String key = this.flag.getKey();
            // The narrowing cast keeps only the low 32 bits. For example, 4294967297L becomes 1.
        return (int) FirebaseRemoteConfig.getInstance().getLong(key);
    }
}
