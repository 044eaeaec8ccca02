/*
 * Holds a prefixed log tag and the journal, shm and wal file suffixes.
 */
package app.state3

import app.work.WorkLogger

internal object WorkDatabasePathHelper {

    val tag = WorkLogger.tagWithPrefix("WrkDbPathHelper")

    val suffixes = arrayOf("-journal", "-shm", "-wal")

}
