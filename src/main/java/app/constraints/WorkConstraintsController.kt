/*
 * Builds a fixed array of constraint controllers over trackers cast from the constructor argument,
 * and answers whether any controller currently blocks a given work spec. replaceWorkSpecs detaches
 * each controller, swaps in the new work specs, then attaches this object as the callback again.
 * reset clears matched specs and stops their trackers. All three public methods run under one
 * lock, so their steps never interleave.
 */
package app.constraints

import com.google.firebase.messaging.r_2
import trackers.ConstraintTracker
import trackers.NetworkStateTracker
import work.Logger
import work.constraints.ConstraintController
import work.constraints.MultiConstraintController
import work.constraints.NetworkMeteredController
import work.constraints.NetworkNotRoamingController

/**
 * Tracks the constraints of work specs across all [ConstraintController]s.
 */
class WorkConstraintsController(
    trackers: r_2,
    callback: ItemListener,
) {
    /**
     * The order is fixed in init, and areAllConstraintsMet logs the first controller in this order
     * that blocks a spec.
     */
    private val constraintControllers: Array<ConstraintController<*>>
    /**
     * Guards every change this class makes to the controllers' callbacks and work spec sets.
     */
    private val lock = Any()
    private val callback: ItemListener

    init {
        // These casts run at construction, so a property of another type fails here with a
        // ClassCastException.
        val batteryNotLowTracker = (trackers.d as ConstraintTracker<Boolean>)
        val networkStateTracker = (trackers.e as NetworkStateTracker)
        val storageNotLowTracker = (trackers.v as ConstraintTracker<Boolean>)
        val batteryChargingTracker = (trackers.i as ConstraintTracker<Boolean>)
        this.callback = callback
        // The battery charging tracker backs two controllers and the network state tracker backs
        // three, each with its own controller.
        constraintControllers = arrayOf(
            MultiConstraintController(
                batteryNotLowTracker,
                0
            ),
            MultiConstraintController(networkStateTracker),
            MultiConstraintController(storageNotLowTracker, 4),
            MultiConstraintController(batteryChargingTracker, 2),
            MultiConstraintController(batteryChargingTracker, 3),
            NetworkNotRoamingController(
                networkStateTracker,
            ),
            NetworkMeteredController(
                networkStateTracker,
            ),
        )
    }

    /**
     * Returns true when no controller constrains the given work spec.
     */
    fun areAllConstraintsMet(workSpecId: String): Boolean {
        synchronized(lock) {
            // A controller blocks the spec only if its state is non-null, passes matchesValue, and
            // the spec is among its matching IDs, so a controller with no state yet never blocks.
            val controller = constraintControllers.find {
                val state = it.currentState
                state != null && it.matchesValue(state) && it.matchingWorkSpecIds.contains(
                    workSpecId
                )
            }
            if (controller != null) {
                Logger.get().debug(
                    ConstraintsLogTag.TAG,
                    """
                         Work $workSpecId constrained by ${controller::class.java.simpleName}
                         """.trimIndent()
                )
            }
            // True when no controller blocked the spec, which includes the case where no
            // controller has a state yet.
            return controller == null
        }
    }

    /**
     * A new list of work specs are being tracked.
     *
     * @param workSpecs the work specs to track
     */
    fun replaceWorkSpecs(workSpecs: Iterable<*>) {
        synchronized(lock) {
            // The first pass detaches each attached controller and notifies it with a null
            // callback before any work spec set changes.
            for (controller in constraintControllers) {
                if (controller.callback != null) {
                    controller.callback = null
                    controller.notifyCallback(null, controller.currentState)
                }
            }
            for (controller in constraintControllers) {
                controller.replaceWorkSpecs(workSpecs)
            }
            // The third pass attaches this object to any controller not already pointing at it and
            // notifies it with that controller's current state.
            for (controller in constraintControllers) {
                if (controller.callback !== this) {
                    controller.callback = this
                    controller.notifyCallback(this, controller.currentState)
                }
            }
        }
    }

    /**
     * Resets all data and stops tracking.
     */
    fun reset() {
        synchronized(lock) {
            for (controller in constraintControllers) {
                // Only controllers that have matched specs are cleared and stopped, and callbacks
                // are left as they are.
                if (controller.matchingWorkSpecs.isNotEmpty()) {
                    controller.matchingWorkSpecs.clear()
                    controller.tracker.stopTracking(controller)
                }
            }
        }
    }
}
