package app.debug.flags;

import app.remote.RemoteConfig;
import app.configstore.ConfigStore;
import app.configstore.ConfigValue;
import app.configstore.ConfigCategory;
import app.parsing.ConfigException;
import app.ui.BaseFragment;

public abstract class LongFeatureFlag extends FeatureFlagBase {

    public LongFeatureFlag(FeatureFlag featureFlag) {
        super(featureFlag);
    }

    // Reads the primary source first, then the fallback; 0 when neither has the key.
    public final int getIntValue() {
        RemoteConfig remoteConfig = BaseFragment.getRemoteConfig();
        Long longOrNull = null;
        Long longOrNull2 = null;
        String key = this.flag.getKey();
        ConfigStore configStore = remoteConfig.store;
        ConfigCategory configCategory = configStore.primary;
        ConfigValue configValueIfExists = ConfigStore.getValueIfExists(configCategory);
        if (configValueIfExists != null) {
            // A ConfigException is swallowed, so an unparsable primary value falls through to the
            // fallback.
            try {
                longOrNull2 = configValueIfExists.content.getLong(key);
            } catch (ConfigException unused) {
            }
        }
        if (longOrNull2 != null) {
            // Access is recorded only for primary hits, never for fallback hits.
            configStore.recordAccess(ConfigStore.getValueIfExists(configCategory), key);
            // The narrowing cast keeps only the low 32 bits. For example, 4294967297L becomes 1.
            return (int) ((long) longOrNull2.longValue());
        }
        ConfigValue configValueIfExists2 = ConfigStore.getValueIfExists(configStore.fallback);
        if (configValueIfExists2 != null) {
            try {
                longOrNull = configValueIfExists2.content.getLong(key);
            } catch (ConfigException unused2) {
            }
        }
        if (longOrNull != null) {
            return (int) ((long) longOrNull.longValue());
        }
        // Also reached when both sources hold the key but neither parses as a long.
        ConfigStore.reportMissing(key, "Long");
        return 0;
    }
}
