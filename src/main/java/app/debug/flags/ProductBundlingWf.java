/*
 * Singleton choice flag for the "product_bundling_banner_wf1" key, offering the Availability
 * constants; the key's wording differs from the class name, so search by key when tracing reads.
 */
package app.debug.flags;

import app.keys.KeyedValue;
import app.flags.Availability;

public final class ProductBundlingWf extends OptionSource {
	public static final ProductBundlingWf INSTANCE = new ProductBundlingWf(FeatureFlag.PRODUCT_BUNDLING_WF,
			(KeyedValue[])(Availability.getEntries().toArray(new Availability[0])));

	public ProductBundlingWf(FeatureFlag flag, KeyedValue[] options) {
		super(flag, options);
	}

	/**
	 * Every ProductBundlingWf equals every other, in line with the constant hash code.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ProductBundlingWf)) {
			return false;
		} else {
			ProductBundlingWf that = (ProductBundlingWf)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return -1485574030;
	}

	@Override
	public String toString() {
		return "ProductBundlingWf";
	}
}
