/*
 * An HTTP interceptor with two behaviours chosen by the constructor. The no-argument form logs
 * each request and its response or error through a b_2 logger under a per-request id. The string
 * form adds four fixed headers to each request before passing it on. The three fields are loosely
 * typed and recast in a() according to mode, so mode and field contents must stay in step.
 */
package app.trace

import al.b_2
import al.c_2
import connection.f_2
import nr.g_2
import zq.j0_2
import zq.l0_2
import zq.u_2
import zq.w_2
import zq.x_2
import java.io.Serializable
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * Mode 0 logs every request and response; mode 1 adds the client headers to each request.
 */
class RequestLogInterceptor : x_2 {
    @JvmField
    var mode: Int

    @JvmField
    val primary: Any

    @JvmField
    val secondary: Serializable

    @JvmField
    val tertiary: Serializable

    /**
     * flags plays no part; the call goes straight to the three-string constructor.
     */
    constructor(
        clientVersion: String,
        project: String,
        apiKey: String,
        flags: Int,
    ) : this(clientVersion, project, apiKey)

    constructor(
        clientVersion: String,
        project: String,
        apiKey: String,
    ) {
        mode = 1
        primary = clientVersion
        secondary = project
        tertiary = apiKey
    }

    constructor() {
        mode = 0
        primary = b_2()
        secondary = SimpleDateFormat("ddhhmmssSSS", Locale.US)
        tertiary = AtomicLong()
    }

    /**
     * Mode 0 returns or rethrows from inside its branch, so only other modes reach the header path
     * at the end.
     */
    override fun a(chain: f_2): l0_2 {
        if (mode == 0) {
            val requestId: String
            // Under the lock, the day-to-millisecond stamp is read as a number and raised to one
            // above the last id if it is not larger, so ids keep growing; for example a stamp
            // equal to a last id of 1203040506007 becomes 1203040506008, which is then written in
            // base 36.
            synchronized(this) {
                var dateTimeStamp = (secondary as DateFormat).format(Date()).toLong()
                val lastId = (tertiary as AtomicLong).get()
                if (dateTimeStamp <= lastId) {
                    dateTimeStamp = 1L + lastId
                }
                (tertiary as AtomicLong).set(dateTimeStamp)
                requestId = dateTimeStamp.toString(36)
            }
            val startTime = System.currentTimeMillis()
            val logger = primary as b_2
            val request = chain.e
            // Request method
            b_2.a(requestId, c_2.REQUEST_METHOD, request.c as String)
            // Request URL
            b_2.a(requestId, c_2.REQUEST_URL, (request.b as w_2).i)
            // Request Time
            b_2.a(requestId, c_2.REQUEST_TIME, System.currentTimeMillis().toString())
            // The request is rebuilt and the body is taken from that copy, while the headers and
            // the request actually sent come from the original chain.e.
            val rebuilt = request.t().b()
            val buffer = g_2()
            val requestBody = rebuilt.e as j0_2?
            val spacer = b_2.c
            val delimiter = b_2.b
            // Request header - Content-Type and Content-Length
            if (requestBody != null) {
                val mediaType = requestBody.b()
                if (mediaType != null) {
                    b_2.a(
                        requestId,
                        c_2.REQUEST_HEADER,
                        "Content-Type" + delimiter + spacer + mediaType.a,
                    )
                }
                val contentLength = requestBody.a()
                if (contentLength != -1L) {
                    b_2.a(
                        requestId,
                        c_2.REQUEST_HEADER,
                        "Content-Length" + delimiter + spacer + contentLength,
                    )
                }
            }
            // Request header - Other
            val headers = request.d as u_2
            for (name in headers.o()) {
                if (!"Content-Type".equals(name, ignoreCase = true) &&
                    !"Content-Length".equals(name, ignoreCase = true)
                ) {
                    b_2.a(
                        requestId,
                        c_2.REQUEST_HEADER,
                        name + delimiter + spacer + headers.e(name),
                    )
                }
            }
            // Request body
            if (requestBody != null) {
                // The body is written into a buffer and read back in the platform's default
                // charset.
                requestBody.c(buffer)
                logger.b(
                    requestId,
                    c_2.REQUEST_BODY,
                    buffer.E0(Charset.defaultCharset()),
                )
            }
            // Whether the call succeeds or throws, the elapsed time and an end marker are logged
            // under the same id, and the exception is rethrown unchanged.
            try {
                // Send request
                val response = chain.b(chain.e)
                // Response log
                (primary as b_2).d(requestId, response)
                // Response Time
                val responseTime = System.currentTimeMillis() - startTime
                val responseLogger = primary as b_2
                responseLogger.c(requestId, c_2.RESPONSE_TIME, responseTime.toString(), 0)
                // Response end
                responseLogger.c(requestId, c_2.RESPONSE_END, "-->", 0)
                return response
            } catch (e1: Exception) {
                val errorLogger = primary as b_2
                errorLogger.c(requestId, c_2.RESPONSE_ERROR, e1.localizedMessage, 0)
                // Response Time
                val responseTime = System.currentTimeMillis() - startTime
                val timeLogger = primary as b_2
                timeLogger.c(requestId, c_2.RESPONSE_TIME, responseTime.toString(), 0)
                // Response end
                timeLogger.c(requestId, c_2.RESPONSE_END, "-->", 0)
                throw e1
            }
        }
        // In mode 1 the four headers are added to a builder of the original request, and the
        // rebuilt request is sent in its place.
        val builder = chain.e.t()
        builder.a("zenleto-version", "1")
        builder.a("client-version", primary as String)
        builder.a("project", secondary as String)
        builder.a("x-api-key", tertiary as String)
        return chain.b(builder.b())
    }
}
