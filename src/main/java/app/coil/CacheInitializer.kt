/*
 * Builds one of two image caches depending on kind: 0 yields a memory cache and any other value a
 * disk cache. The memory cache pairs a weak cache, or a no-op one, with a strong cache sized from
 * a share of the app's memory class, and both layers receive the same weak cache. The disk cache
 * is built once and kept in DiskCacheHolder, so later calls return that instance.
 */
package app.coil

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import app.coil.disk.DiskCacheBuilder
import app.coil.memory.ActiveWeakValueCache
import app.coil.memory.MemoryCacheImpl
import app.coil.memory.MemoryCacheOptions
import app.coil.memory.NoOpStrongValueCache
import app.coil.memory.SizedStrongValueCache
import app.coil.memory.StrongValueCache
import app.coil.memory.WeakValueCache
import app.coil.util.DiskCacheHolder
import app.core.SystemServices
import app.coroutine.AppDispatchers
import app.files.CacheDirs
import app.io.AppFileSystem
import app.io.path.PathFactory
import app.memory.NoOpWeakValueCache

class CacheInitializer(
    private val holder: CrashReportRequest,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val context = holder.context
                val options = MemoryCacheOptions(context)
                val connectivityMonitor: WeakValueCache =
                    if (options.weakReferencesEnabled) ActiveWeakValueCache() else NoOpWeakValueCache()
                val memoryCache: StrongValueCache = if (options.strongReferencesEnabled) {
                    val percent = options.percent
                    // Size in bytes is percent of the memory class in MB; for example percent 0.25
                    // with memoryClass 256 gives 0.25 * 256 * 1024 * 1024 = 67,108,864 bytes.
                    val size = if (percent > 0) {
                        // Falls back to 256 MB when the memory class cannot be read
                        val memoryClass = try {
                            val service = SystemServices.lookup(context, ActivityManager::class.java)!!
                            val activityManager = service as ActivityManager
                            // Apps that request a large heap get the larger memory class, so the
                            // cache scales with the heap the app can actually use.
                            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                                activityManager.largeMemoryClass
                            } else {
                                activityManager.memoryClass
                            }
                        } catch (e: Exception) {
                            256
                        }
                        (percent * memoryClass * 1024 * 1024).toInt()
                    } else {
                        0
                    }
                    // A size of zero or less, from a non-positive percent or a product that
                    // truncates to zero, falls back to the no-op strong cache.
                    if (size > 0) {
                        SizedStrongValueCache(size, connectivityMonitor)
                    } else {
                        NoOpStrongValueCache(connectivityMonitor)
                    }
                } else {
                    NoOpStrongValueCache(connectivityMonitor)
                }
                MemoryCacheImpl(memoryCache, connectivityMonitor)
            }
            else -> {
                val context = holder.context
                // Without the lock, two threads could both see a null instance and each build a
                // cache over the same directory.
                synchronized(DiskCacheHolder) {
                    DiskCacheHolder.instance ?: run {
                        val builder = DiskCacheBuilder().apply {
                            fileSystem = AppFileSystem.DEFAULT
                            // The size is set as 2 percent, with 10 MiB and 250 MiB given as the
                            // minimum and maximum.
                            maxSizePercent = 0.02
                            minimumMaxSizeBytes = 10L * 1024 * 1024
                            maximumMaxSizeBytes = 250L * 1024 * 1024
                            cleanupDispatcher = AppDispatchers.background
                        }
                        // mkdirs makes sure the app cache directory exists before
                        // CacheDirs.resolve derives the cache directory from it.
                        val directory = context.cacheDir.apply { mkdirs() }
                        with(CacheDirs.resolve(directory)) {
                            builder.directory = PathFactory.fromFile(this)
                        }
                        builder.build().also { DiskCacheHolder.instance = it }
                    }
                }
            }
        }
    }
}
