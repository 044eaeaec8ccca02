/*
 * An OutputStream adapter that forwards each write to one of three targets chosen by kind, casting
 * target to the matching type on every call. Kind 0 writes to a FileOutputStream, kind 1 to an
 * e4_2 sink and kind 2 to an okio Buffer. The caller must pair each kind with a target of that
 * type. The secondary constructors cover kinds 0 and 1, so kind 2 is built through the primary
 * constructor.
 */
package app.datastore

import java.io.FileOutputStream
import java.io.OutputStream
import okio.Buffer
import tl.e4_2

// kind 0 writes to a FileOutputStream, 1 to an e4_2 sink, 2 to an okio Buffer
internal class RedirectOutputStream(
    private val kind: Int,
    private val target: Any
) : OutputStream() {
    constructor(fileOutputStream: FileOutputStream) : this(kind = 0, target = fileOutputStream)
    constructor(byteSink: e4_2) : this(kind = 1, target = byteSink)

    override fun write(bytes: ByteArray) {
        when (kind) {
            0 -> (target as FileOutputStream).write(bytes)
            else -> super.write(bytes)
        }
    }

    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        when (kind) {
            0 -> (target as FileOutputStream).write(bytes, offset, length)
            1 -> (target as e4_2).h(bytes, offset, length)
            else -> (target as Buffer).write(bytes, offset, length)
        }
    }

    override fun write(b: Int) {
        when (kind) {
            0 -> (target as FileOutputStream).write(b)
            // Wraps the byte in a one-element array and reuses the three-argument write, so the
            // e4_2 sink gets a single path.
            1 -> write(byteArrayOf(b.toByte()), 0, 1)
            else -> (target as Buffer).writeByte(b)
        }
    }

    override fun close() {
        when (kind) {
            // Kinds 0 and 2 return without closing the wrapped file stream or buffer.
            0 -> return
            2 -> return
            else -> super.close()
        }
    }

    override fun flush() {
        when (kind) {
            0 -> (target as FileOutputStream).flush()
            2 -> return
            else -> super.flush()
        }
    }

    override fun toString(): String {
        return when (kind) {
            2 -> "${target as Buffer}.outputStream()"
            else -> super.toString()
        }
    }
}
