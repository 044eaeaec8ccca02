/*
 * Reads data that has arrived on a stream into a caller's buffer, blocking until data, end of
 * input or an error appears. All shared state is touched only under synchronized(stream), with the
 * read timeout entered around each pass. Bytes read are counted so the connection can send window
 * updates. Close gives unread bytes back to connection flow control.
 */
package app.stream

import java.io.IOException
import nr.Buffer
import nr.Source
import nr.Timeout

internal class StreamSource(
    private val stream: Stream,
    private val maxByteCount: Long,
    private var finished: Boolean,
) : Source {
    /** Buffer to receive incoming data into. */
    private val receiveBuffer = Buffer()

    /**
     * Buffer with data ready to be read. Only accessed while holding the stream's lock.
     */
    private val pendingBuffer = Buffer()

    private var closed: Boolean = false

    @Throws(IOException::class)
    override fun read(
        sink: Buffer,
        byteCount: Long,
    ): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        // Repeats only after a wait, so each pass retakes the lock and checks state again.
        while (true) {
            var errorException: IOException? = null
            var result = -1L
            var doneReading = false
            synchronized(stream) {
                stream.readTimeout.enter()
                try {
                    // Once finished, a stored error is ignored, so buffered data and the normal
                    // end of input still reach the reader.
                    if (stream.errorCode != null && !finished) {
                        errorException =
                            stream.errorException
                                ?: StreamResetException(stream.errorCode!!)
                    }

                    if (closed) {
                        throw IOException("stream closed")
                    }

                    if (pendingBuffer.size > 0L) {
                        // Moves at most byteCount bytes, and never more than is buffered.
                        result = pendingBuffer.read(sink, minOf(byteCount, pendingBuffer.size))
                        stream.bytesRead += result

                        // Sends a window update once the bytes unacknowledged since readMark reach
                        // half the initial window. For example, with a 65536-byte window the
                        // update goes out at 32768 bytes, and readMark then moves up.
                        val unacknowledgedBytesRead = stream.bytesRead - stream.readMark
                        if (errorException == null &&
                            unacknowledgedBytesRead >=
                            stream.connection.settings.initialWindowSize() / 2
                        ) {
                            stream.connection.writeWindowUpdateLater(unacknowledgedBytesRead, stream.id)
                            stream.readMark = stream.bytesRead
                        }
                    } else if (!finished && errorException == null) {
                        stream.awaitReadable()
                        doneReading = true
                    }
                } finally {
                    stream.readTimeout.exit()
                }
            }
            if (doneReading) continue
            if (result != -1L) return result
            // An error surfaces only on a pass that read nothing.
            if (errorException != null) throw errorException!!
            // Finished with an empty buffer means end of input.
            return -1L
        }
    }

    override fun timeout(): Timeout = stream.readTimeout

    @Throws(IOException::class)
    override fun close() {
        var bytesDiscarded: Long
        synchronized(stream) {
            closed = true
            bytesDiscarded = pendingBuffer.size
            pendingBuffer.clear()
            (stream as java.lang.Object).notifyAll()
        }
        // Discarded bytes are returned to the connection window outside the lock.
        if (bytesDiscarded > 0L) {
            stream.connection.updateConnectionFlowControl(bytesDiscarded)
        }
        stream.cleanUp()
    }
}
