/*
 * Singleton choice flag for the mixed-case "AccDeletion_HighlightSub" key, offering the
 * Availability constants; the key can't be derived from the constant or class name, so take it
 * from FeatureFlag.
 */
package app.debug.flags;

import app.keys.KeyedValue;
import app.flags.Availability;

public final class SettingsAccDeletionHighlightsSub extends OptionSource {
	public static final SettingsAccDeletionHighlightsSub INSTANCE = new SettingsAccDeletionHighlightsSub(
			FeatureFlag.SETTINGS_ACC_DELETION_HIGHLIGHTS_SUB,
			(KeyedValue[])(Availability.getEntries().toArray(new Availability[0])));

	public SettingsAccDeletionHighlightsSub(FeatureFlag flag, KeyedValue[] options) {
		super(flag, options);
	}

	/**
	 * Type alone decides equality: any two instances are equal, matching the fixed hash code.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SettingsAccDeletionHighlightsSub)) {
			return false;
		} else {
			SettingsAccDeletionHighlightsSub that = (SettingsAccDeletionHighlightsSub)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return -1893357376;
	}

	@Override
	public String toString() {
		return "SettingsAccDeletionHighlightsSub";
	}
}
