/*
 * Runs one of several unrelated jobs chosen by taskId. Target and argument are cast to the types
 * that job expects, so a mismatched pair fails with ClassCastException when call runs. Ids 0 and 1
 * load an animation through PageState, and 2 runs a DbCall's callable and releases its latch. Ids
 * 3 and 4 read and write a CacheFile under a lock on target. Id 5 hands an intent to the app's
 * messaging service and returns a status code, 6 stores fetch settings in preferences, and any
 * other id writes a ConfigValue to a file. Ids 2, 6 and the default return null.
 */
package app.startup

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import app.common.BaseFragment
import app.database2.DbCall
import app.dispatch.CacheFile
import app.ipc.RemoteConfig
import app.recipe.compose.ToggleValues
import app.ui.collectors.ConfigStore
import app.ui.collectors.ConfigValue
import app.ui.collectors.RemoteConfigStore
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.messaging.r_2
import com.google.firebase.messaging.z_2
import com.google.protobuf.b_2
import com.google.protobuf.c2_2
import com.google.protobuf.h0_2
import com.google.protobuf.n_2
import com.google.protobuf.o_2
import com.google.protobuf.r0
import com.google.protobuf.t0_2
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class TaskCallable(
    @JvmField val target : Any,
    @JvmField val taskId: Int,
    @JvmField val argument: Any,
) : Callable<Any?> {

    /**
     * Reads the cached message from its file, or returns null when the file is missing or unreadable.
     */
    private fun readCachedProto(): b_2? {
        // Locks on target, as the write for id 4 does, so a read never sees a file half written by
        // another call through the same CacheFile.
        synchronized(target) {
            try {
                (target as CacheFile).context
                    .openFileInput((target as CacheFile).fileName).use { inputStream ->
                        val parser = argument as h0_2
                        val codedInputStream = if (inputStream == null) {
                            val empty = r0.c
                            o_2.d(empty, empty.size)
                        } else {
                            n_2(inputStream)
                        }
                        val result = parser.a(codedInputStream, h0_2.b)
                        codedInputStream.a(0)
                        // The parsed result is returned only when result.p() is true; otherwise a
                        // t0_2 is thrown and the catch below turns it into a null return.
                        if (result.p()) {
                            return result
                        }
                        throw t0_2(c2_2().message)
                    }
            } catch (ex: t0_2) {
                // Only t0_2 and FileNotFoundException are recovered from, so a missing file reads
                // as null; any other IOException, such as one from closing the stream, propagates
                // out of call.
                BaseFragment.log("Recoverable exception while reading cache: ${ex.message}")
            } catch (ex: FileNotFoundException) {
                BaseFragment.log("Recoverable exception while reading cache: ${ex.message}")
            }
            return null
        }
    }

    override fun call(): Any? {
        return when(taskId) {
            0 -> {
                val animationView = target as LottieAnimationView
                val animationResId = argument as String
                // When c0 is true the asset is loaded with the key asset_ plus the name, so
                // intro.json gives asset_intro.json; otherwise the key is null.
                if (animationView.c0) {
                    val context = animationView.context
                    PageState.cache
                    PageState.loadAsset(context, animationResId,
                        "asset_$animationResId")
                } else {
                    PageState.loadAsset(animationView.context,
                        animationResId, null)
                }
            }
            1 -> PageState.loadStream(target as InputStream, argument as String)
            2 -> {
                // The latch is counted down in finally, so a thread waiting on it is released even
                // when the callable throws. In that case result is not assigned and the exception
                // leaves call. A null latch is skipped.
                try {
                    (target as DbCall).result = (argument as Callable<*>).call()
                    null
                } finally {
                    ((target as DbCall).latch as CountDownLatch?)?.countDown()
                }
            }
            3 -> readCachedProto()
            4 -> {
                // Writes under the same lock as the read path; MODE_PRIVATE replaces any earlier
                // contents of the file.
                synchronized(target) {
                    (target as CacheFile).context.openFileOutput(
                        (target as CacheFile).fileName, Context.MODE_PRIVATE).use { out ->
                        out.write((argument as b_2).j())
                    }
                }
                argument
            }
            5 -> {
                val context1 = target as Context
                val intent = argument as Intent
                var action: String? = null
                com.google.firebase.messaging.j_2.c
                val instance = r_2.f()
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                (instance.v as Queue<Intent>).offer(intent)
                val intent2 = Intent("com.google.firebase.MESSAGING_EVENT")
                intent2.setPackage(context1.packageName)
                // Resolution runs under a lock on instance. Once instance.d holds a name, later
                // calls reuse it without asking the PackageManager again.
                synchronized(instance) {
                    if (instance.d != null) {
                        action = instance.d as String?
                    } else {
                        val resolveService =
                            context1.packageManager.resolveService(intent2, 0)
                        if (resolveService != null) {
                            val serviceInfo = resolveService.serviceInfo
                            if (serviceInfo != null) {
                                // Only a service in this app's own package is accepted; a name
                                // starting with a dot is relative, so package a.b with .Svc
                                // becomes a.b.Svc.
                                if (context1.packageName == serviceInfo.packageName) {
                                    val name = serviceInfo.name
                                    if (name != null) {
                                        instance.d = if (name.startsWith(".")) {
                                            context1.packageName + serviceInfo.name
                                        } else {
                                            serviceInfo.name
                                        }
                                        action = instance.d as String?
                                    } else {
                                        // Each failure path here and below only logs, leaving
                                        // action null so intent2 is sent without a class name.
                                        Log.e(
                                            "FirebaseMessaging",
                                            "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name
                                        )
                                    }
                                } else {
                                    Log.e(
                                        "FirebaseMessaging",
                                        "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name
                                    )
                                }
                            } else {
                                Log.e(
                                    "FirebaseMessaging",
                                    "Failed to resolve target intent service, skipping classname enforcement"
                                )
                            }
                        } else {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                        }
                    }
                }
                // action comes either from the stored name or from this call's resolution; when
                // present it pins intent2 to that class in this package.
                action?.let { className ->
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: $className")
                    }
                    intent2.setClassName(context1.packageName, className)
                }
                // Because with is inline, these returns leave call itself. The codes are -1 when a
                // service component was started, 404 when none was found, 401 on SecurityException
                // and 402 on IllegalStateException.
                with(instance) {
                    try {
                        val componentName: ComponentName? =
                            if (j(context1)){
                                z_2.a(context1, intent2)
                            }
                            else {
                                val startService: ComponentName? = context1.startService(intent2)
                                Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                                startService
                            }
                        if (componentName == null) {
                            Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                            return 404
                        }
                        return -1
                    } catch (exception1: SecurityException) {
                        Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", exception1)
                        return 401
                    } catch (e: IllegalStateException) {
                        Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
                        return 402
                    }

                }
            }
            6 -> {
                with(target as RemoteConfig) {
                    val t = (argument as ToggleValues)
                    // Writes t.offValue as the fetch timeout and t.onValue as the minimum fetch
                    // interval, both in seconds, under the store's lock; commit finishes writing
                    // before call returns.
                    synchronized((specialLifecycleEvents as RemoteConfigStore).lock) {
                        (specialLifecycleEvents as RemoteConfigStore).prefs.edit()
                            .putLong("fetch_timeout_in_seconds", t.offValue)
                            .putLong("minimum_fetch_interval_in_seconds", t.onValue)
                            .commit()
                    }
                }
                null
            }
            else -> {
                // Any taskId outside 0 to 6, negatives included, lands here. Under a lock on
                // store, the value's toString text is written as UTF-8, replacing the file's
                // previous contents, so a value of 42 is stored as the two bytes of "42".
                val store = (target as ConfigStore).store
                synchronized(store) {
                    (target as ConfigStore).store.prefs.openFileOutput(
                        (target as ConfigStore).store.fileName, Context.MODE_PRIVATE)
                        .use { out ->
                            out.write((argument as ConfigValue).value.toString().toByteArray(Charsets.UTF_8))
                        }
                }
                null
            }
        }
    }
}
