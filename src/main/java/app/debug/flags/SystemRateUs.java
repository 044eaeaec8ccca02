/*
 * Singleton choice flag bound to FeatureFlag.NATIVE_RATING_POPUP, hence the "native_rating_popup"
 * key, with the Availability constants as its options.
 */
package app.debug.flags;

import app.keys.KeyedValue;
import app.flags.Availability;

public final class SystemRateUs extends OptionSource {
	public static final SystemRateUs INSTANCE = new SystemRateUs(FeatureFlag.NATIVE_RATING_POPUP,
			(KeyedValue[])(Availability.getEntries().toArray(new Availability[0])));

	public SystemRateUs(FeatureFlag flag, KeyedValue[] options) {
		super(flag, options);
	}

	/**
	 * Equality ignores state: any SystemRateUs equals any other, consistent with the fixed hash
	 * code.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SystemRateUs)) {
			return false;
		} else {
			SystemRateUs that = (SystemRateUs)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return -197347496;
	}

	@Override
	public String toString() {
		return "SystemRateUs";
	}
}
