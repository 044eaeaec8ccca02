/*
 * Singleton choice flag for the "app_menu_sub_manage" key, offering every Availability constant as
 * an option.
 */
package app.debug.flags;

import app.keys.KeyedValue;
import app.flags.Availability;

public final class AppMenuSubManage extends OptionSource {
	public static final AppMenuSubManage INSTANCE = new AppMenuSubManage(FeatureFlag.APP_MENU_SUB_MANAGE,
			(KeyedValue[])(Availability.getEntries().toArray(new Availability[0])));

	public AppMenuSubManage(FeatureFlag flag, KeyedValue[] options) {
		super(flag, options);
	}

	/**
	 * Equality depends on type alone: any AppMenuSubManage equals any other, consistent with the
	 * fixed hash code.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof AppMenuSubManage)) {
			return false;
		} else {
			AppMenuSubManage that = (AppMenuSubManage)other;
			return true;
		}
	}

	@Override
	public int hashCode() {
		return 659045296;
	}

	@Override
	public String toString() {
		return "AppMenuSubManage";
	}
}
