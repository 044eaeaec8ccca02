/*
 * Singleton choice flag for the "tooltip_onboarding" key, whose options are the Mode constants.
 */
package app.debug.flags;

import app.keys.KeyedValue;
import app.flags.Mode;

public final class TooltipOnboarding extends OptionSource {
	/**
	 * The cast leaves the runtime type Mode[], so placing another kind of KeyedValue in this array
	 * throws ArrayStoreException.
	 */
	public static final TooltipOnboarding INSTANCE = new TooltipOnboarding(FeatureFlag.TOOLTIP_ONBOARDING,
			(KeyedValue[])(Mode.getEntries().toArray(new Mode[0])));

	public TooltipOnboarding(FeatureFlag flag, KeyedValue[] options) {
		super(flag, options);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TooltipOnboarding)) {
			return false;
		} else {
			TooltipOnboarding that = (TooltipOnboarding)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return -280013645;
	}

	@Override
	public String toString() {
		return "TooltipOnboarding";
	}
}
