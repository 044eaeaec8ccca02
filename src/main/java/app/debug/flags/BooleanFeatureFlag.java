package app.debug.flags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public abstract class BooleanFeatureFlag extends FeatureFlagBase {
	public BooleanFeatureFlag(FeatureFlag flag) {
		super(flag);
	}

	// Reads the flag as a boolean; false when the remote config holds none.
	public final boolean getBooleanValue() {
		return FirebaseRemoteConfig.getInstance().getBoolean(flag.getKey());
	}
}
