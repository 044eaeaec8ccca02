/*
 * Base for controllers that watch one constraint through a tracker and report which work specs can
 * run. Subclasses choose which specs the constraint applies to, and which tracker values block
 * them. `replaceWorkSpecs` rebuilds the matching set and registers or unregisters this controller
 * with the tracker. It then reports to the callback: all matching specs as not met, or those whose
 * constraints all hold as met. `callback` should be set before `replaceWorkSpecs`, or nothing is
 * reported.
 */
package work.constraints

import app.constraints.ConstraintsLogTag
import app.constraints.WorkConstraintsController
import trackers.ConstraintTracker
import trackers.TrackerLogTag
import work.Logger
import app.database2.WorkSpecEntity

abstract class ConstraintController(protected val tracker: ConstraintTracker<*>) {

    var callback: WorkConstraintsController? = null
    /**
     * Last tracker state seen by this controller; it is passed to every report.
     */
    var currentValue: Any? = null
    private val matchingWorkSpecs = ArrayList<WorkSpecEntity>()
    private val matchingWorkSpecIds = ArrayList<String>()

    /**
     * Clears both matching lists and refills them from the given specs, so the result reflects
     * only the latest call.
     */
    fun replaceWorkSpecs(workSpecs: Iterable<WorkSpecEntity>) {
        val constrainedSpecs = ArrayList<WorkSpecEntity>()
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()

        for (workSpec in workSpecs) {
            if (isWorkSpecConstrained(workSpec)) {
                constrainedSpecs.add(workSpec)
            }
        }
        for (workSpec in constrainedSpecs) {
            matchingWorkSpecs.add(workSpec)
        }
        for (workSpec in matchingWorkSpecs) {
            matchingWorkSpecIds.add(workSpec.id)
        }
        // With no constrained specs, the controller stops listening to the tracker.
        if (this.matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this)
        } else {
            // Registers with the tracker; the first listener reads the initial state and starts tracking.
            @Suppress("UNCHECKED_CAST")
            val anyTracker = tracker as ConstraintTracker<Any?>
            synchronized(anyTracker.lock) {
                // Only when the add reports the listener as new does the controller take the
                // tracker's state and report it. The first listener also reads the system state
                // and starts tracking.
                if (anyTracker.listeners.add(this)) {
                    if (anyTracker.listeners.size == 1) {
                        anyTracker.state = anyTracker.readSystemState()
                        Logger.get().debug(
                            TrackerLogTag.TAG,
                            anyTracker.javaClass.simpleName + ": initial state = " + anyTracker.state
                        )
                        anyTracker.startTracking()
                    }
                    currentValue = anyTracker.state
                    notifyCallback(callback, currentValue)
                }
            }
        }
        // Reports again with the current value, whether or not registration happened above.
        notifyCallback(callback, currentValue)
    }

    private fun notifyCallback(callback: WorkConstraintsController?, state: Any?) {
        if (matchingWorkSpecs.isEmpty() || callback == null) return
        // A null state or a blocking value marks every matching spec as not met. Otherwise, only
        // the specs for which the callback confirms that all constraints hold are reported as met.
        if (state == null || matchesValue(state)) {
            synchronized(callback.lock) {
                callback.constraintsCallback?.onAllConstraintsNotMet(matchingWorkSpecs)
            }
        } else {
            synchronized(callback.lock) {
                val metWorkSpecs = ArrayList<WorkSpecEntity>()
                for (workSpec in matchingWorkSpecs) {
                    if (callback.areAllConstraintsMet(workSpec.id)) {
                        metWorkSpecs.add(workSpec)
                    }
                }
                for (workSpec in metWorkSpecs) {
                    Logger.get().debug(ConstraintsLogTag.TAG, "Constraints met for $workSpec")
                }
                callback.constraintsCallback?.onAllConstraintsMet(metWorkSpecs)
            }
        }
    }

    /**
     * Decides whether this controller's constraint applies to the spec.
     */
    protected abstract fun isWorkSpecConstrained(workSpec: WorkSpecEntity): Boolean

    /**
     * Returns true when the tracker value does not satisfy the constraint.
     */
    protected abstract fun matchesValue(state: Any): Boolean
}
