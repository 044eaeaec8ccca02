/*
 * Holds the shared log tag used by the constraint tracking code.
 */
package app.constraints

import work.Logger

object ConstraintsLogTag {
    val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")
}
