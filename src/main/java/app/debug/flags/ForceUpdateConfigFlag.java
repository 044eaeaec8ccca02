/*
 * Debug JSON flag for FeatureFlag.FORCE_UPDATE. The shared INSTANCE gives JsonCacheSource the flag
 * and a ForceUpdateConfigTypeToken for the target type. Equality and hashing depend only on the
 * class.
 */
package app.debug.flags;

import com.google.gson.reflect.TypeToken;

import tech.torravel.fastingapp.data.remote_config.ForceUpdateConfigTypeToken;
import tech.torravel.fastingapp.data.remote_config.model.ForceUpdateConfigEntity;

public final class ForceUpdateConfigFlag extends JsonCacheSource {

    public static final ForceUpdateConfigFlag INSTANCE = new ForceUpdateConfigFlag(FeatureFlag.FORCE_UPDATE,
            new ForceUpdateConfigTypeToken());

    public ForceUpdateConfigFlag(FeatureFlag featureFlag, TypeToken token) {
        super(featureFlag, token);
    }

    /**
     * Returns a new entity built from fixed arguments, an empty string and false, on every call.
     * No cached or remote text is read in this method.
     */
    @Override
    public final Object decode() {
        return new ForceUpdateConfigEntity("", false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ForceUpdateConfigFlag)) {
            return false;
        }
        ForceUpdateConfigFlag other = (ForceUpdateConfigFlag) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1689690581;
    }

    @Override
    public final String toString() {
        return "ForceUpdateConfig";
    }
}
