/*
 * Controls work specs that require a network that is not roaming. They are blocked when the
 * network is disconnected or roaming. The companion registers a log tag prefix when the class is
 * first initialized.
 */
package work.constraints

import app.constraints.NetworkState
import trackers.ConstraintTracker
import work.Logger
import work.NetworkType
import app.database2.WorkSpecEntity

internal class NetworkNotRoamingController(tracker: ConstraintTracker<*>) :
    ConstraintController(tracker) {
    companion object {
        init {
            Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
        }
    }

    override fun isWorkSpecConstrained(workSpec: WorkSpecEntity): Boolean {
        return workSpec.constraints.requiredNetworkType === NetworkType.NOT_ROAMING
    }

    override fun matchesValue(state: Any): Boolean {
        val networkState = state as NetworkState
        // Returns false only when the network is connected and not roaming, which is the one case
        // that lets the specs run.
        return !networkState.isConnected || !networkState.isNotRoaming
    }
}
