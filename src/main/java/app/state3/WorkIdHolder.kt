/*
 * Wraps a single WorkSpecId in an immutable holder class.
 */
package app.state3

import app.database2.WorkSpecId

internal class WorkIdHolder(val workId: WorkSpecId)
