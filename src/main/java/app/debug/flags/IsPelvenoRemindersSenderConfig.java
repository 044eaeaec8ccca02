/*
 * Holds the shared INSTANCE from which OptionSource gets its flag and its choice array. Equality,
 * hashing and the printed name come from the class alone.
 */
package app.debug.flags;

import app.flags.Availability;
import app.keys.KeyedValue;

/**
 * Debug option flag for FeatureFlag.IS_PELVENO_REMINDERS_SENDER. Its choices are all Availability
 * entries, in declaration order.
 */
public final class IsPelvenoRemindersSenderConfig extends OptionSource {

    /**
     * The entries list is copied into an Availability array and typed as KeyedValue[], the element
     * type OptionSource takes. A new Availability constant therefore becomes a choice here with no
     * change to this file.
     */
    public static final IsPelvenoRemindersSenderConfig INSTANCE = new IsPelvenoRemindersSenderConfig(
            FeatureFlag.IS_PELVENO_REMINDERS_SENDER,
            (KeyedValue[]) Availability.getEntries().toArray(new Availability[0]));

    public IsPelvenoRemindersSenderConfig(FeatureFlag featureFlag, KeyedValue[] options) {
        super(featureFlag, options);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IsPelvenoRemindersSenderConfig)) {
            return false;
        }
        IsPelvenoRemindersSenderConfig other = (IsPelvenoRemindersSenderConfig) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1635891164;
    }

    @Override
    public final String toString() {
        return "IsPelvenoRemindersSender";
    }
}
