/*
 * Many interface implementations share one class, and the single routeType field picks the
 * behaviour: many overrides test it for one or two codes and otherwise take a fallback branch. The
 * companion object holds stateless helpers that check file names, pack 6-bit values, parse HTTP
 * status lines and zigzag-decode integers. encodeChars uses packChars to turn groups of values
 * into codewords. createExecutor and shutdownExecutor must run with the same routeType, because
 * both cast on it.
 */
package app.core

import android.os.Build
import app.core3.NamedFactory
import app.tls.Platforms
import app.tls.ProviderSupport
import barcode.BarcodeFormat
import barcode.BarcodeWriter
import buffers.ByteSeq
import buffers.FilePath
import channels.EntryInspector
import channels.FlagSource
import channels.StateEntry
import channels.StateNode
import codec.BaseFragment
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.protobuf.m0_2
import com.google.protobuf.p0_2
import delegates.PropertyReader
import encoding.EncodeContext
import encoding.SymbolEncoder
import filters.ItemFilter
import geometry.OccasionResult
import geometry.TextUnitValue
import graphics.canvas.Outline
import graphics.canvas.RectangleOutline
import graphics.canvas.Shape
import http.Protocol
import json.InstanceFactory
import linear.CodabarWriter
import linear.CodeWriter
import linear.EanWriter
import linear.ItfWriter
import lookup.Provider
import matching.Matcher
import matrix.BitMatrix
import matrixcodes.LayeredCodeWriter
import matrixcodes.SquareCodeWriter
import reflection.KPropertyReference
import resources.PathSeparators
import resources.ResourceFileSystem
import rpc.BufferOperation
import rpc.ReadableBuffer
import rpc.SafeBufferOperation
import rpc.SharedResource
import rpc.ThreadFactories
import types.ProvidedType
import density.Density
import density.LayoutDirection
import values.IndexedValues
import wire.StatusLine
import writers.VariantWriter
import java.io.IOException
import java.io.OutputStream
import java.net.ProtocolException
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class TaskRouter(
    @JvmField var routeType: Int
) : Shape, Provider, m0_2, p0_2, ComponentRegistrarProcessor, InstanceFactory, BarcodeWriter, SymbolEncoder,
    FlagSource, BufferOperation, SafeBufferOperation, SharedResource, ItemFilter, Matcher, EntryInspector,
    PropertyReader {

    /**
     * Value 18 matches none of the codes tested below, so every override takes its fallback
     * branch, except readProperty, which reads index 18.
     */
    constructor() : this(18)

    // Route types outside 1..29 fall back to 0
    constructor(routeType: Int, unused: Int) : this(if (routeType in 1..29) routeType else 0)

    /**
     * All three arguments are ignored, and routeType becomes 0.
     */
    constructor(first: Int, second: Int, third: Int) : this(0)

    companion object {
        @JvmField
        var instance: TaskRouter? = null

        @JvmStatic
        fun isNotClassEntry(c: FilePath): Boolean {
            val root = ResourceFileSystem.ROOT
            val separator: ByteSeq = PathSeparators.SLASH
            val bytes = c.bytes
            var lastIndexOf = ByteSeq.lastIndexOf(bytes, separator)
            if (lastIndexOf == -1) {
                lastIndexOf = ByteSeq.lastIndexOf(bytes, PathSeparators.BACKSLASH)
            }
            val name: ByteSeq
            if (lastIndexOf != -1) {
                name = ByteSeq.substring(bytes, lastIndexOf + 1, 0, 2)
            } else if (c.volumeLetter() == null || bytes.size() != 2) {
                name = bytes
            } else {
                name = ByteSeq.EMPTY
            }
            return !name.utf8().endsWith(".class", true)
        }

        // Packs up to four 6-bit values into up to three bytes
        @JvmStatic
        fun packChars(sb: StringBuilder): String {
            // An empty builder throws IllegalStateException. Positions beyond the length count as
            // zero, and the output has one char for length 1, two for length 2, and three for
            // length 3 or 4.
            val length = sb.length
            check(length != 0) { "StringBuilder must not be empty" }
            
            var char1 = '\u0000'
            var char2 = '\u0000'
            var char3 = '\u0000'
            val char0 = sb[0]
            if (length >= 2) char1 = sb[1]
            if (length >= 3) char2 = sb[2]
            val char4 = if (length >= 4) sb[3] else '\u0000'

            // Example: values 1,2,3,4 give combined 270532, which splits into chars 4, 32 and 196.
            // Each value is meant to fit in 6 bits, and encodeChars only passes 0..63.
            val combined = (char0.code shl 18) + (char1.code shl 12) + (char2.code shl 6) + char4.code
            
            val ch1 = ((combined shr 16) and 0xFF).toChar()
            val ch2 = ((combined shr 8) and 0xFF).toChar()
            val ch3 = (combined and 0xFF).toChar()

            val result = StringBuilder(3)
            result.append(ch1)
            if (length >= 2) {
                result.append(ch2)
            }
            if (length >= 3) {
                result.append(ch3)
            }
            return result.toString()
        }

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {
            var startIndex: Int
            val protocol: Protocol

            // Accepts "HTTP/1.0 " or "HTTP/1.1 ", followed by a three-character code and then
            // either the end of the line or a space and a message. "HTTP/1.1 200 OK" gives
            // HTTP_1_1, 200, "OK". "ICY 200" gives HTTP_1_0, 200 and an empty message.
            if (statusLine.startsWith("HTTP/1.", false)) {
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Subtracting two Chars yields the Int digit value.
                val httpMinorVersion = statusLine[7] - '0'
                startIndex = 9
                protocol = when (httpMinorVersion) {
                    0 -> Protocol.HTTP_1_0
                    1 -> Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
            } else if (statusLine.startsWith("ICY ", false)) {
                protocol = Protocol.HTTP_1_0
                startIndex = 4
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            if (statusLine.length < startIndex + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            val code: Int
            try {
                code = statusLine.substring(startIndex, startIndex + 3).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            val message = if (statusLine.length > startIndex + 3) {
                // A fourth character after the code must be a space, so "HTTP/1.1 2000" throws.
                if (statusLine[startIndex + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                statusLine.substring(startIndex + 4)
            } else {
                ""
            }

            return StatusLine(protocol, code, message)
        }

        @JvmStatic
        fun zigZagDecode32(i: Int): Int {
            // ushr keeps the sign bit from spreading, and the xor with 0 or -1 restores the sign:
            // 0→0, 1→-1, 2→1, 3→-2.
            return (i ushr 1) xor -(i and 1)
        }

        @JvmStatic
        fun zigZagDecode64(j: Long): Long {
            return (j ushr 1) xor -(j and 1)
        }
    }

    override fun createUnsupported(): ProvidedType {
        // Always throws IllegalStateException.
        error("This method should not be called")
    }

    /**
     * Returns a new list in the same order as the registrar's components. Unnamed components are
     * added unchanged.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Any> {
        val components = registrar.components
        val list = ArrayList<Any>()
        for (component in components) {
            // Named components get their factory wrapped
            var modifiedComponent = component
            val name = modifiedComponent.a
            
            if (name != null) {
                val wrapper = NamedFactory(name, 1, modifiedComponent)
                
                // Every field is copied except the sixth argument, which becomes the wrapper that
                // holds the original component.
                modifiedComponent = Component(
                    name,
                    modifiedComponent.b,
                    modifiedComponent.c,
                    modifiedComponent.d,
                    modifiedComponent.e,
                    wrapper,
                    modifiedComponent.g
                )
            }
            
            list.add(modifiedComponent)
        }
        return list
    }

    override fun shutdownExecutor(executor: Any) {
        // With routeType 21 the argument must be a ScheduledExecutorService, or the cast throws
        // ClassCastException.
        if (routeType == 21) {
            (executor as ScheduledExecutorService).shutdown()
        } else {
            (executor as ExecutorService).shutdown()
        }
    }

    /**
     * The extra spread goes on both ends of one axis only. Example: size 100×50 and spread 4 give
     * (0,-4,100,54) for routeType 0 and (-4,0,104,50) otherwise.
     */
    override fun createOutline(size: Long, layoutInfo: LayoutDirection, density: Density): Outline {
        if (routeType == 0) {
            val spread = density.toPx(CoroutineUtils.edgePadding)
            return RectangleOutline(
                OccasionResult(
                    left = 0.0f,
                    top = -spread,
                    right = TextUnitValue.width(size),
                    bottom = TextUnitValue.height(size) + spread
                )
            )
        } else {
            val spread = density.toPx(CoroutineUtils.edgePadding)
            return RectangleOutline(
                OccasionResult(
                    left = -spread,
                    top = 0.0f,
                    right = TextUnitValue.width(size) + spread,
                    bottom = TextUnitValue.height(size)
                )
            )
        }
    }

    /**
     * Route 21 gives a one-thread scheduled pool and every other value gives a cached pool, with
     * threads named from the given pattern.
     */
    override fun createExecutor(): Any {
        if (routeType == 21) {
            val executor = Executors.newScheduledThreadPool(
                1,
                ThreadFactories.named("grpc-timer-%d")
            )
            try {
                // Called by reflection so cancelled tasks are taken out of the queue. If the
                // method is missing this step is skipped, runtime exceptions pass through
                // unchanged, and other exceptions are wrapped in RuntimeException.
                val method = executor.javaClass.getMethod(
                    "setRemoveOnCancelPolicy",
                    java.lang.Boolean.TYPE
                )
                method.invoke(executor, true)
            } catch (_: NoSuchMethodException) {
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            // The wrapper hides the configuration setters from callers while still allowing
            // shutdown.
            return Executors.unconfigurableScheduledExecutorService(executor)
        } else {
            return Executors.newCachedThreadPool(
                ThreadFactories.named("grpc-okhttp-%d")
            )
        }
    }

    override fun hasPendingFlag(instance: Any): Boolean {
        // Route 17 expects a StateEntry and every other value a StateNode. Any other object throws
        // ClassCastException, and sizeOf follows the same rule.
        return if (routeType == 17) (instance as StateEntry).hasFlag() else (instance as StateNode).hasFlag()
    }

    override fun sizeOf(instance: Any): Int {
        return if (routeType == 17) (instance as StateEntry).size() else (instance as StateNode).size()
    }

    @Throws(IOException::class)
    override fun writeTo(source: ReadableBuffer, count: Int, cond: Any?, sink: Int): Int {
        // Route 19 discards count bytes, and the cast needs cond to be null. Otherwise cond must
        // be an OutputStream that receives the bytes. Both branches return 0, and sink is not
        // read.
        if (routeType == 19) {
            val buffer = cond as Void?
            source.skipBytes(count)
            return 0
        } else {
            val stream = cond as OutputStream
            source.readBytes(stream, count)
            return 0
        }
    }

    override fun encodeBarcode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<*, *>?
    ): BitMatrix {
        // Each supported format builds a fresh writer and passes every argument to it unchanged.
        // Any other format throws IllegalArgumentException.
        return when (format) {
            BarcodeFormat.EAN_8 -> EanWriter(1)
            BarcodeFormat.UPC_E -> EanWriter(2)
            BarcodeFormat.EAN_13 -> EanWriter(0)
            BarcodeFormat.UPC_A -> VariantWriter(8)
            BarcodeFormat.QR_CODE -> SquareCodeWriter(15)
            BarcodeFormat.CODE_39 -> CodeWriter(1)
            BarcodeFormat.CODE_93 -> CodeWriter(2)
            BarcodeFormat.CODE_128 -> CodeWriter(0)
            BarcodeFormat.ITF -> ItfWriter()
            BarcodeFormat.PDF_417 -> LayeredCodeWriter(15)
            BarcodeFormat.CODABAR -> CodabarWriter()
            BarcodeFormat.DATA_MATRIX -> SquareCodeWriter(13)
            BarcodeFormat.AZTEC -> LayeredCodeWriter(13)
            else -> throw IllegalArgumentException("No encoder available for format $format")
        }.encodeBarcode(contents, format, width, height, hints)
    }

    override fun encodeChars(cVar: EncodeContext) {
        val sb = cVar.message
        // Each call for route 14 writes codewords for one step and moves pos forward. Any other
        // route packs characters in groups of four until the look-ahead chooses a different mode.
        when (routeType) {
            14 -> {
                var startPos = cVar.pos
                val len = sb.length
                // Counts the digits in a row from pos. Two or more digits become one codeword of
                // 130 plus their value, so "42" writes 172 and pos moves by 2.
                if (startPos < len) {
                    var char = sb[startPos]
                    var numDigits = 0
                    while (BaseFragment.isDigit(char) && startPos < len) {
                        numDigits++
                        startPos++
                        if (startPos < len) {
                            char = sb[startPos]
                        }
                    }
                    if (numDigits >= 2) {
                        var char1 = sb[cVar.pos].code
                        var char2 = sb[cVar.pos + 1].code
                        if (BaseFragment.isDigit(char1.toChar()) && BaseFragment.isDigit(char2.toChar())) {
                            char1 -= 48
                            char2 -= 48
                            cVar.writeCodeword((char1 * 10 + char2 + 130).toChar())
                            cVar.pos += 2
                            return
                        }
                        throw IllegalArgumentException("not digits: ${char1.toChar()}${char2.toChar()}")
                    }
                }

                val char3 = cVar.currentChar()
                val posCheck = cVar.pos
                // Inside this branch routeType is 14, so teq1 is always 0.
                val teq1 = if (routeType == 14) 0 else 4
                val mode = BaseFragment.lookAheadTest(sb, posCheck, teq1)

                // When the look-ahead picks another mode, a marker codeword is written and
                // encodingMode is set for later calls. pos does not move.
                if (mode != teq1) {
                    when (mode) {
                        1 -> {
                            cVar.writeCodeword(230.toChar())
                            cVar.encodingMode = 1
                        }
                        2 -> {
                            cVar.writeCodeword(239.toChar())
                            cVar.encodingMode = 2
                        }
                        3 -> {
                            cVar.writeCodeword(238.toChar())
                            cVar.encodingMode = 3
                        }
                        4 -> {
                            cVar.writeCodeword(240.toChar())
                            cVar.encodingMode = 4
                        }
                        5 -> {
                            cVar.writeCodeword(231.toChar())
                            cVar.encodingMode = 5
                        }
                        else -> {
                            throw IllegalStateException("Illegal mode: $mode")
                        }
                    }
                } else if (BaseFragment.isExtendedAscii(char3.toChar())) {
                    cVar.writeCodeword(235.toChar())
                    cVar.writeCodeword((char3 - 127).toChar())
                    cVar.pos++
                } else {
                    cVar.writeCodeword((char3 + 1).toChar())
                    cVar.pos++
                }
            }
            else -> {
                val buffer = StringBuilder()
                val out = cVar.codewords

                while (cVar.hasMoreCharacters()) {
                    var char = cVar.currentChar().code
                    // Codes 32..63 keep their value, codes 64..94 map to 0..30, and anything else
                    // goes to illegalCharacter.
                    if (char >= 32 && char <= 63) {
                        buffer.append(char.toChar())
                    } else if (char >= 64 && char <= 94) {
                        buffer.append((char - 64).toChar())
                    } else {
                        BaseFragment.illegalCharacter(char.toChar())
                    }

                    cVar.pos++
                    val count = buffer.length

                    // Each four values become three chars. After each full group a look-ahead
                    // result other than 4 resets the mode and ends the loop.
                    if (count >= 4) {
                        out.append(packChars(buffer))
                        buffer.delete(0, 4)

                        val posCheck2 = cVar.pos
                        if (BaseFragment.lookAheadTest(sb, posCheck2, 4) != 4) {
                            cVar.encodingMode = 0
                            break
                        }
                    }
                }

                // Value 31 is added after the leftovers, so bufLen is the leftover count plus one.
                // Example: input "AB" leaves 1 and 2, the buffer becomes 1,2,31, shift is 2 and
                // three chars are packed.
                buffer.append(31.toChar())
                try {
                    val bufLen = buffer.length
                    if (bufLen == 0) {
                        return
                    }

                    var endsWithShift = false
                    // With no leftovers, nothing is written when the rest of the input fits into
                    // at most two remaining capacity codewords.
                    if (bufLen == 1) {
                        cVar.updateSymbolInfo(out.length)
                        var remainingBytes = cVar.symbolInfo.capacity - out.length
                        val inputLeft = sb.length - cVar.trailingSkip - cVar.pos
                        if (inputLeft > remainingBytes) {
                            cVar.updateSymbolInfo(out.length + 1)
                            remainingBytes = cVar.symbolInfo.capacity - out.length
                        }
                        if (inputLeft <= remainingBytes && remainingBytes <= 2) {
                            endsWithShift = true
                        }
                    }

                    if (!endsWithShift) {
                        if (bufLen > 4) {
                            throw IllegalStateException("Count must not exceed 4")
                        }
                        val shift = bufLen - 1
                        val lastChars = packChars(buffer)

                        val atEnd = !cVar.hasMoreCharacters() && shift <= 2

                        // The packed leftovers are appended only if, at that size, at least three
                        // codewords of capacity remain.
                        if (shift <= 2) {
                            cVar.updateSymbolInfo(out.length + shift)
                            if (cVar.symbolInfo.capacity - out.length >= 3) {
                                cVar.updateSymbolInfo(out.length + lastChars.length)
                                endsWithShift = true
                                out.append(lastChars)
                            }
                        }

                        if (!endsWithShift) {
                            // At the end of the input the packed leftovers are dropped: symbolInfo
                            // is cleared and pos moves back by shift, so those characters do not
                            // count as consumed.
                            if (atEnd) {
                                cVar.symbolInfo = null
                                cVar.pos -= shift
                            } else {
                                out.append(lastChars)
                            }
                        }
                    }
                } finally {
                    // Runs on every exit, including exceptions, so this branch always leaves
                    // encodingMode at 0.
                    cVar.encodingMode = 0
                }
            }
        }
    }

    override fun readProperty(obj: Any?, property: KPropertyReference): Any? {
        // obj must be IndexedValues. The item at index routeType is returned, and property is
        // ignored.
        val h = obj as IndexedValues
        return h.items.get(routeType)
    }

    /**
     * Route 6 defers to ProviderSupport. Any other value is true only on a VM that reports
     * "Dalvik" with SDK_INT 29 or higher.
     */
    val isDalvikModern: Boolean
        get() = if (routeType == 6) {
            ProviderSupport.isSupported
        } else {
            val platform = Platforms.instance
            "Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29
        }

    override fun createCollection(): Any {
        // Route 10 gives an insertion-ordered set, 11 a sorted concurrent map, and every other
        // value an insertion-ordered map.
        return when (routeType) {
            10 -> LinkedHashSet<Any>()
            11 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    /**
     * Returns false whatever the argument.
     */
    override fun test(filter: Any?): Boolean = false
}
