/*
 * Singleton choice flag for the "content_test" key; unlike the Availability-based flags, its
 * options are the Variant constants.
 */
package app.debug.flags;

import app.keys.KeyedValue;
import app.flags.Variant;

public final class ContentTest extends OptionSource {
	/**
	 * The array keeps runtime type Variant[], so writing any other KeyedValue into it would throw
	 * ArrayStoreException.
	 */
	public static final ContentTest INSTANCE = new ContentTest(FeatureFlag.CONTENT_TEST,
			(KeyedValue[])(Variant.getEntries().toArray(new Variant[0])));

	public ContentTest(FeatureFlag flag, KeyedValue[] options) {
		super(flag, options);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ContentTest)) {
			return false;
		} else {
			ContentTest that = (ContentTest)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return 43806368;
	}

	@Override
	public String toString() {
		return "ContentTest";
	}
}
