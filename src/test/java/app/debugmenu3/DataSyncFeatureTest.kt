/*
 * Checks that the data sync debug feature reports its id and turns the synced fasting and
 * hydration counts into text. It uses a stub of DebugMenuActions that exposes a fixed sync state
 * and nothing else.
 */
package app.debugmenu3

import debugmenu.DebugMenuActions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DataSyncFeatureTest {

    // Only the data sync state is read by the debug command; the other actions are never called.
    private class SyncActions(state: DataSyncState) : DebugMenuActions {
        override val userState: StateFlow<*> = MutableStateFlow(null)
        /**
         * The feature reads the current value of this flow. Here DataSyncState(3, 7) supplies the
         * two counts expected in the text.
         */
        override val dataSyncState: StateFlow<*> = MutableStateFlow(state)
        /**
         * Each error call throws IllegalStateException, so if the command reaches one of these
         * members by mistake, the test fails at that point.
         */
        override fun isLicenceAccepted() = error("unused")
        override fun setLicenceAccepted(accepted: Boolean) = error("unused")
        override fun revokeLicence() = error("unused")
        override suspend fun acceptLicence() = error("unused")
        override suspend fun checkLicence() = error("unused")
        override fun syncNow() = error("unused")
        override fun clearSyncData() = error("unused")
        override fun uploadData() = error("unused")
        override fun downloadData() = error("unused")
        override fun resetSyncState() = error("unused")
        /**
         * The declared return type is Nothing, so the throw from error fits the signature without
         * a value.
         */
        override suspend fun observeRemoteConfig(query: String): Nothing = error("unused")
        override fun resetRemoteConfig() = error("unused")
        override fun updateRemoteConfigValue(key: String, value: String) = error("unused")
    }

    @Test
    fun commandReportsSyncedCounts() = runBlocking {
        val feature = DataSyncFeature(SyncActions(DataSyncState(fastingsCount = 3, hydrationCount = 7)))

        assertEquals("data_sync_feature", feature.getId())
        // The counts come one per line, fasting first, so 3 and 7 become two lines joined by a
        // newline. The command takes no arguments here.
        assertEquals("Fasting synced: 3\nHydration synced: 7", feature.evaluate(emptyArray()))
    }
}
