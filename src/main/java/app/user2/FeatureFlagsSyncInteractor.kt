package app.user2

import app.analytics8.sendDefaultProperties
import app.debug.flags.AppAbTestName
import app.debug.flags.FeatureFlag
import app.debug.flags.IsPelvenoRemindersSenderConfig
import app.debug.flags.MobileSubscriptionHandling
import app.debug.flags.ProductBundlingWf
import app.debug.flags.SettingsAccDeletionHighlightsSub
import app.debug.flags.ShowFaqSection
import app.debug.flags.ContentTest
import app.debug.flags.VideoIntro
import app.prefs2.CaloriesPreferences

class FeatureFlagsSyncInteractor(
    val analyticsTracker: AnalyticsTracker,
    val prefsManager: CaloriesPreferences,
) {
    /**
     * Sends only when the flags differ from the last sent map; map equality ignores entry order.
     */
    suspend fun syncFeatureFlags() {
        val sentFlags = prefsManager.sentFeatureFlags.first()
        val remoteFlags = extractRemoteFlags()
        if (sentFlags != remoteFlags) {
            analyticsTracker.track(eventKey = "feature_flags", properties = remoteFlags, true)
            analyticsTracker.sendDefaultProperties(remoteFlags)
            // Stored only after both sends return, so a throwing send keeps the old map and the
            // next sync retries.
            prefsManager.sentFeatureFlags.update(remoteFlags)
        }
    }

    /**
     * Every key gets the "flag_" prefix except the A/B test name, which is sent under its bare
     * key.
     */
    private fun extractRemoteFlags(): Map<String, String> = mapOf(
        withFlagPrefix(FeatureFlag.SETTINGS_ACC_DELETION_HIGHLIGHTS_SUB.key) to
            SettingsAccDeletionHighlightsSub.value().key,
        withFlagPrefix(FeatureFlag.SHOW_FAQ_SECTION.key) to
            ShowFaqSection.value().toString(),
        withFlagPrefix(FeatureFlag.CONTENT_TEST.key) to
            ContentTest.value().key,
        withFlagPrefix(FeatureFlag.PRODUCT_BUNDLING_WF.key) to
            ProductBundlingWf.value().key,
        withFlagPrefix(FeatureFlag.MOBILE_SUBS_BUTTON.key) to
            MobileSubscriptionHandling.value().key,
        withFlagPrefix(FeatureFlag.IS_PELVENO_REMINDERS_SENDER.key) to
            IsPelvenoRemindersSenderConfig.value().key,
        withFlagPrefix(FeatureFlag.VIDEO_INTRO.key) to
            (VideoIntro.readJson()?.variant ?: ""),
        withFlagPrefix(FeatureFlag.APP_MENU_SHARE_FEEDBACK.key) to
            (VideoIntro.readJson()?.variant ?: ""),
        withFlagPrefix(FeatureFlag.APP_MENU_SUB_MANAGE.key) to
            (VideoIntro.readJson()?.variant ?: ""),
        FeatureFlag.APP_AB_TEST_NAME.key to
            AppAbTestName.value(),
    )

    companion object {
        // For example, key "show_faq" becomes "flag_show_faq".
        fun withFlagPrefix(key: String): String = "flag_$key"
    }
}
