/*
 * A single controller that covers several constraint kinds by switching on `controllerType` in
 * both the spec filter and the value check. The ChargingTracker constructor fixes the type to 1.
 * Boolean trackers block work when their value is false, and the network kinds judge a
 * NetworkState.
 */
package work.constraints

import android.os.Build
import app.constraints.NetworkState
import trackers.ChargingTracker
import trackers.ConstraintTracker
import work.NetworkType
import app.database2.WorkSpecEntity

// controllerType: 0 battery not low, 1 charging, 2 connected network, 3 unmetered network, other values storage not low.
internal class MultiConstraintController : ConstraintController {
    private val controllerType: Int

    constructor(tracker: ChargingTracker) : super(tracker) {
        controllerType = 1
    }

    constructor(tracker: ConstraintTracker<*>, controllerType: Int) : super(tracker) {
        this.controllerType = controllerType
    }

    override fun isWorkSpecConstrained(workSpec: WorkSpecEntity): Boolean {
        when (controllerType) {
            0 ->
                return workSpec.constraints.requiresBatteryNotLow
            1 ->
                return workSpec.constraints.requiresCharging
            2 -> return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
            3 -> {
                val requiredNetworkType = workSpec.constraints.requiredNetworkType
                // On API level R and above, the unmetered kind also covers specs that accept a
                // temporarily unmetered network.
                return if (requiredNetworkType == NetworkType.UNMETERED) {
                    true
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED
                } else {
                    false
                }
            }
            else ->
                return workSpec.constraints.requiresStorageNotLow
        }
    }

    override fun matchesValue(value: Any): Boolean {
        when (controllerType) {
            0, 1 ->
                return !(value as Boolean)
            2, 3 ->
                return isValueSatisfied(value as NetworkState)
            else ->
                return !(value as Boolean)
        }
    }

    private fun isValueSatisfied(value: NetworkState): Boolean {
        when (controllerType) {
            // A connected but unvalidated network still blocks; only connected and validated
            // passes. The other kind passes only when the network is connected and not metered.
            2 -> return !(value.isConnected && value.isValidated)
            else ->
                return !(value.isConnected && !value.isMetered)
        }
    }

}
