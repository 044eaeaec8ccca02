/*
 * Debug string flag for FeatureFlag.FAQ_LINK_MOB that passes its flag to StringSource through one
 * shared INSTANCE. equals, hashCode and toString depend only on the class, so any two instances
 * compare equal.
 */
package app.debug.flags;

public final class FaqLinkMobConfig extends StringSource {

    public static final FaqLinkMobConfig INSTANCE = new FaqLinkMobConfig(FeatureFlag.FAQ_LINK_MOB);

    public FaqLinkMobConfig(FeatureFlag featureFlag) {
        super(featureFlag);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaqLinkMobConfig)) {
            return false;
        }
        FaqLinkMobConfig other = (FaqLinkMobConfig) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2116103141;
    }

    @Override
    public final String toString() {
        return "FaqLinkMob";
    }
}
