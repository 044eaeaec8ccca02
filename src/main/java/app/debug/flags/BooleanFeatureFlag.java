package app.debug.flags;

import app.remote.RemoteConfig;
import app.configstore.ConfigCategory;
import app.configstore.ConfigStore;
import app.ui.BaseFragment;

import java.util.regex.Pattern;

public abstract class BooleanFeatureFlag extends FeatureFlagBase {
	public BooleanFeatureFlag(FeatureFlag flag) {
		super(flag);
	}

	// Reads the primary source first, then the fallback; false when neither holds a boolean.
	public final boolean getBooleanValue() {
		RemoteConfig remoteConfig = BaseFragment.getRemoteConfig();
		String key = flag.getKey();
		ConfigStore configStore = remoteConfig.store;
		ConfigCategory category = configStore.primary;
		String format = ConfigStore.getString(category, key);
		// The true pattern is tried first, so a string matching both patterns reads as true.
		Pattern truePattern = ConfigStore.TRUE_PATTERN;
		Pattern falsePattern = ConfigStore.FALSE_PATTERN;
		// A primary value matching neither pattern falls through to the fallback instead of
		// reading false.
		if (format != null) {
			if (truePattern.matcher(format).matches()) {
				// Access is recorded only for primary hits. Fallback hits are not recorded.
				configStore.recordAccess(ConfigStore.getValueIfExists(category), key);
				return true;
			}
			if (falsePattern.matcher(format).matches()) {
				configStore.recordAccess(ConfigStore.getValueIfExists(category), key);
				return false;
			}
		}
		String fallbackValue = ConfigStore.getString(configStore.fallback, key);
		if (fallbackValue != null) {
			if (truePattern.matcher(fallbackValue).matches()) {
				return true;
			}
			if (falsePattern.matcher(fallbackValue).matches()) {
				return false;
			}
		}
		// Also reached when both sources hold the key but neither value matches a pattern.
		ConfigStore.reportMissing(key, "Boolean");
		return false;
	}
}
