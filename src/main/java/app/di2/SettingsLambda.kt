/*
 * Packs two unrelated callbacks into one function type, picked by variant. Variant 0 records the
 * throwable as a non-fatal Crashlytics exception, and any other variant sets the minimum remote
 * config fetch interval. The companion holds one shared instance of each.
 */
package app.di2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.time.Duration

/**
 * Variant 0 expects a Throwable and any other variant a FirebaseRemoteConfigSettings.Builder. A mismatched
 * argument fails the cast.
 */
class SettingsLambda(val variant: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                val exception = arg as Throwable
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
            else -> {
                val settings = arg as FirebaseRemoteConfigSettings.Builder
                // Four hours is 14400 seconds.
                settings.setMinimumFetchIntervalInSeconds(Duration.ofHours(4L).seconds)
            }
        }
    }

    companion object {
        @JvmField
        val EXCEPTION_HANDLER = SettingsLambda(0)

        @JvmField
        val REMOTE_CONFIG_SETTINGS = SettingsLambda(1)
    }
}
