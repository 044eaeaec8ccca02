/*
 * Singleton choice flag for the "trusted_sources" key, offering the Availability constants as its
 * options.
 */
package app.debug.flags;

import app.keys.KeyedValue;
import app.flags.Availability;

public final class TrustedSources extends OptionSource {
	/**
	 * Created once at class initialization; a separately constructed TrustedSources still equals
	 * it, because equals checks type only.
	 */
	public static final TrustedSources INSTANCE = new TrustedSources(FeatureFlag.TRUSTED_SOURCES,
			(KeyedValue[])(Availability.getEntries().toArray(new Availability[0])));

	public TrustedSources(FeatureFlag flag, KeyedValue[] options) {
		super(flag, options);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TrustedSources)) {
			return false;
		} else {
			TrustedSources that = (TrustedSources)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return -1098791764;
	}

	@Override
	public String toString() {
		return "TrustedSources";
	}
}
