/*
 * Holds one DatabaseState, fixed at construction.
 */
package debuglog

import app.database2.DatabaseState

class StateHolder(
    val state: DatabaseState
)
