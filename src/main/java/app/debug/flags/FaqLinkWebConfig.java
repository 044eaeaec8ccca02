/*
 * Shared debug string flag bound to FeatureFlag.FAQ_LINK_WEB through StringSource. Any two
 * instances are equal and hash to the same constant, whatever flag they were built with, and
 * toString always yields FaqLinkWeb.
 */
package app.debug.flags;

public final class FaqLinkWebConfig extends StringSource {

    public static final FaqLinkWebConfig INSTANCE = new FaqLinkWebConfig(FeatureFlag.FAQ_LINK_WEB);

    public FaqLinkWebConfig(FeatureFlag featureFlag) {
        super(featureFlag);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaqLinkWebConfig)) {
            return false;
        }
        FaqLinkWebConfig other = (FaqLinkWebConfig) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2116093841;
    }

    @Override
    public final String toString() {
        return "FaqLinkWeb";
    }
}
