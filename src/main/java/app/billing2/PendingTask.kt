/*
 * Runs one of several unrelated background jobs through a single Callable, picked by the integer
 * kind and applied to a target that each branch casts to the type it needs. A target that does not
 * match its kind fails with a ClassCastException. Kind 0 probes a billing service for the highest
 * subscription and in-app API levels and records them on the billing client, then finishes the
 * waiting task. Kind 1 disconnects a connection manager, kind 2 turns a view into a Base64 JPEG
 * string, and kinds 3 and 4 hand their target to measurement helpers. Kind 5 returns the target,
 * and any other kind clears a table inside a transaction.
 */
package app.billing2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.view.View
import app.database.SqlStatement
import app.database2.ChannelUtils
import app.fasting5.FastingRepository
import app.hydration.portion.DailyHistoryDaoImpl
import binding.PersonalFragmentBinding
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.n1_2
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.gms.internal.measurement.z0_2
import com.google.android.gms.internal.play_billing.c0_2
import com.google.android.gms.internal.play_billing.s_2
import com.google.firebase.analytics.FirebaseAnalytics
import connection.ConnectionManager
import transform.Transformer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class PendingTask(val kind: Int, val target: Any?) : Callable<Any?>, Transformer {

    /**
     * Kind 2 holds the view only through a WeakReference, so a pending snapshot does not keep the
     * view alive; once the view is collected, call returns an empty string.
     */
    constructor(rootView: View) : this(2, WeakReference(rootView))

    /**
     * Kind 6 clears through the fasting repository's delete statement, and every other kind that
     * reaches here goes through the daily history DAO's clear query. In both cases the statement
     * is acquired before the transaction and released in the outer finally, so it returns to its
     * adapter even when beginTransaction or the update throws.
     */
    fun runInTransaction() {
        if (kind == 6) {
            val repository = target as FastingRepository
            val statement: SqlStatement = repository.deleteAllAdapter.acquire()
            try {
                repository.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // Only an update that returns is marked successful, and endTransaction runs in
                    // the finally either way, so the transaction is never left open.
                    repository.database.setTransactionSuccessful()
                } finally {
                    repository.database.endTransaction()
                }
            } finally {
                repository.deleteAllAdapter.release(statement)
            }
        } else {
            val repository = target as DailyHistoryDaoImpl
            val statement: SqlStatement = repository.dailyHistoryClearQuery.acquire()
            try {
                repository.database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    repository.database.setTransactionSuccessful()
                } finally {
                    repository.database.endTransaction()
                }
            } finally {
                repository.dailyHistoryClearQuery.release(statement)
            }
        }
    }
    /**
     * Ignores its input and always returns the target, whatever the kind.
     */
    override fun apply(t: Any?): Any? {
        return this.target
    }

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val task = this.target as LambdaBase
                // The disposed check is made once, under the task's lock and before any service
                // call; a task disposed after this point still runs the whole probe.
                synchronized(task.lock) {
                    if (task.disposed) {
                        return null
                    }
                }
                var bundle: Bundle? = if (TextUtils.isEmpty(null)) null else Bundle().apply {
                    putString("accountName", null)
                }
                // responseCode is only the code attached to the failure log entry. Success or
                // failure is decided by billingResponseCode, the answer to the last service call.
                var responseCode = 0
                var executeServiceRequestError: Exception? = null
                var error: Boolean = false
                var billingResponseCode = 3
                try {
                    val packageName: String = task.billingClient.context.packageName
                    billingResponseCode = 3
                    // Counts down from 20 and stops at the first level answered with 0; falling
                    // below 3 sets the level to 0. Example: non-zero answers at 20 and 19 and 0 at
                    // 18 leave subscriptionLevel at 18.
                    var subscriptionLevel: Int = 20
                    // Probe the highest API level that supports subscriptions
                    while (true) {
                        if (subscriptionLevel < 3) {
                            subscriptionLevel = 0
                            break
                        }
                        // The parcel path writes the level, the package name and the product type,
                        // reads one int from the returned parcel and recycles that parcel after
                        // reading.
                        billingResponseCode = if (bundle == null) {
                            val billingService = task.billingClient.service as c0_2
                            val obtainAndWriteInterfaceToken: Parcel = billingService.d()
                            obtainAndWriteInterfaceToken.writeInt(subscriptionLevel)
                            obtainAndWriteInterfaceToken.writeString(packageName)
                            obtainAndWriteInterfaceToken.writeString("subs")
                            val transactAndReadException = billingService.f(obtainAndWriteInterfaceToken, 1)
                            val readInt: Int = transactAndReadException.readInt()
                            transactAndReadException.recycle()
                            readInt
                        } else {
                            (task.billingClient.service as c0_2).c(subscriptionLevel, packageName, "subs", bundle)
                        }
                        if (billingResponseCode != 0) {
                            subscriptionLevel--
                            continue
                        }
                        s_2.d("BillingClient", "highestLevelSupportedForSubs: $subscriptionLevel")
                        break
                    }

                    // Subscriptions count as supported only when some level from 20 down to 3
                    // answered 0. The responseCode set here only feeds the log entry and can be
                    // overwritten below.
                    task.billingClient.subscriptionsSupported = subscriptionLevel >= 3
                    if (subscriptionLevel < 3) {
                        s_2.d("BillingClient", "In-app billing API does not support subscription on this device.")
                        responseCode = 9
                    } else {
                        responseCode = 1
                    }
                    // Probe the highest API level that supports in-app purchases
                    for (level in 20 downTo 3) {
                        billingResponseCode = if (bundle == null) {
                            val billingService = task.billingClient.service as c0_2
                            val obtainAndWriteInterfaceToken2: Parcel = billingService.d()
                            obtainAndWriteInterfaceToken2.writeInt(level)
                            obtainAndWriteInterfaceToken2.writeString(packageName)
                            obtainAndWriteInterfaceToken2.writeString("inapp")
                            val transactAndReadException2 = billingService.f(obtainAndWriteInterfaceToken2, 1)
                            val readInt2: Int = transactAndReadException2.readInt()
                            transactAndReadException2.recycle()
                            readInt2
                        } else {
                            (task.billingClient.service as c0_2).c(level, packageName, "inapp", bundle)
                        }
                        if (billingResponseCode == 0) {
                            task.billingClient.highestInAppLevel = level
                            s_2.d("BillingClient", "mHighestLevelSupportedForInApp: $level")
                            break
                        }
                    }
                    val billingClient = task.billingClient
                    val highestLevel = billingClient.highestInAppLevel
                    // Every flag is a threshold on the same level, so a higher level implies all
                    // lower flags. Example: highestLevel 17 sets the 17, 16, 15, 14, 9 and 6 flags
                    // and clears the 19 and 20 flags.
                    billingClient.inAppApi20Supported = highestLevel >= 20
                    billingClient.inAppApi19Supported = highestLevel >= 19
                    billingClient.inAppApi17Supported = highestLevel >= 17
                    billingClient.inAppApi16Supported = highestLevel >= 16
                    billingClient.inAppApi15Supported = highestLevel >= 15
                    billingClient.inAppApi14Supported = highestLevel >= 14
                    billingClient.inAppApi9Supported = highestLevel >= 9
                    billingClient.inAppApi6Supported = highestLevel >= 6
                    if (highestLevel < 3) {
                        s_2.e("BillingClient", "In-app billing API version 3 is not supported on this device.")
                        responseCode = 36
                    }
                    // The connection is kept in state 2 only when the last in-app probe answered
                    // 0. Otherwise the state returns to 0 and the service reference is dropped.
                    if (billingResponseCode == 0) {
                        task.billingClient.connectionState = 2
                    } else {
                        task.billingClient.connectionState = 0
                        task.billingClient.service = null
                    }
                } catch (e3: Exception) {
                    executeServiceRequestError = e3
                    error = true
                }
                // Any exception from the probes, including a failed cast of the service, resets
                // the connection the same way and sets responseCode to 42 for the log entry.
                if (error) {
                    s_2.f("BillingClient", "Exception while checking if billing is supported; try to reconnect", executeServiceRequestError)
                    task.billingClient.connectionState = 0
                    task.billingClient.service = null
                    responseCode = 42
                }
                // The outcome is first logged with 6 to the event logger, then the task is
                // finished with the matching result; this branch itself always returns null.
                if (billingResponseCode == 0) {
                    task.billingClient.eventLogger.z(ChannelUtils.buildResult(6))
                    task.finish(BillingResults.success)
                } else {
                    task.billingClient.eventLogger.y(ChannelUtils.buildErrorResult(responseCode, 6, BillingResults.failure))
                    task.finish(BillingResults.failure)
                }
                return null
            }
            1 -> {
                val manager: ConnectionManager = target as ConnectionManager
                // Under the manager's monitor, a connection is disconnected only if one exists.
                // State and retry count are reset only when isConnected still reports true after
                // the disconnect.
                synchronized(manager) {
                    if (manager.connection != null) {
                        manager.disconnect()
                        if (manager.isConnected()) {
                            manager.resetState()
                            manager.retryCount = 0
                        }
                    }
                }
                return null
            }
            2 -> {
                val weakReference: WeakReference<View> = target as WeakReference<View>
                val view = weakReference.get()
                // A view that is collected or not yet laid out (zero width or height) yields an
                // empty string and never reaches bitmap creation.
                if (view == null || view.width == 0 || view.height == 0) {
                    return ""
                } else {
                   // RGB_565 uses 2 bytes per pixel and has no alpha; for example, a 1080×1920
                   // view needs about 4.1 MB before compression. The view draws onto a canvas
                   // backed by this bitmap, which is then compressed as JPEG at quality 10 out of
                   // 100.
                   val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                    val bytes = byteArrayOutputStream.toByteArray()
                    return Base64.encodeToString(bytes, 2)
                }
            }
            3 -> {
                val binding: PersonalFragmentBinding = this.target as PersonalFragmentBinding
               // Kind 3 returns a new a7_2 built from the binding's payload.
               return a7_2(binding.payload)
            }
            4 -> {
                val targetAsFirebaseAnalytics: Any? = this.target
                val firebaseAnalytics: FirebaseAnalytics = targetAsFirebaseAnalytics as FirebaseAnalytics
                val measurement: n1_2 = firebaseAnalytics.a
                val result = z0_2()
                measurement.e(v1_2(measurement, result, 5))
                return result.I(120000L)
            }
            5 -> {
               // Kind 5 returns the target unchanged, the same value apply gives.
               return target
            }
            else -> {
                // Kinds 6 and above, and negative kinds, run the table clear. runInTransaction
                // returns Unit, so call returns Unit here, not null.
                return runInTransaction()
            }
        }
    }
}
