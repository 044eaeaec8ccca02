/*
 * Runs one request and response over a codec: writes the request, reads headers and opens the
 * response body, checking the call and listener around each step. Any IOException in these paths
 * goes through trackFailure before it is rethrown. That method flags this exchange and updates
 * counters on the object returned by the codec's h(), holding that object's lock while it does so.
 */
package app.billing2

import java.io.IOException

// Обмен одним запросом и ответом через кодек в рамках вызова.
class Exchange {

    var isDuplex = false
    var hasFailure = false
    var call: Any? = null
    var eventListener: Any? = null
    var finder: Any? = null
    var codec: Any? = null
    var attachment: Any? = null

    /**
     * A supplied exception is recorded first, so the counters change before the call is told. The
     * call receives cancelRequest before isHttpCode, the reverse of this method's parameter order.
     */
    fun bodyComplete(isHttpCode: Boolean, cancelRequest: Boolean, ioException: IOException?): IOException? {
        if (ioException != null) {
            trackFailure(ioException)
        }
        if (isHttpCode) {
            verifyCall()
        }
        if (cancelRequest) {
            verifyCall()
        }
        return (call as er.h_2).g(this, cancelRequest, isHttpCode, ioException)
    }

    @Throws(IOException::class)
    fun openResponseBody(response: zq.l0_2): zq.n0_2 {
        try {
            val req = response.b("Content-Type")
            val size = (codec as fr.d_2).g(response)
            val source: nr.f0_2 = (codec as fr.d_2).e(response)
            val st = er.c_2(this, source, size)
            return zq.n0_2(req, size, dq.l0_2.O(st))
        } catch (e: IOException) {
            verifyCall()
            trackFailure(e)
            throw e
        }
    }

    @Throws(IOException::class)
    fun readResponseHeaders(flag: Boolean): zq.k0_2? {
        try {
            val buildRes = (codec as fr.d_2).f(flag)
            buildRes?.m = this
            return buildRes
        }
        catch (e: IOException) {
            verifyCall()
            trackFailure(e)
            throw e
        }
    }

    // Проверяет, что слушатель событий и вызов заданы.
    fun verifyCall() {
        eventListener as zq.p_2
        call as er.h_2
    }

    fun trackFailure(e: IOException) {
        hasFailure = true
        (finder as er.d_2).c(e)
        val j = (codec as fr.d_2).h()
        val call = this.call as er.h_2
        synchronized(j) {
            when (e) {
                is hr.e0_2 -> {
                    if (e.d === hr.c_2.REFUSED_STREAM) {
                        // Сбоем считается только повторный отказ потока.
                        if (++j.n > 1) {
                            // Example: the first refusal raises j.n from 0 to 1 and marks nothing.
                            // The second raises it to 2, sets j.j and bumps j.l.
                            j.j = true
                            j.l++
                        }
                    }
                    else if (e.d != hr.c_2.CANCEL || !call.c0) {
                        j.j = true
                        j.l++
                    }
                }
                else -> {
                    // Other exceptions count only if j.g is null or the exception is an hr.a_2,
                    // and j.l grows only while j.m is 0.
                    if (j.g == null || e is hr.a_2) {
                        j.j = true
                        if (j.m == 0) {
                            er.j_2.d(call.d, j.b, e)
                            j.l++
                        }
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    fun writeRequest(request: ci.c_2) {
        try {
            verifyCall()
            (codec as fr.d_2).d(request)
            verifyCall()
        } catch (e: IOException) {
            verifyCall()
            trackFailure(e)
            throw e
        }
    }
}
