/*
 * Debug JSON flag for FeatureFlag.LEGAL_POPUP. The shared INSTANCE gives JsonCacheSource the flag
 * and a LegalPopupRemoteConfigTypeToken for the target type. Any two instances are equal and share
 * one hash.
 */
package app.debug.flags;

import com.google.gson.reflect.TypeToken;

import tech.torravel.fastingapp.data.remote_config.LegalPopupRemoteConfigTypeToken;
import tech.torravel.fastingapp.data.remote_config.model.LegalPopupConfigEntity;

public final class LegalPopupRemoteConfigFlag extends JsonCacheSource {

    public static final LegalPopupRemoteConfigFlag INSTANCE = new LegalPopupRemoteConfigFlag(FeatureFlag.LEGAL_POPUP,
            new LegalPopupRemoteConfigTypeToken());

    public LegalPopupRemoteConfigFlag(FeatureFlag featureFlag, TypeToken token) {
        super(featureFlag, token);
    }

    /**
     * Builds a fresh entity on each call from three empty strings and a null fourth argument. It
     * reads no cached data, and callers get a separate object every time.
     */
    @Override
    public final Object decode() {
        return new LegalPopupConfigEntity("", "", "", null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LegalPopupRemoteConfigFlag)) {
            return false;
        }
        LegalPopupRemoteConfigFlag other = (LegalPopupRemoteConfigFlag) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1699152678;
    }

    @Override
    public final String toString() {
        return "LegalPopupRemoteConfig";
    }
}
