/*
 * Singleton choice flag bound to FeatureFlag.MOBILE_SUBS_BUTTON, so it reads the
 * "mobile_subs_button" key despite its class name; its options are the Availability constants.
 */
package app.debug.flags;

import app.keys.KeyedValue;
import app.flags.Availability;

public final class MobileSubscriptionHandling extends OptionSource {
	/**
	 * FeatureFlagBase.getKey delegates to this FeatureFlag, so swapping the constant here changes
	 * the key this instance reports.
	 */
	public static final MobileSubscriptionHandling INSTANCE = new MobileSubscriptionHandling(FeatureFlag.MOBILE_SUBS_BUTTON,
			(KeyedValue[])(Availability.getEntries().toArray(new Availability[0])));

	public MobileSubscriptionHandling(FeatureFlag flag, KeyedValue[] options) {
		super(flag, options);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof MobileSubscriptionHandling)) {
			return false;
		} else {
			MobileSubscriptionHandling that = (MobileSubscriptionHandling)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return 2083480143;
	}

	@Override
	public String toString() {
		return "MobileSubscriptionHandling";
	}
}
