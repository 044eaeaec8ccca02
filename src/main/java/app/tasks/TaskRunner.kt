/*
 * Runs one of three background jobs chosen by kind, casting the untyped constructor fields to the
 * types that job needs. Kind 0 flushes and releases an AudioTrack, posts an e0_2 task, calls f()
 * and decrements a shared counter. Kind 1 updates named work with a new request, enqueues fresh
 * work, or reports a failure through operation. Any other kind fetches text from a URL, stores one
 * value parsed from it in result.d and signals a condition.
 */
package app.tasks

import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import app.tasks.e0_2
import app.tasks.t0_2

/**
 * Each branch casts only the fields it reads, so a field of the wrong type for the chosen kind
 * throws ClassCastException.
 */
class TaskRunner(
    val subject: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,

    // Selects which of the tasks below runs
    val kind: Int

) : Runnable {

    override fun run() {

        when (kind) {

            0 -> {
                // Releases the audio track, then notifies the listener and updates the pending release count
                val audioTrack = subject as AudioTrack
                val listener = first as da.c_2?
                val handler = second as Handler?
                val config = third as rj.b_2?
                val releasedCondition = fourth as k.p0_2?

                try {
                    audioTrack.flush()
                    audioTrack.release()
                } catch (exception: Throwable) {
                    // handler is only dereferenced when listener is non-null, so handler must be
                    // set whenever listener is; nothing is posted once the looper thread has died.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        // The catch path passes 1 and the normal path passes 0; both paths then
                        // run the same f() and counter cleanup.
                        handler.post(e0_2(listener, config, 1))
                    }
                    releasedCondition!!.f()
                    // The decrement runs under m0's monitor, so only one release sees zero; that
                    // one shuts down n0 and clears it.
                    synchronized(t0_2.m0) {
                        if (--t0_2.o0 == 0) {
                            t0_2.n0.shutdown()
                            t0_2.n0 = null
                        }
                    }
                    // Rethrown after cleanup, so f() and the counter update still run when flush
                    // or release throws.
                    throw exception
                }
                if (listener != null && handler!!.looper.thread.isAlive) {
                    handler.post(e0_2(listener, config, 0))
                }
                releasedCondition!!.f()
                synchronized(t0_2.m0) {
                    if (--t0_2.o0 == 0) {
                        t0_2.n0.shutdown()
                        t0_2.n0 = null
                    }
                }
            }

            1 -> {
                // Updates the existing periodic work of the given name with the new request
                val workManager = subject as r8.c0_2
                val name = first as String
                val operation = second as r8.m_2
                val enqueueNew = third as Function0<*>
                val workRequest = fourth as q8.n0_2

                val workSpecDao = workManager.c.x()
                val idAndStates = workSpecDao.r(name)

                // Example: two entries under one name take this failure branch, and zero entries
                // reach enqueueNew below.
                if (idAndStates.size > 1) {
                    operation.a(q8.b0_2(UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")))
                } else {
                    val current = idAndStates.firstOrNull() as z8.o_2?
                    if (current == null) {
                        enqueueNew.invoke()
                    } else {
                        val id = current.a
                        val workSpec = workSpecDao.q(id)
                        if (workSpec == null) {
                            operation.a(q8.b0_2(IllegalStateException("WorkSpec with " + id + ", that matches a name \"" + name + "\", wasn't found")))
                        } else if (!workSpec.d()) {
                            operation.a(q8.b0_2(UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")))
                        } else if (current.b == q8.i0_2.CANCELLED) {
                            workSpecDao.g(id)
                            enqueueNew.invoke()
                        } else {
                            // Built from the request's b but given the current id, so it refers to
                            // the stored entry.
                            val updatedWorkSpec = z8.q_2.b(workRequest.b, current.a, null, null, null, 0, 0L, 0, 1048574)

                            // Any throw from d2 goes to operation as a failure instead of escaping
                            // run; success reports q8.e0_2.a.
                            try {
                                val processor = workManager.f
                                val workDatabase = workManager.c
                                val configuration = workManager.b
                                val schedulers = workManager.e
                                z8.f_2.d2(processor, workDatabase, configuration, schedulers, updatedWorkSpec, workRequest.c)
                                operation.a(q8.e0_2.a)
                            } catch (target: Throwable) {
                                operation.a(q8.b0_2(target))
                            }
                        }
                    }
                }
            }

            else -> {
                // Reads the public key for the given key id, then wakes the waiting thread
                val url = subject as URL
                val result = first as kn.i0_2
                val kid = second as String
                val lock = third as ReentrantLock
                val condition = fourth as Condition

                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                val httpURLConnection = connection as HttpURLConnection
                try {
                    val inputStream = httpURLConnection.inputStream
                    // readText reads to the end of the stream; an I/O failure midway goes to the
                    // catch and leaves result.d unchanged.
                    val text = inputStream.bufferedReader(Charsets.UTF_8).readText()
                    httpURLConnection.inputStream.close()
                    result.d = pr.c_2(text).s(kid, "")
                } catch (exception: Exception) {
                    // Failures are only logged, under ld.a_2's class name, and the finally block
                    // still signals.
                    Log.d(ld.a_2::class.java.name, exception.message ?: "Error getting public key")
                } finally {
                    httpURLConnection.disconnect()
                    // signal wakes one waiter and must be called while holding the lock, which
                    // withLock provides; because it runs in finally, the waiter is released on
                    // failure too.
                    lock.withLock { condition.signal() }
                }
            }

        }
    }
}
