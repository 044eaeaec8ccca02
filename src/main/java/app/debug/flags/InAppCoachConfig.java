/*
 * Debug option flag for FeatureFlag.IN_APP_COACH whose choices are every Availability entry, in
 * getEntries order. The shared INSTANCE is the usual handle, and equals matches any instance of
 * this class.
 */
package app.debug.flags;

import app.flags.Availability;
import app.keys.KeyedValue;

public final class InAppCoachConfig extends OptionSource {

    /**
     * Turning the entries list into an array fixes the option order when the class loads.
     */
    public static final InAppCoachConfig INSTANCE = new InAppCoachConfig(FeatureFlag.IN_APP_COACH,
            (KeyedValue[]) Availability.getEntries().toArray(new Availability[0]));

    public InAppCoachConfig(FeatureFlag featureFlag, KeyedValue[] options) {
        super(featureFlag, options);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InAppCoachConfig)) {
            return false;
        }
        InAppCoachConfig other = (InAppCoachConfig) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -437073239;
    }

    @Override
    public final String toString() {
        return "InAppCoach";
    }
}
