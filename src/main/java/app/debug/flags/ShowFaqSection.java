/*
 * Singleton boolean flag for the "FAQ_btn" key; BooleanFeatureFlag reads it through
 * FirebaseRemoteConfig.getBoolean on each call.
 */
package app.debug.flags;

public final class ShowFaqSection extends BooleanFeatureFlag {
	public static final ShowFaqSection INSTANCE = new ShowFaqSection(FeatureFlag.SHOW_FAQ_SECTION);

	public ShowFaqSection(FeatureFlag flag) {
		super(flag);
	}

	/**
	 * All ShowFaqSection objects are equal, which agrees with the constant hash code.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ShowFaqSection)) {
			return false;
		} else {
			ShowFaqSection that = (ShowFaqSection)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return -1358118985;
	}

	@Override
	public String toString() {
		return "ShowFaqSection";
	}
}
