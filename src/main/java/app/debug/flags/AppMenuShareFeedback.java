/*
 * Singleton choice flag for the "app_menu_share_feedback" key, whose options are the Availability
 * constants in the order getEntries returns them.
 */
package app.debug.flags;

import app.keys.KeyedValue;
import app.flags.Availability;

public final class AppMenuShareFeedback extends OptionSource {
	/**
	 * The cast keeps the runtime type Availability[], so storing another kind of KeyedValue in
	 * this array throws ArrayStoreException.
	 */
	public static final AppMenuShareFeedback INSTANCE = new AppMenuShareFeedback(FeatureFlag.APP_MENU_SHARE_FEEDBACK,
			(KeyedValue[])(Availability.getEntries().toArray(new Availability[0])));

	public AppMenuShareFeedback(FeatureFlag flag, KeyedValue[] options) {
		super(flag, options);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof AppMenuShareFeedback)) {
			return false;
		} else {
			AppMenuShareFeedback that = (AppMenuShareFeedback)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return -934803729;
	}

	@Override
	public String toString() {
		return "AppMenuShareFeedback";
	}
}
