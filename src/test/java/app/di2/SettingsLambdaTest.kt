/*
 * Checks that the remote config settings lambda sets a minimum fetch interval of 14,400 seconds.
 * That is 4 × 3,600, so config is fetched at most every four hours.
 */
package app.di2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * App.onCreate builds the remote config settings through SettingsLambda.REMOTE_CONFIG_SETTINGS.
 */
class SettingsLambdaTest {

    @Test
    fun remoteConfigIsFetchedAtMostEveryFourHours() {
        val builder = FirebaseRemoteConfigSettings.Builder()

        SettingsLambda.REMOTE_CONFIG_SETTINGS.invoke(builder)

        assertEquals(14_400L, builder.build().minimumFetchIntervalInSeconds)
    }
}
