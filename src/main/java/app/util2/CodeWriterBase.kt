/*
 * Turns a non-empty string into a one-row bar pattern and draws it as a BitGrid. encode checks the
 * input and picks the quiet zone from the MARGIN hint or getDefaultMargin. It then asks the
 * subclass for the modules through encodeBits, and renderResult scales them to the requested
 * width. The companion holds separate static helpers: IME surrounding-text extras, input-type
 * names, run filling, byte and bounds checks, and capacity growth. It also merges analytics
 * set-values, persists events under a lock, and builds a remembered Compose constraint measurer.
 */
package app.util2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import analytics.AnalyticsEvent2
import analytics.IdentifyOperation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.core.DispatchFunction0
import app.events.EventRouter
import barcode.CodeEncoder
import barcode.CodeFormat
import barcode.EncodeOption
import bitgrid.BitGrid
import bytes.ByteBlock
import composition.ComposerState
import constraints.ConstraintLayoutState
import constraints.LayoutMeasurePolicy
import constraints.LayoutScope
import constraints.MappingState
import constraints.ScopedConstraintSet
import crashguard.ErrorReporter
import database.DatabaseBuilder
import inputcompat.EditorInfoApi30
import layoutids.GeneratedLayoutId
import logging.Logger
import measure.LayoutChild
import references.ConstraintRef
import render.RenderTarget
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class CodeWriterBase : CodeEncoder {

    /**
     * An empty string or a negative width or height throws IllegalArgumentException. A size of
     * zero is allowed, because renderResult widens it to the minimum that fits.
     */
    override fun encode(singleLineContent: String, format: CodeFormat, width: Int, height: Int, hints: Map<EncodeOption, *>?): BitGrid {
        if (singleLineContent.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Negative size is not allowed. Input: ${width}x$height")
        }

        var quietZone = getDefaultMargin()
        if (hints != null && hints.containsKey(EncodeOption.MARGIN)) {
            // The hint value is parsed from its toString(). A non-numeric value throws
            // NumberFormatException, and a null value under the MARGIN key fails the !! check.
            quietZone = Integer.parseInt(hints[EncodeOption.MARGIN]!!.toString())
        }

        val code = encodeBits(singleLineContent)
        return renderResult(code, width, height, quietZone)
    }

    abstract fun isAvailable(): Boolean
    abstract fun copyFor(value: Any): CodeWriterBase
    abstract fun renderTo(x: Float, y: Float, canvas: RenderTarget)
    abstract fun encodeBits(contents: String?): BooleanArray
    abstract fun createView(parent: Int): View

    /**
     * Subclasses may override this quiet-zone width, counted in modules, which applies when no
     * MARGIN hint is given.
     */
    open fun getDefaultMargin(): Int {
        return 10
    }

    /**
     * Scales the bars of [code] to the output width and centres them between the quiet zones.
     */
    private fun renderResult(code: BooleanArray, width: Int, height: Int, quietZone: Int): BitGrid {
        val inputWidth = code.size
        // The output is never narrower than the code plus one quiet zone. For example, 95 modules
        // with margin 10 at width 200 give outputWidth 200, while width 0 gives 105. Height 0
        // becomes 1.
        val outputWidth = max(width, inputWidth + quietZone)
        val outputHeight = max(1, height)

        // Integer division gives each module the same whole number of pixels, and the rounding
        // remainder goes into the padding. For example, 200 / 105 = 1, so leftPadding = (200 - 95)
        // / 2 = 52.
        val multiple = (outputWidth / (inputWidth + quietZone))
        val leftPadding = (outputWidth - (inputWidth * multiple)) / 2

        val output = BitGrid(outputWidth, outputHeight)
        var inputX = 0
        var outputX = leftPadding
        while (inputX < inputWidth) {
            if (code[inputX]) {
                // Each true module fills a block that is multiple pixels wide and spans the full
                // height. False modules stay unset.
                output.setRegion(outputX, 0, multiple, outputHeight)
            }
            inputX += 1
            outputX += multiple
        }
        return output
    }

    companion object {

        /**
         * Returns the size of this block if [other] is the default-size marker -1234567890, else [other].
         */
        @JvmStatic
        fun ByteBlock.valueOrDefault(other: Int): Int {
            return if (other == -1234567890) size else other
        }

        @JvmStatic
        fun putSurroundingText(info: EditorInfo, textAroundCursor: CharSequence?, cursorStartInTextAroundCursor: Int, cursorEndInTextAroundCursor: Int) {
            // The extras bundle is created on demand so the three entries below always have
            // somewhere to go.
            if (info.extras == null) {
                info.extras = Bundle()
            }
            // The key strings match the extras names used by androidx EditorInfoCompat. The text
            // is copied into a SpannableStringBuilder, and a null text is stored as null.
            info.extras.putCharSequence(
                    "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                    if (textAroundCursor != null) SpannableStringBuilder(textAroundCursor) else null)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", cursorStartInTextAroundCursor)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", cursorEndInTextAroundCursor)
        }

        /**
         * Stores the text around the selection in [info]. Password fields get no text, and text
         * longer than 2048 characters is cropped around the selection.
         */
        @JvmStatic
        fun applySurroundingText(info: EditorInfo, textAroundCursor: CharSequence) {
            // From API 30 the platform setter is used through EditorInfoApi30, and no cropping or
            // password check happens here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                EditorInfoApi30.setInitialSurroundingText(info, textAroundCursor)
            } else {
                textAroundCursor.javaClass
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    EditorInfoApi30.setInitialSurroundingText(info, textAroundCursor)
                } else {
                    // The selection comes from initialSelStart and initialSelEnd and may be
                    // reversed. The swap below orders it, and selectionLength uses abs so it does
                    // not depend on that order.
                    var start = info.initialSelStart
                    var end = info.initialSelEnd
                    val selectionLength = abs(start - end)

                    if (start > end) {
                        val temp = start
                        start = end
                        end = temp
                    }
                    val textLength = textAroundCursor.length
                    val classAndVariation = info.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
                    when {
                        // A selection that is negative or runs past the text stores no text with
                        // offsets 0 and 0.
                        start < 0 || end > textLength -> putSurroundingText(info, null, 0, 0)
                        // Text and number password variations never expose their text.
                        classAndVariation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                                classAndVariation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
                                classAndVariation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD) ->
                            putSurroundingText(info, null, 0, 0)
                        // Text of up to 2048 characters is stored whole, with the selection
                        // offsets unchanged.
                        textLength <= 2048 ->
                            putSurroundingText(info, textAroundCursor, start, end)
                        else -> {
                            // Cropping case. Take textLength 5000 with the cursor at 3000: the
                            // budget is 2048, before = min(3000, 1638) = 1638, after = min(2000,
                            // 410) = 410, and cropStart = 1362. The result is 2048 characters with
                            // the selection at 1638.
                            var largeImeSurroundingLength = 2048
                            // A selection longer than 1024 characters is left out of the cropped text
                            val realLength = if (selectionLength > 1024) 0 else selectionLength
                            largeImeSurroundingLength -= realLength
                            var remainingBeforeLength = min(start, (0.8 * largeImeSurroundingLength).toInt())
                            var remainingAfterLength = min(textLength - end, largeImeSurroundingLength - remainingBeforeLength)
                            remainingBeforeLength = min(start, largeImeSurroundingLength - remainingAfterLength)
                            var cropStart = start - remainingBeforeLength
                            var updatedRemainingBeforeLength = remainingBeforeLength
                            // If the crop starts on a low surrogate, that character is dropped so
                            // no surrogate pair is split. The selection offsets shift left with
                            // it.
                            if (Character.isLowSurrogate(textAroundCursor[cropStart])) {
                                cropStart++
                                updatedRemainingBeforeLength--
                            }
                            // A trailing high surrogate is dropped for the same reason at the end
                            // of the crop.
                            if (Character.isHighSurrogate(textAroundCursor[end + remainingAfterLength - 1])) {
                                remainingAfterLength--
                            }
                            val totalLength = updatedRemainingBeforeLength + realLength + remainingAfterLength
                            val cropEnd = cropStart + totalLength
                            // When the selection is longer than 1024, realLength is 0 and the
                            // selected text is cut out. The text before and after it is joined,
                            // and the selection is reported as empty at the join.
                            putSurroundingText(info, if (realLength != selectionLength) {
                                TextUtils.concat(
                                        textAroundCursor.subSequence(cropStart, cropStart + updatedRemainingBeforeLength),
                                        textAroundCursor.subSequence(end, end + remainingAfterLength))
                            } else {
                                textAroundCursor.subSequence(cropStart, cropEnd)
                            }, updatedRemainingBeforeLength, updatedRemainingBeforeLength + realLength)
                        }
                    }
                }
            }
        }

        // Textual representation of input types.
        @JvmStatic
        fun inputTypeName(type: Int): String {
            // Only codes 1 to 9 have names. Any other value gives "Invalid".
            return when {
                type isEqual 1 -> "Text"
                type isEqual 2 -> "Ascii"
                type isEqual 3 -> "Number"
                type isEqual 4 -> "Phone"
                type isEqual 5 -> "Uri"
                type isEqual 6 -> "Email"
                type isEqual 7 -> "Password"
                type isEqual 8 -> "NumberPassword"
                type isEqual 9 -> "Decimal"
                else -> "Invalid"
            }
        }

        @JvmStatic
        infix fun Int.isEqual(other: Int): Boolean {
            return this == other
        }

        // Writes runs of alternating values into n, starting at index x with xStart;
        // the length of each run is the next entry of d.
        // Returns the total number of values written.
        @JvmStatic
        fun fillAlternating(n: BooleanArray, x: Int, d: IntArray, xStart: Boolean): Int {
            // Example: with d = [2, 3], x = 0 and xStart = true, n[0..1] becomes true, n[2..4]
            // becomes false, and the call returns 5. Writing past the end of n throws.
            var s = 0
            var j = x
            var xv = xStart
            for (i in d) {
                var k = 0
                s += i
                while (k < i) {
                    n[j++] = xv
                    k++
                }
                xv = !xv
            }
            return s
        }

        @JvmStatic
        fun rangeEquals(aOffset: Int, bOffset: Int, length: Int, a: ByteArray, b: ByteArray): Boolean {
            // Compares length bytes from the two offsets. A length of 0 returns true, and indices
            // out of range throw.
            for (i in 0 until length) {
                if (a[aOffset + i] != b[bOffset + i]) {
                    return false
                }
            }
            return true
        }

        /**
         * Links every measurable to the constraint reference of its layout id, creating an id for
         * measurables that have none.
         */
        @JvmStatic
        fun buildMapping(state: MappingState, measurables: List<LayoutChild>) {
            for (index in measurables.indices) {
                val measurable = measurables[index]
                // A child without a layout id gets a new GeneratedLayoutId, so it gets its own
                // reference rather than sharing one.
                var layoutId: Any? = androidx.compose.ui.layout.a_2.f(measurable)
                if (layoutId == null) {
                    measurable.parentData()
                    layoutId = GeneratedLayoutId()
                }
                val reference = state.referenceFor(layoutId)
                // Only ConstraintRef references receive the measurable. The widget link is set
                // only when a widget exists.
                if (reference is ConstraintRef) {
                    reference.measurable = measurable
                    reference.widget?.linkedMeasurable = measurable
                }
                measurable.parentData()
            }
        }

        @JvmStatic
        fun checkOffsetBounds(bufferSize: Long, offsetInBuffer: Long, byteCount: Long) {
            // The bitwise or of offset and count is negative exactly when either one is negative.
            // Example: size 10, offset 8 and count 3 throw, because 10 - 8 < 3.
            if (offsetInBuffer or byteCount < 0 || offsetInBuffer > bufferSize || bufferSize - offsetInBuffer < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$bufferSize offset=$offsetInBuffer byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun databaseBuilder(context: Context, klass: Class<*>, name: String?): DatabaseBuilder {
            // Null, empty, or whitespace-only names throw IllegalArgumentException.
            require(!name.isNullOrBlank()) {
                "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
            }
            return DatabaseBuilder(context, klass, name)
        }

        // Calculate new capacity (assume too big MAX_VALUE) and throw error if
        // we exceed MAX_VALUE.
        @JvmStatic
        fun newCapacity(oldCapacity: Int, minIncrement: Int): Int {
            // A negative minimum is taken as a request that has already overflowed.
            if (minIncrement < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            // Capacity grows by half plus one, so 10 becomes 16. If that is still short,
            // minIncrement is rounded up to a power of two: 100 gives 128, and 64 stays 64. A
            // negative result is clamped to Int.MAX_VALUE.
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minIncrement) {
                newCapacity = minIncrement.minus(1).takeHighestOneBit() shl 1
            }
            if (newCapacity < 0) {    // overflow
                newCapacity = Integer.MAX_VALUE
            }
            return newCapacity
        }

        @JvmStatic
        fun <K, V> withoutNullValues(map: Map<K, V>): LinkedHashMap<K, V> = LinkedHashMap(map.filterValues { it != null })

        /**
         * Tries to load and initialize the class, returns whether that worked. Failures are reported to [logger].
         */
        @JvmStatic
        fun isClassLoadable(clazz: String, logger: Logger?): Boolean {
            var isLoaded: Class<*>? = null
            try {
                // Class.forName also runs static initializers, so their failures land in the
                // Throwable branch. The method returns true only when forName returns.
                isLoaded = Class.forName(clazz)
            } catch (e: ClassNotFoundException) {
                logger?.warn("Class not available:$clazz: $e")
            } catch (e: UnsatisfiedLinkError) {
                logger?.error("Failed to load (UnsatisfiedLinkError) $clazz: $e")
            } catch (e: Throwable) {
                logger?.error("Failed to initialize $clazz: $e")
            }
            return isLoaded != null
        }

        @JvmStatic
        fun collectSetValues(events: List<AnalyticsEvent2>): LinkedHashMap<String, Any?> {
            // Each event's SET map is merged in list order, so a later event overwrites earlier
            // keys. Null properties or a missing SET entry throws.
            val result: LinkedHashMap<String, Any?> = LinkedHashMap()
            events
                    .forEach {
                        // Null values of each event are dropped before merging
                        @Suppress("UNCHECKED_CAST")
                        result.putAll(withoutNullValues(
                                it.properties!![IdentifyOperation.SET.operationType] as MutableMap<String, Any?>))
                    }
            return result
        }

        @JvmStatic
        @Synchronized
        fun persistEvents(eventsToPersist: EventRouter) {
            // Nothing happens while ErrorReporter has this class disabled. Any failure during the
            // load-add-save cycle is reported, not rethrown, and leaves the stored events
            // unchanged.
            if (ErrorReporter.isDisabled(CodeWriterBase::class.java)) return

            try {
                // Both persist functions are synchronized on the same companion, so their
                // load-modify-save cycles cannot interleave and lose events.
                val persistedEvents = BaseEncoder.loadPersistedEvents()
                for (accessTokenAppId in eventsToPersist.keys) {
                    // Each entry is read under the router's lock. A missing entry throws before
                    // anything is saved.
                    val events = synchronized(eventsToPersist) { eventsToPersist.eventsByApp[accessTokenAppId] }
                            ?: throw IllegalStateException("Required value was null.")
                    persistedEvents.addEvents(accessTokenAppId, events.pendingEvents())
                }
                BaseEncoder.savePersistedEvents(persistedEvents)
            } catch (t: Throwable) {
                ErrorReporter.report(CodeWriterBase::class.java, t)
            }
        }

        @JvmStatic
        @Synchronized
        fun persistEventsFor(accessTokenAppIdPair: ReminderState, appEvents: EventBatch) {
            if (ErrorReporter.isDisabled(CodeWriterBase::class.java)) return

            try {
                val persistedEvents = BaseEncoder.loadPersistedEvents()
                // Stores one app's pending batch with the same load-add-save cycle as
                // persistEvents.
                persistedEvents.addEvents(accessTokenAppIdPair, appEvents.pendingEvents())
                BaseEncoder.savePersistedEvents(persistedEvents)
            } catch (t: Throwable) {
                ErrorReporter.report(CodeWriterBase::class.java, t)
            }
        }

        @JvmStatic
        @Composable
        fun rememberMeasurer(scope: LayoutScope, remeasureRequesterState: ComposerState, measurer: ConstraintLayoutState): Pair<LayoutMeasurePolicy, DispatchFunction0> {
            // remember keeps the same ScopedConstraintSet across recompositions.
            val constraintSet = remember { ScopedConstraintSet(scope) }
            // The constant key means the pair is built once. Different measurer or state arguments
            // on later recompositions are not picked up.
            val pair = remember(257) {
                Pair(LayoutMeasurePolicy(measurer, constraintSet, remeasureRequesterState),
                        DispatchFunction0(remeasureRequesterState, 20, constraintSet))
            }
            return pair
        }
    }
}
