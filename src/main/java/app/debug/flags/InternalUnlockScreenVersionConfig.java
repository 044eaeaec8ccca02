/*
 * Long-valued debug flag for FeatureFlag.INTERNAL_UNLOCK_SCREEN_VERSION, built on LongFeatureFlag
 * and shared through INSTANCE. equals returns true for any instance of this class and hashCode is
 * a fixed constant, so the two stay consistent. toString gives the short name
 * InternalUnlockScreenVersion.
 */
package app.debug.flags;

public final class InternalUnlockScreenVersionConfig extends LongFeatureFlag {

    public static final InternalUnlockScreenVersionConfig INSTANCE =
            new InternalUnlockScreenVersionConfig(FeatureFlag.INTERNAL_UNLOCK_SCREEN_VERSION);

    public InternalUnlockScreenVersionConfig(FeatureFlag featureFlag) {
        super(featureFlag);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InternalUnlockScreenVersionConfig)) {
            return false;
        }
        InternalUnlockScreenVersionConfig other = (InternalUnlockScreenVersionConfig) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1065714656;
    }

    @Override
    public final String toString() {
        return "InternalUnlockScreenVersion";
    }
}
