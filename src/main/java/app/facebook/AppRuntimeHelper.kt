/*
 * One class serves two interfaces, and the int type chosen at construction selects the behaviour.
 * getValue reads one flag value for each type, and resolveStatus compares two readings from a
 * ValueReader. The companion holds standalone helpers: building a RequestError from error codes,
 * preparing a custom-tab URL launch under a shared lock, uploading up to five crash reports, and a
 * main-thread check.
 */
package app.facebook

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import app.database2.ChannelUtils
import app.playback.ResolutionResult
import auth.CustomTabManager
import auth.ErrorKind
import auth.RequestData
import auth.RequestError
import callbacks.CrashReportCallback
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.i9_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.o9_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.internal.measurement.wa_2
import com.google.android.gms.internal.measurement.ya_2
import comparators.ReportComparator
import crash.CrashReport
import flags.FlagRegistry
import flags.FlagValueSource
import kotlin.math.min
import modules.ResolutionStrategy
import modules.ValueReader
import reports.ReportBatch
import utils.HiltViewModelUtils

class AppRuntimeHelper : FlagValueSource, ResolutionStrategy {
    /**
     * Both getValue and resolveStatus select on this value, and it stays mutable, so changing it
     * after construction changes later results.
     */
    var type = 0

    /******  FlagValueSource *******/
    override fun getValue(): Any {
        // Every branch evaluates FlagRegistry.flags and a get() followed by !!, which throws
        // NullPointerException if get returns null, before reading its value. A value of an
        // unexpected type throws ClassCastException at the cast. Any type not listed, including 13
        // from the no-argument constructor, takes the else branch.
        return when (type) {
            14 -> {
                FlagRegistry.flags
                wa_2.e.get()!!
                ya_2.h.a() as Boolean
            }
            15 -> {
                FlagRegistry.flags
                wa_2.e.get()!!
                ya_2.d.a() as Boolean
            }
            16 -> {
                FlagRegistry.flags
                wa_2.e.get()!!
                ya_2.a.a() as Boolean
            }
            // Types 17, 21, 24 and 25 read a Long and narrow it with toInt, which keeps only the
            // low 32 bits, so a value above Int.MAX_VALUE wraps.
            17 -> {
                FlagRegistry.flags
                p8_2.e.get()!!
                (r8_2.Q.a() as Long).toInt()
            }
            18 -> {
                FlagRegistry.flags
                g9_2.e.get()!!
                i9_2.b.a() as Boolean
            }
            19 -> {
                FlagRegistry.flags
                g9_2.e.get()!!
                i9_2.a.a() as Boolean
            }
            20 -> {
                FlagRegistry.flags
                m9_2.e.get()!!
                o9_2.a.a() as Boolean
            }
            21 -> {
                FlagRegistry.flags
                p8_2.e.get()!!
                (r8_2.U.a() as Long).toInt()
            }
            22 -> {
                FlagRegistry.flags
                o8_2.e.get()!!
                q8_2.a.a() as Boolean
            }
            23 -> {
                FlagRegistry.flags
                k8_2.e.get()!!
                l8_2.a.a() as Boolean
            }
            24 -> {
                FlagRegistry.flags
                p8_2.e.get()!!
                (r8_2.T.a() as Long).toInt()
            }
            25 -> {
                FlagRegistry.flags
                p8_2.e.get()!!
                (r8_2.W.a() as Long).toInt()
            }
            // Type 26 is the only branch that returns a String, while 27, 28 and the default
            // return the Long unconverted.
            26 -> {
                FlagRegistry.flags
                p8_2.e.get()!!
                r8_2.l.a() as String
            }
            27 -> {
                FlagRegistry.flags
                p8_2.e.get()!!
                r8_2.N.a() as Long
            }
            28 -> {
                FlagRegistry.flags
                p8_2.e.get()!!
                r8_2.B.a() as Long
            }
            else -> {
                FlagRegistry.flags
                p8_2.e.get()!!
                r8_2.h.a() as Long
            }
        }
    }

    /*******  ResolutionStrategy *******/
    override fun resolveStatus(ctx: Context, flagName: String, reader: ValueReader): ResolutionResult {
        // Type 10 short-circuits. A nonzero primary reading gives outcome -1 without calling
        // readSecondary, and when both readings are zero, outcome keeps whatever ResolutionResult
        // set.
        if (type == 10) {
            return ResolutionResult(1).apply {
                first = reader.readPrimary(ctx, flagName)
                if (first != 0) {
                    outcome = -1
                } else {
                    // This line runs only when first is 0, so the secondary read here always gets
                    // true.
                    second = reader.readSecondary(ctx, flagName, true)
                    if (second != 0) {
                        outcome = 1
                    }
                }
            }
        }
        return ResolutionResult(1).apply {
            first = reader.readPrimary(ctx, flagName)
            // Every other type always reads the secondary, passing true only when the primary is
            // zero.
            val s: Int = if (first != 0) {
                reader.readSecondary(ctx, flagName, false)
            } else {
                reader.readSecondary(ctx, flagName, true)
            }
            second = s
            // For example, first 0 and s 0 give 0, and first 0 and s 3 give 1. First 2 and s 2
            // give -1, because a tie that is not both zero falls to the else.
            outcome = when {
                first == 0 && s == 0 -> 0
                first < s -> 1
                else -> -1
            }
        }
    }


    constructor(type: Int) {
        this.type = type
    }

    /**
     * Ids 1 to 8 are kept as the type, and any other id becomes 0.
     */
    constructor(id: Int, variant: Int) {
        type = when (id) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            else -> 0

        }
    }

    /**
     * Type 13 matches no case, so getValue takes its default branch and resolveStatus takes the
     * general path.
     */
    constructor() {
        type = 13
    }

    companion object {

        @JvmStatic
        fun buildError(
            request: RequestData?,
            code: String?,
            subcode: String?,
            errorBody: String?,
        ): RequestError {
            // Null parts are skipped. Code "190" with subcode "463" gives "190: 463", and a code
            // alone gives just "190".
            val parts = mutableListOf<String>()
            if (code != null) {
                parts.add(code)
            }
            if (subcode != null) {
                parts.add(subcode)
            }
            val error: String = parts.joinToString(": ")

            // The kind is always ERROR and the third argument is always null.
            return RequestError(
                request,
                ErrorKind.ERROR,
                null,
                error,
                errorBody
            )
        }


        @JvmStatic
        fun launchCustomTab(url: Uri) {
            val lock = CustomTabManager.lock

            // Take and release the lock once before holding it for the launch
            lock.lock()
            lock.unlock()
            lock.lock()

            // With no session, no launch is prepared, but the lock is still released below.
            val session = CustomTabManager.session
            if (session != null) {
                val extras = Bundle()
                val sessionId: PendingIntent? = session.id

                // The session extra is added only when the session has an id.
                if (sessionId != null) {
                    extras.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId)
                }

                // A RemoteException is swallowed so that execution continues to the lock release.
                try {
                    session.service.mayLaunchUrl(session.callback, url, extras)
                } catch (e: RemoteException) {
                }
            }

            CustomTabManager.lock.unlock()
        }


        @JvmStatic
        fun uploadCrashReports() {
            // The whole upload is skipped when RuntimeStatus reports disabled.
            if (RuntimeStatus.disabled()) return

            val crashes = mutableListOf<CrashReport>()
            // A missing directory and a null file listing both become an empty array, so with no
            // crash files an empty batch is written.
            val oldReports = ChannelUtils.crashDirectory()?.let {
                it.listFiles(CrashFileFilter(1))
            } ?: emptyArray()
            oldReports.forEach {
                crashes.add(HiltViewModelUtils.fromFile(it))
            }
            // Invalid reports are dropped before sorting, so they never take one of the five
            // slots.
            val reports = crashes.filter { it.isValid }.sortedWith(ReportComparator(25))
            val batch = ReportBatch()

            // The batch holds at most five reports. Eight valid reports put the first five in
            // sorted order, and three valid reports put all three.
            val maxReports = min(reports.size, 5)
            (0 until maxReports).forEach {
                batch.put(reports[it])
            }

            // The callback receives the full sorted list, not only the five in the batch.
            ChannelUtils.writeCacheEntry("crash_reports", batch, CrashReportCallback(1, reports))

        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // A thread with no looper gets null here, which never equals the main looper, so it
            // reports false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

    }
}
