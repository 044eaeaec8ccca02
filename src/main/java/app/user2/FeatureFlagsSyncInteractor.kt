/*
 * Builds a map of current remote feature flag values and reports it to analytics, but only when it
 * differs from the last map reported. syncFeatureFlags reads the saved snapshot, builds a fresh
 * one with extractRemoteFlags, and on any difference sends an event, sets user properties and then
 * saves the new map as the snapshot.
 */
package app.user2

import analytics.AnalyticsTracker
import app.debug.flags.AppAbTestName
import app.debug.flags.AppMenuShareFeedback
import app.debug.flags.AppMenuSubManage
import app.debug.flags.FeatureFlag
import app.debug.flags.IsPelvenoRemindersSenderConfig
import app.debug.flags.MobileSubscriptionHandling
import app.debug.flags.ProductBundlingWf
import app.debug.flags.SettingsAccDeletionHighlightsSub
import app.debug.flags.ShowFaqSection
import app.debug.flags.ContentTest
import app.debug.flags.VideoIntro
import app.prefs2.CaloriesPreferences
import tech.torravel.fastingapp.data.remote_config.model.IntroVideoEntity

class FeatureFlagsSyncInteractor(
    val analyticsTracker: AnalyticsTracker,
    val prefsManager: CaloriesPreferences,
) {
    suspend fun syncFeatureFlags() {
        val sentFlags = prefsManager.sentFeatureFlags.get()
        val remoteFlags = extractRemoteFlags()
        // Map equality compares keys and values, not order, so an unchanged set of flags sends
        // nothing on repeated calls.
        if (sentFlags != remoteFlags) {
            analyticsTracker.trackEvent("feature_flags", remoteFlags, true)
            analyticsTracker.setUserProperties(remoteFlags)
            // Saved only after both tracking calls return, so if either throws, the old snapshot
            // stays and the next sync tries again.
            prefsManager.sentFeatureFlags.set(remoteFlags)
        }
    }

    /**
     * Every value becomes a string: an option key, "true" or "false", the video variant (empty
     * when there is no parsed JSON), or the raw A/B test name. The A/B test name is the only key
     * left without the flag_ prefix.
     */
    private fun extractRemoteFlags(): Map<String, String> = mapOf(
        withFlagPrefix(FeatureFlag.SETTINGS_ACC_DELETION_HIGHLIGHTS_SUB.key) to
            SettingsAccDeletionHighlightsSub.INSTANCE.findOption().key,
        withFlagPrefix(FeatureFlag.SHOW_FAQ_SECTION.key) to
            ShowFaqSection.INSTANCE.booleanValue.toString(),
        withFlagPrefix(FeatureFlag.CONTENT_TEST.key) to
            ContentTest.INSTANCE.findOption().key,
        withFlagPrefix(FeatureFlag.PRODUCT_BUNDLING_WF.key) to
            ProductBundlingWf.INSTANCE.findOption().key,
        withFlagPrefix(FeatureFlag.MOBILE_SUBS_BUTTON.key) to
            MobileSubscriptionHandling.INSTANCE.findOption().key,
        withFlagPrefix(FeatureFlag.IS_PELVENO_REMINDERS_SENDER.key) to
            IsPelvenoRemindersSenderConfig.INSTANCE.findOption().key,
        withFlagPrefix(FeatureFlag.VIDEO_INTRO.key) to
            ((VideoIntro.INSTANCE.readJson() as IntroVideoEntity?)?.variant ?: ""),
        withFlagPrefix(FeatureFlag.APP_MENU_SHARE_FEEDBACK.key) to
            AppMenuShareFeedback.INSTANCE.findOption().key,
        withFlagPrefix(FeatureFlag.APP_MENU_SUB_MANAGE.key) to
            AppMenuSubManage.INSTANCE.findOption().key,
        FeatureFlag.APP_AB_TEST_NAME.key to
            AppAbTestName.INSTANCE.readString(),
    )

    companion object {
        // For example, the key "show_faq" becomes "flag_show_faq".
        fun withFlagPrefix(key: String): String = "flag_$key"
    }
}
