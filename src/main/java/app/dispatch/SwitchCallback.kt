/*
 * Routes callbacks from many single-method listener interfaces through one object, where the
 * constructor's kind picks the branch each method runs and target is cast to the type that branch
 * needs. Branches cover several jobs: gzip-compressed JSON POSTs, grouping SQL cursor rows,
 * database transactions, one-shot emitter delivery, crash-report file cleanup, analytics parameter
 * maps and progress display values. State is just the two immutable constructor values, so a
 * caller must pair each kind with a matching target type; a mismatch only shows up as a
 * ClassCastException when the callback fires. Methods q, d, f and i ignore kind entirely.
 */
package app.dispatch

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.RemoteConfigManager
import common.AppError
import app.coursepage2.CourseButton
import eh.p1_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import app.fasting.events.DayEntry
import app.fasting.events.Fasting
import app.fasting.events.Hydration
import app.fasting.events.Meal
import app.fasting.events.Weight
import m5.e1_2
import m5.j1_2
import m5.z0_2
import progress.ProgressDelegates

/**
 * A kind that a method's when does not list falls into that method's else branch, so an unlisted
 * kind still runs the else code and fails on the cast if target has another type.
 */
class SwitchCallback(
    val kind: Int,
    val target: Any
) : qf.d_2, qf.c_2, OnCompleteListener<Any?>, p5.l_2, p5.d_2, y5.y_2, c6.n_2, g6.g_2, oe.b_2,
    ne.i_2, fj.a_2, qf.a_2, nn.a_2 {

    /**
     * For kind 0 the exception is passed to emitter.b before emitter.a is called; every other kind
     * hands the manager and exception to the static RemoteConfigManager.b.
     */
    override fun a(e: Exception) {
        when (kind) {
            0 -> {
                val emitter = target as lm.c_2
                emitter.b(e)
                emitter.a()
            }
            else -> {
                RemoteConfigManager.b(target as RemoteConfigManager, e)
            }
        }
    }

    override fun accept(u: Any?) {
        when (kind) {
            9 -> {
                (u as w5.o_2).e(target as Exception)
            }
            // Every sample is wrapped with its time sample.b and appended to history.d, but only
            // forwarded to history.d(entry) when the start time is unset or not later than the
            // sample; e.g. start 5000 and sample 4000 keeps the entry without forwarding it.
            14 -> {
                val history = target as b7.h_2
                val sample = u as b7.a_2
                val timeUs = sample.b
                val data = xe.l_2.L(sample.c, sample.a)
                val entry = b7.g_2(timeUs, data)
                history.d.add(entry)
                val startTimeUs = history.k
                // -9223372036854775807L marks an unset start time
                if (startTimeUs == -9223372036854775807L || sample.b >= startTimeUs) {
                    history.d(entry)
                }
            }
            else -> {
                (target as eh.n0_2).F(u as b7.a_2)
            }
        }
    }

    override fun apply(u: Any?): Any? {
        when (kind) {
            // Sends one POST and always yields an fe.d_2 of status code, redirect URL and wait
            // millis; failures while opening or writing become 500 (connect or unknown host) or
            // 400 (encoding or other I/O), each with no URL and 0 wait.
            18 -> {
                val backend = target as fe.e_2
                val request = u as fe.c_2
                val url = request.a
                val logTag = "CctTransportBackend"

                if (Log.isLoggable("TRuntime.$logTag", Log.INFO)) {
                    Log.i("TRuntime.$logTag", String.format("Making request to: %s", url))
                }

                // Connect timeout is 30 seconds and the read timeout comes from backend.g, both in
                // milliseconds.
                val connection = request.a.openConnection() as HttpURLConnection
                connection.setConnectTimeout(30000)
                connection.setReadTimeout(backend.g)
                connection.setDoOutput(true)
                // Redirects are not followed, so 3xx codes reach the response when below and their
                // Location is returned to the caller instead.
                connection.setInstanceFollowRedirects(false)
                connection.setRequestMethod("POST")
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")

                val apiKey = request.c
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                try {
                    // backend.a.e serialises request.b as JSON into the gzip stream; the use
                    // blocks close gzip before the socket stream, finishing the compressed body
                    // before the status is read.
                    connection.getOutputStream().use { os ->
                        GZIPOutputStream(os).use { gzip ->
                            val writer = BufferedWriter(OutputStreamWriter(gzip))
                            backend.a.e(request.b, writer)
                        }
                    }
                } catch (e: ConnectException) {
                    ok.q_2.t0(logTag, "Couldn't open connection, returning with 500", e)
                    return fe.d_2(500, null, 0L)
                } catch (e: UnknownHostException) {
                    ok.q_2.t0(logTag, "Couldn't open connection, returning with 500", e)
                    return fe.d_2(500, null, 0L)
                } catch (e: ii.b_2) {
                    ok.q_2.t0(logTag, "Couldn't encode request, returning with 400", e)
                    return fe.d_2(400, null, 0L)
                } catch (e: IOException) {
                    ok.q_2.t0(logTag, "Couldn't encode request, returning with 400", e)
                    return fe.d_2(400, null, 0L)
                }

                val responseCode = connection.getResponseCode()
                if (Log.isLoggable("TRuntime.$logTag", Log.INFO)) {
                    Log.i("TRuntime.$logTag", String.format("Status Code: %d", responseCode))
                }

                ok.q_2.r0(logTag, "Content-Type: %s", connection.getHeaderField("Content-Type"))
                ok.q_2.r0(logTag, "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

                // Only 200 reads a body, parsed by ge.o_2.a; its field a becomes the wait millis
                // in the result.
                return when (responseCode) {
                    HttpURLConnection.HTTP_OK -> {
                        connection.getInputStream().use { inputStream ->
                            val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                                GZIPInputStream(inputStream)
                            } else {
                                inputStream
                            }

                            stream.use {
                                val response = ge.o_2.a(BufferedReader(InputStreamReader(it)))
                                val nextRequestWaitMillis = response.a
                                fe.d_2(responseCode, null, nextRequestWaitMillis)
                            }
                        }
                    }
                    // 301, 302 and 307 return the Location header as a URL with wait 0; if the
                    // header is absent, URL(null) throws MalformedURLException.
                    HttpURLConnection.HTTP_MOVED_TEMP,
                    HttpURLConnection.HTTP_MOVED_PERM,
                    307 -> {
                        val location = connection.getHeaderField("Location")
                        val redirectUrl = URL(location)
                        fe.d_2(responseCode, redirectUrl, 0L)
                    }
                    else -> {
                        fe.d_2(responseCode, null, 0L)
                    }
                }
            }

            else -> {
                // Groups rows by column 0 into sets of ne.j_2 built from columns 1 and 2, mutating
                // target; rows (7,a,b),(7,c,d),(9,e,f) give key 7 two entries and key 9 one, and
                // sets already in the map are extended rather than replaced.
                val map = target as MutableMap<Long, MutableSet<ne.j_2>>
                val cursor = u as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set = map[id]
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    set.add(ne.j_2(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }

    override fun b(): Any? {
        when (kind) {
            // Cutoff is the clock reading minus store.v.d, e.g. 10,000 minus 3,000 gives 7,000,
            // passed with store into u5.f_2; the result of store.h must be an Int.
            19 -> {
                val store = target as ne.k_2
                val cutoff = (store.e as pe.c_2).a() - store.v.d
                return store.h(u5.f_2(store, cutoff, 1)) as Int
            }
            20 -> {
                val store = (target as me.h_2).i as ne.k_2
                store.h(ne.g_2(store, 0))
                return null
            }
            21 -> {
                val store = target as ne.k_2
                val builder = z8.n_2(6)
                val countsBySource = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.a()
                // setTransactionSuccessful runs only after the query result is processed; if
                // anything throws, endTransaction in finally closes the transaction without that
                // mark, so it is rolled back.
                database.beginTransaction()
                val metrics = try {
                    val result = ne.k_2.v(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        j8.h_2(store, countsBySource, builder, 5)
                    ) as ke.a_2
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            else -> {
                // Each item returned for fe.b_2(2) is passed to task.c.a with 1 and false, one
                // call per item in iteration order.
                val task = target as me.j_2
                val store = task.b as ne.k_2
                for (context in store.h(fe.b_2(2)) as Iterable<he.j_2>) {
                    (task.c as me.c_2).a(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * The result depends only on u.n(): true after attempting to delete the report file result.c,
     * even when deletion fails and is merely logged; false otherwise, logging u.i().
     */
    override fun q(u: Task<*>): Boolean {
        val logger = vh.c_2.a
        val pendingReportFile: File
        return if (u.n()) {
            val result = u.j() as yh.a_2
            logger.c("Crashlytics report successfully enqueued to DataTransport: " + result.b, null)
            pendingReportFile = result.c
            if (pendingReportFile.delete()) {
                logger.c("Deleted report file: " + pendingReportFile.getPath(), null)
            } else {
                logger.h("Crashlytics could not delete report file: " + pendingReportFile.getPath(), null)
            }
            true
        } else {
            logger.h("Crashlytics report could not be enqueued to DataTransport", u.i())
            false
        }
    }

    override fun c(u: Any?) {
        when (kind) {
            // The emitter holds a resource reference; swapping in DISPOSED with getAndSet lets
            // only one caller deliver, and emitter.a() runs afterwards in every case, even when
            // already disposed.
            0 -> {
                val emitter = target as lm.c_2
                val disposed = fm.b_2.DISPOSED
                // The plain get is a quick exit; the getAndSet comparison still catches another
                // thread disposing between the two reads.
                if (emitter.get() !== disposed) {
                    val previous = emitter.getAndSet(disposed) as cm.b_2?
                    if (previous !== disposed) {
                        val observer = emitter.d
                        try {
                            // Null is reported through onError as a NullPointerException instead
                            // of reaching observer.c; either way the previous resource is disposed
                            // in finally.
                            if (u == null) {
                                observer.onError(NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."))
                            } else {
                                observer.c(u)
                            }
                        } finally {
                            previous?.dispose()
                        }
                    }
                }
                emitter.a()
            }
            // Acts only when messaging.e.k() holds and subscriber.h.a() is non-null; g is read
            // under the subscriber's lock, and e(0L) is called only when g is false.
            1 -> {
                val messaging = target as FirebaseMessaging
                val subscriber = u as com.google.firebase.messaging.w_2
                if (messaging.e.k() && subscriber.h.a() != null) {
                    val syncScheduled = synchronized(subscriber) { subscriber.g }
                    if (!syncScheduled) {
                        subscriber.e(0L)
                    }
                }
            }
            else -> {
                // The cast to Boolean? lets a null result through to RemoteConfigManager.a.
                RemoteConfigManager.a(target as RemoteConfigManager, u as Boolean?)
            }
        }
    }

    /**
     * Kind 0 counts entries by class; journal_logs is the sum of the four counts, so other
     * DayEntry types are left out: 3 Fasting, 2 Meal and one other entry give 5.
     */
    override fun m(u: Any?, t: rn.t_2): Any? {
        when (kind) {
            0 -> {
                val dataList = target as List<DayEntry>
                var fastingLogsCount = 0
                var hydrationLogsCount = 0
                var weightLogsCount = 0
                var mealLogsCount = 0

                dataList.forEach { item ->
                    when (item) {
                        is Fasting -> fastingLogsCount++
                        is Hydration -> hydrationLogsCount++
                        is Weight -> weightLogsCount++
                        is Meal -> mealLogsCount++
                    }
                }
                return mapOf(
                    "journal_logs" to fastingLogsCount + hydrationLogsCount + weightLogsCount + mealLogsCount,
                    "hydration_logs" to hydrationLogsCount,
                    "fasting_logs" to fastingLogsCount,
                    "weight_logs" to weightLogsCount,
                    "meal_logs" to mealLogsCount
                )
            }
            1 -> {
                val error = target as AppError
                return mapOf("error" to ok.q_2.B0(error))
            }
            // The when is an exhaustive expression over CourseButton, so a new constant will not
            // compile until it gets an event name here.
            2 -> {
                return when (target as CourseButton) {
                    CourseButton.START -> "course__start__click"
                    CourseButton.CONTINUE -> "course__continue__click"
                    CourseButton.SEE_ALL -> "course__see_all_courses__click"
                }
            }
            else -> {
                // Worked values: 0→1, 5→8, 10→13, 11→13, 20→22, 25→26, 29→30, 30→30, 31→31; output
                // never decreases as input rises and is unchanged from 30 upward.
                val progressDelegate = target as nn.a_2
                // Small non-zero progress is nudged upward; zero is shown as 1
                return if (ProgressDelegates.getProgressInPercent(progressDelegate) != 0) {
                    if (ProgressDelegates.getProgressInPercent(progressDelegate) <= 10) {
                        ProgressDelegates.getProgressInPercent(progressDelegate) + 3
                    } else if (ProgressDelegates.getProgressInPercent(progressDelegate) <= 20) {
                        ProgressDelegates.getProgressInPercent(progressDelegate) + 2
                    } else if (ProgressDelegates.getProgressInPercent(progressDelegate) < 30) {
                        1 + ProgressDelegates.getProgressInPercent(progressDelegate)
                    } else {
                        ProgressDelegates.getProgressInPercent(progressDelegate)
                    }
                } else {
                    1
                }
            }
        }
    }

    /**
     * Each kind calls a different method of u with target; kinds 1 and 3 both call E, kind 3
     * passing target.d.O, and kinds 0 and 7 upward take the else branch.
     */
    override fun invoke(u: Any?) {
        when (kind) {
            1 -> {
                (u as m5.s0_2).E(target as m5.i0_2)
            }
            2 -> {
                (u as m5.s0_2).u(target as e1_2)
            }
            3 -> {
                (u as m5.s0_2).E((target as t5.g0_2).d.O)
            }
            4 -> {
                (u as m5.s0_2).K(target as m5.k0_2)
            }
            5 -> {
                (u as m5.s0_2).N(target as o5.c_2)
            }
            6 -> {
                (u as m5.s0_2).n(target as m5.l_2)
            }
            else -> {
                (u as m5.s0_2).q(target as j1_2)
            }
        }
    }

    /**
     * The task's result is ignored; kind 0 calls b.d(null), others cancel the future with false,
     * which lets an already running run finish uninterrupted.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                (target as com.google.firebase.messaging.b0_2).b.d(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * Adds one c6.g_2 per index below u.a, each given ints[j], so ints needs at least u.a elements
     * or an ArrayIndexOutOfBoundsException is thrown.
     */
    override fun d(i: Int, u: z0_2, ints: IntArray): p1_2 {
        val parameters = target as c6.j_2
        val builder = eh.r0.B()
        for (j in 0 until u.a) {
            builder.F(c6.g_2(i, u, j, parameters, ints[j]))
        }
        return builder.K()
    }

    /**
     * Scores a codec 1 or 0: its MIME type must equal format.n or y5.z_2.b(format), and only then
     * is codecInfo.c(format, false) checked, because && short-circuits.
     */
    override fun f(u: Any?): Int {
        val format = target as m5.r_2
        val codecInfo = u as y5.m_2
        val mimeType = format.n
        val codecMimeType = codecInfo.b
        return if ((codecMimeType == mimeType || codecMimeType == y5.z_2.b(format)) && codecInfo.c(format, false)) {
            1
        } else {
            0
        }
    }

    /**
     * The input is scaled by seekMap.e and divided by 1,000,000, e.g. 2,000,000 with e = 44,100
     * gives 88,200, then passed with bounds 0 and j - 1 to p5.a0_2.i.
     */
    override fun i(l: Long): Long {
        val seekMap = target as g6.x_2
        return p5.a0_2.i(l * seekMap.e / 1000000L, 0L, seekMap.j - 1L)
    }

    override fun j(u: fj.c_2) {
        when (kind) {
            // Logs availability first, then stores u.get() in nativeComponent.b, replacing any
            // earlier value.
            27 -> {
                val nativeComponent = target as vh.b_2
                vh.c_2.a.c("Crashlytics native component now available.", null)
                nativeComponent.b.set(u.get() as vh.a_2)
            }
            else -> {
                d4.g_2.D(u.get())
                throw NullPointerException()
            }
        }
    }
}
