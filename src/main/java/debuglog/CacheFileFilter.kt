package debuglog

import java.io.File
import java.io.FilenameFilter

/**
 * Matches files that start with the [CacheCleaner]'s prefix.
 * [mode] values: 0 = not `.properties`, 1 = `.tmp` only, other = neither `.tmp` nor `.properties`.
 */
class CacheFileFilter(private val owner: CacheCleaner, private val mode: Int) :
    FilenameFilter {
    /**
     * dir is ignored. Mode 0 still accepts .tmp files.
     */
    override fun accept(dir: File?, name: String) = when (mode) {
        0 -> name.startsWith(owner.prefix) && !name.endsWith(".properties")
        1 -> name.startsWith(owner.prefix) && name.endsWith(".tmp")
        else -> name.startsWith(owner.prefix)
                && !name.endsWith(".tmp")
                && !name.endsWith(".properties")
    }
}
