/*
 * Singleton string flag for the "app_ab_test_name" key; DefaultClientFeature turns a null or blank
 * stored value into "default_client".
 */
package app.debug.flags;

public final class AppAbTestName extends DefaultClientFeature {
	public static final AppAbTestName INSTANCE = new AppAbTestName(FeatureFlag.APP_AB_TEST_NAME);

	public AppAbTestName(FeatureFlag flag) {
		super(flag);
	}

	/**
	 * Any two AppAbTestName objects are equal, which matches the constant hash code.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof AppAbTestName)) {
			return false;
		} else {
			AppAbTestName that = (AppAbTestName)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return 1234040628;
	}

	@Override
	public String toString() {
		return "AppAbTestName";
	}
}
