/*
 * Debug option flag for FeatureFlag.DELETE_ACCOUNT that offers every Availability entry as a
 * choice. The one shared INSTANCE is built when the class loads and passes its flag and options to
 * OptionSource; equality, hashing and the printed name depend only on the class.
 */
package app.debug.flags;

import app.flags.Availability;
import app.keys.KeyedValue;

public final class DeleteAccountConfig extends OptionSource {

    /**
     * The options array keeps the order getEntries gives. Equality is by class alone, so the flag
     * and options given to the constructor are never compared.
     */
    public static final DeleteAccountConfig INSTANCE = new DeleteAccountConfig(FeatureFlag.DELETE_ACCOUNT,
            (KeyedValue[]) Availability.getEntries().toArray(new Availability[0]));

    public DeleteAccountConfig(FeatureFlag featureFlag, KeyedValue[] options) {
        super(featureFlag, options);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteAccountConfig)) {
            return false;
        }
        DeleteAccountConfig other = (DeleteAccountConfig) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1922321737;
    }

    @Override
    public final String toString() {
        return "DeleteAccount";
    }
}
