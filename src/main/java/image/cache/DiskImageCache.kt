/*
 * Holds an i_2 journal for a directory that init checks, throwing IllegalArgumentException
 * otherwise. journal and close() share one lock; once close() sets closed, the getter throws
 * IllegalStateException, and close() calls closeQuietly on the journal.
 */
package image.cache

import app.util2.CodeWriterBase
import imageutil.closeQuietly
import java.io.File
import nr.i_2

private class DiskImageCache(
    journal: i_2,
    cacheDirectory: File,
    override val options: CodeWriterBase,
) : ImageCache() {
    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    private var openJournal: i_2? = journal
    private var closed = false

    override val journal: i_2
        @Synchronized get() {
            check(!closed) { "closed" }

            val j = openJournal!!
            return j
        }

    @Synchronized
    override fun close() {
        closed = true
        openJournal?.closeQuietly()
    }
}
