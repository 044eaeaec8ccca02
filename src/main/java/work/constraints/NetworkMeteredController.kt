/*
 * Controls work specs that require a metered network, and blocks them when the network is
 * disconnected or not metered. The companion registers a log tag prefix when the class is first
 * initialized.
 */
package work.constraints

import app.constraints.NetworkState
import trackers.ConstraintTracker
import work.Logger
import work.NetworkType
import app.database2.WorkSpecEntity

internal class NetworkMeteredController(tracker: ConstraintTracker<*>) :
    ConstraintController(tracker) {
    companion object {
        init {
            Logger.tagWithPrefix("NetworkMeteredCtrlr")
        }
    }

    override fun isWorkSpecConstrained(workSpec: WorkSpecEntity): Boolean {
        return workSpec.constraints.requiredNetworkType === NetworkType.METERED
    }

    override fun matchesValue(state: Any): Boolean {
        val networkState = state as NetworkState
        // A connected, metered network returns false, so specs can run; a connected, unmetered
        // network returns true and blocks them.
        return !networkState.isConnected || !networkState.isMetered
    }
}
