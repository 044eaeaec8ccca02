/*
 * Enumerates the app's flags, each bound to the string key its value is read under; flag classes
 * reach that key through FeatureFlagBase.getKey. Keys don't mirror constant names, so the string,
 * not the constant, decides what is read.
 */
package app.debug.flags;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.keys.KeyedValue;

public enum FeatureFlag implements KeyedValue {
	SHOW_FAQ_SECTION("FAQ_btn"),
	FAQ_LINK_MOB("FAQ_link_mob"),
	FAQ_LINK_WEB("FAQ_link_web"),
	INTERNAL_UNLOCK_SCREEN_ID("internal_unlock_screen_id"),
	INTERNAL_UNLOCK_SCREEN_VERSION("internal_unlock_screen_version"),
	LEGAL_POPUP("legal_popup"),
	CONTENT_TEST("content_test"),
	FORCE_UPDATE("force_update"),
	TOOLTIP_ONBOARDING("tooltip_onboarding"),
	DELETE_ACCOUNT("delete_account"),
	SETTINGS_ACC_DELETION_HIGHLIGHTS_SUB("AccDeletion_HighlightSub"),
	APP_AB_TEST_NAME("app_ab_test_name"),
	PRODUCT_BUNDLING_WF("product_bundling_banner_wf1"),
	MOBILE_SUBS_BUTTON("mobile_subs_button"),
	TRUSTED_SOURCES("trusted_sources"),
	NATIVE_RATING_POPUP("native_rating_popup"),
	/**
	 * The only key with the "dev_" prefix, so this is the single constant for which
	 * isDevelopFeatureFlag returns true.
	 */
	IN_APP_COACH("dev_in-app_coach"),
	IS_PELVENO_REMINDERS_SENDER("is_pelveno_sender"),
	APP_MENU_SUB_MANAGE("app_menu_sub_manage"),
	APP_MENU_SHARE_FEEDBACK("app_menu_share_feedback"),
	VIDEO_INTRO("video_intro");

	/**
	 * Built once from values(), so it lists the constants in declaration order.
	 */
	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
	@NotNull
	private final String key;

	FeatureFlag(String key) {
		this.key = key;
	}

	@NotNull
	public static EnumEntries getEntries() {
		return entries;
	}

	@Override
	@NotNull
	public String getKey() {
		return key;
	}

	/**
	 * Decided only by the key, through StringsKt.startsWith with "dev_" and false, so renaming a key can change
	 * the result.
	 */
	public final boolean isDevelopFeatureFlag() {
		// ignoreCase is false, so "DEV_x" would not count.
		return StringsKt.startsWith(this.getKey(), "dev_", false);
	}
}
