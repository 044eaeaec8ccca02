/*
 * String debug flag bound to FeatureFlag.INTERNAL_UNLOCK_SCREEN_ID through StringSource and
 * exposed as one shared INSTANCE. equals and hashCode use only the class, not the stored flag, so
 * every instance equals every other.
 */
package app.debug.flags;

public final class InternalUnlockScreenIdConfig extends StringSource {

    public static final InternalUnlockScreenIdConfig INSTANCE =
            new InternalUnlockScreenIdConfig(FeatureFlag.INTERNAL_UNLOCK_SCREEN_ID);

    public InternalUnlockScreenIdConfig(FeatureFlag featureFlag) {
        super(featureFlag);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InternalUnlockScreenIdConfig)) {
            return false;
        }
        InternalUnlockScreenIdConfig other = (InternalUnlockScreenIdConfig) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1258462957;
    }

    @Override
    public final String toString() {
        return "InternalUnlockScreenId";
    }
}
