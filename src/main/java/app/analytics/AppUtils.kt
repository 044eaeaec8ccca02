/*
 * Holds static helpers used across the app, plus an abstract purchase type whose properties getter
 * turns a Subscription's periods into analytics keys. eventToJson builds an event object and
 * passes each property map through truncateObjectStrings, which recurses with truncateArrayStrings
 * so no string exceeds 1024 characters. readAllBytes fills a queue of growing chunks and hands it
 * to combineChunks, which joins them into one array. Period.toDuration and periodToWeeks turn
 * periods into unit/quantity pairs. The other helpers cover Compose text and theme functions,
 * window insets, JSON value conversion, reading a tagged metadata block from a binary stream, and
 * span styling.
 */
package app.analytics

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.view.View
import android.view.WindowInsets
import androidx.compose.ui.platform.ComposeView
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Period
import java.util.ArrayDeque
import java.util.Arrays
import java.util.UUID
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.math.pow
import kotlin.math.truncate
import fasteasy.dailyburn.fastingtracker.R
import billing.Subscription
import app.components.ComponentA
import app.components.ComponentB
import app.events.AnalyticsEvent
import app.dispatch4.SwitchedFunction
import app.ipc.ReminderState
import app.mapping.Mapper
import app.result.ExceptionHolder

/**
 * Subclasses supply the product and revenue fields; properties holds entries only when the
 * concrete instance is a Subscription, and every other subclass gets an empty map.
 */
abstract class AppUtils {
    abstract val productId: String
    abstract val price: Double
    abstract val revenueType: String
    abstract val eventName: String

    /**
     * Each read rebuilds the map, so it reflects the subscription's current period, trial and
     * intro values.
     */
    val properties: Map<String, Any?>
        get() = when (this) {
            is Subscription -> period.toDuration().let { (unit, quantity) ->
                buildMap<String, Any?> {
                    // The unit and number come from Period.toDuration, so a 14-day period gives
                    // "week" and 2, and a 3-day period gives "day" and 3.
                    this["sub_duration_unit"] = unit
                    this["sub_duration_num"] = quantity
                    // Trial length is always reported in days, using trialDaysCount as-is rather
                    // than a converted period.
                    if (hasTrial) {
                        this["sub_free_trial_unit"] = "day"
                        this["sub_free_trial_num"] = trialDaysCount
                    }
                    // The intro keys are added only when an introductory period exists; without
                    // one the map has just the duration keys and, if any, the trial keys.
                    introductoryPricePeriod?.toDuration()?.let { (unit, quantity) ->
                        this["sub_intro_unit"] = unit
                        this["sub_intro_num"] = quantity
                    }
                }
            }
            else -> mapOf<String, Any?>()
        }

    companion object {
        /**
         * Shared mutable static that starts null; callers must handle the null case themselves.
         */
        @JvmField
        var globalState: ReminderState? = null

        @JvmStatic
        fun withModifierScope(modifier: i1.p_2, block: m70.a_2): i1.p_2 =
            ef.g_2.n(modifier, e2.s_2.Q, y.h_2(21, block))

        /**
         * Pairs with createFailure: a value wrapped in ExceptionHolder has its stored exception
         * rethrown, and any other value, null included, makes this return normally.
         */
        @JvmStatic
        fun unwrapAndThrow(any: Any?) {
            when (any) {
                is ExceptionHolder -> throw any.exception
            }
        }

        /**
         * The stream is read to its end in chunks; the caller still owns the stream and must close
         * it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(inputStream: com.google.firebase.messaging.e_2): ByteArray {
            val chunks = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the max yields 128 and the first chunk is 128 bytes; after
            // that, growth gives 512, 2048, 8192, then doubles.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalLength = 0
            // Total length is capped at 2147483639; each chunk is sized to the smaller of the
            // current buffer size and the room left under that cap.
            while (totalLength < 2147483639) {
                val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
                val chunk = ByteArray(chunkSize)
                // The chunk joins the queue before it is filled, so combineChunks may receive a
                // last chunk that is only partly filled; totalLength tells it how many bytes
                // count.
                chunks.add(chunk)
                var offset = 0
                while (offset < chunkSize) {
                    val read = inputStream.read(chunk, offset, chunkSize - offset)
                    if (read == -1) {
                        // End of stream stops reading at once. For a 600-byte stream, the 128-byte
                        // chunk fills, a 512-byte chunk gets 472 bytes, and totalLength is 600.
                        return combineChunks(chunks, totalLength)
                    }
                    offset += read
                    totalLength += read
                }
                // Grow the next chunk, saturating at the int range.
                val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                bufferSize = if (grown > 2147483647L) {
                    Int.MAX_VALUE
                } else if (grown < -2147483648L) {
                    Int.MIN_VALUE
                } else {
                    grown.toInt()
                }
            }
            // Reached only when the cap is hit; one extra byte probe tells an input of exactly the
            // cap size apart from one that is larger.
            if (inputStream.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return combineChunks(chunks, 2147483639)
        }

        @JvmStatic
        fun toJsonArray(iterable: Iterable<*>): rq.e_2 {
            // Each element passes through toJsonValue, so nested collections become nested JSON
            // values in the same order.
            return rq.e_2(iterable.map { toJsonValue(it) })
        }

        @JvmStatic
        fun toJsonValue(value: Any?): rq.m_2 {
            // Numbers are tested before strings and arrays before lists. Map keys become their
            // toString() form, so two keys with the same string form collapse into one entry, the
            // later one winning.
            return when (value) {
                is Number -> rq.n_2.a(value)
                is Boolean -> rq.u_2(value, false, null)
                is String -> rq.n_2.b(value)
                is Array<*> -> rq.e_2(value.map { toJsonValue(it) })
                is List<*> -> toJsonArray(value)
                is Map<*, *> -> rq.b0_2(
                    value.mapKeys { it.key.toString() }.mapValues { toJsonValue(it.value) }
                )
                is rq.m_2 -> value
                else -> {
                    // Any other value, null included, reaches this branch and ends by throwing the
                    // exception built from the Any class descriptor.
                    val module = g70.c_2.a.b
                    val kClass = kn.j0_2.a.b(Any::class.java)
                    tq.a_2.b(module, kClass)
                    throw nq.i_2(qq.g1_2.d(kClass))
                }
            }
        }

        /**
         * The array is changed in place and the same instance is returned. Strings over 1024
         * characters keep their first 1024, and nested objects and arrays are handled recursively.
         */
        @JvmStatic
        fun truncateArrayStrings(array: pr.a_2): pr.a_2 {
            val size = array.d.size
            for (i in 0 until size) {
                val element = array.get(i)
                when {
                    // Types are matched by exact class, so subclasses of String or of the nested
                    // JSON types are left untouched.
                    element::class.java == String::class.java -> {
                        var s = element as String
                        if (s.length > 1024) {
                            s = s.substring(0, 1024)
                        }
                        array.C(i, s)
                    }
                    element::class.java == pr.c_2::class.java -> array.C(
                        i,
                        truncateObjectStrings(element as pr.c_2)
                    )
                    element::class.java == pr.a_2::class.java -> array.C(i, truncateArrayStrings(element as pr.a_2))
                }
            }
            return array
        }

        /**
         * A null input yields a new empty object; otherwise the given object is changed in place
         * and returned.
         */
        @JvmStatic
        fun truncateObjectStrings(obj: pr.c_2?): pr.c_2 {
            if (obj == null) {
                return pr.c_2()
            }
            // More than 1024 top-level keys rejects the whole object before any value is
            // truncated.
            if (obj.a.size > 1024) {
                throw IllegalArgumentException("Too many properties (more than 1024) in JSON")
            }
            val keys = obj.j()
            while (keys.hasNext()) {
                val key = keys.next() as String
                try {
                    // A read or write failure of the JSON library's exception type is rethrown as
                    // IllegalArgumentException, which ends the whole walk instead of skipping the
                    // key.
                    val value = obj.a(key)
                    when {
                        value::class.java == String::class.java -> {
                            var s = value as String
                            if (s.length > 1024) {
                                s = s.substring(0, 1024)
                            }
                            // This JSON API takes the value first and the key second, here and in
                            // every other u call in this class.
                            obj.u(s, key)
                        }
                        value::class.java == pr.c_2::class.java -> obj.u(truncateObjectStrings(value as pr.c_2), key)
                        value::class.java == pr.a_2::class.java -> {
                            val nested = value as pr.a_2
                            // The nested array is truncated in place, so writing the same instance
                            // back under its key only confirms it.
                            truncateArrayStrings(nested)
                            obj.u(nested, key)
                        }
                    }
                } catch (e: pr.b_2) {
                    throw IllegalArgumentException("JSON parsing error. Too long (> 1024 chars) or invalid JSON")
                }
            }
            return obj
        }

        /**
         * Compose-style function that takes its own composer, change flags and defaults mask.
         * changed and changed1 carry per-parameter change bits from the caller, and each set bit
         * in defaults means that parameter was omitted and must take its default.
         */
        @JvmStatic
        fun AutoSizeText(
            text: l2.f_2,
            modifier: i1.p_2?,
            style: l2.j0_2?,
            onTextLayout: Function1<*, *>?,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            inlineContent: Map<*, *>?,
            fontSize: Long,
            autoSize: Boolean,
            composer: w0.n_2?,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            var overflowValue = overflow
            var softWrapValue = softWrap
            var maxLinesValue = maxLines
            var minLinesValue = minLines
            var fontSizeValue = fontSize
            var autoSizeValue = autoSize
            val composerImpl = composer as w0.r_2
            composerImpl.W(-1722254133)
            // Each parameter has its own bit field in dirty. A defaulted parameter gets its field
            // filled in directly; when the caller gave no change info, the field is set from a
            // comparison with the composer, using the larger constant for one result and the
            // smaller for the other.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.g(text)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            val styleDefault = defaults and 4
            if (styleDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(style)) 256 else 128)
            }
            val onTextLayoutDefault = defaults and 8
            if (onTextLayoutDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(onTextLayout)) 2048 else 1024)
            }
            val overflowDefault = defaults and 0x10
            if (overflowDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.e(overflowValue)) 16384 else 8192)
            }
            val softWrapDefault = defaults and 0x20
            if (softWrapDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.h(softWrapValue)) 131072 else 65536)
            }
            val maxLinesDefault = defaults and 0x40
            if (maxLinesDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.e(maxLinesValue)) 1048576 else 524288)
            }
            val minLinesDefault = defaults and 0x80
            if (minLinesDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.e(minLinesValue)) 8388608 else 4194304)
            }
            val inlineContentDefault = defaults and 0x100
            if (inlineContentDefault != 0) {
                // inlineContent is never compared with the composer; it only gets bits when
                // defaulted, and skipping needs it defaulted (inlineContentDefault == 256).
                dirty = dirty or 0x2000000
            }
            val fontSizeDefault = defaults and 0x200
            if (fontSizeDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composerImpl.f(fontSizeValue)) 536870912 else 268435456)
            }
            val autoSizeDefault = defaults and 0x400
            // autoSize overflows the first mask, so its bits live in a second mask built from
            // changed1 in the same way.
            val dirty1 = if (autoSizeDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 0xe) == 0) {
                changed1 or (if (composerImpl.h(autoSizeValue)) 4 else 2)
            } else {
                changed1
            }
            val modifierValue: i1.p_2?
            val styleValue: l2.j0_2?
            val onTextLayoutValue: Function1<*, *>?
            val inlineContentValue: Map<*, *>?
            if (inlineContentDefault == 256 && (0x5b6db6db and dirty) == 306783378 && (dirty1 and 0xb) == 2 && composerImpl.B()) {
                composerImpl.P()
                modifierValue = modifier
                styleValue = style
                onTextLayoutValue = onTextLayout
                inlineContentValue = inlineContent
            } else {
                // Defaults when omitted: overflow 1, softWrap true, maxLines Int.MAX_VALUE,
                // minLines 1, an empty inline content map and autoSize true.
                modifierValue = if (modifierDefault != 0) i1.m_2.b else modifier
                styleValue = if (styleDefault != 0) l2.j0_2.d else style
                onTextLayoutValue = if (onTextLayoutDefault != 0) k70.a_2.d else onTextLayout
                if (overflowDefault != 0) {
                    overflowValue = 1
                }
                if (softWrapDefault != 0) {
                    softWrapValue = true
                }
                if (maxLinesDefault != 0) {
                    maxLinesValue = Int.MAX_VALUE
                }
                if (minLinesDefault != 0) {
                    minLinesValue = 1
                }
                inlineContentValue = if (inlineContentDefault != 0) emptyMap<Any?, Any?>() else inlineContent
                if (fontSizeDefault != 0) {
                    fontSizeValue = ai.l1_2.O0(10)
                }
                if (autoSizeDefault != 0) {
                    autoSizeValue = true
                }
                // Remembered state holding the measured constraints.
                composerImpl.V(-492369756)
                // The remembered value is created only while the slot still holds the empty
                // sentinel, so the constraints state survives recomposition and is shared by the
                // fitting call and the measure policy.
                var storedState = composerImpl.K()
                val empty = w0.m_2.d
                if (storedState === empty) {
                    val constraints = z8.f_2.c(0, 0, 15)
                    storedState = rn.e0_2.Q(z2.a_2(constraints), w0.p3_2.a)
                    composerImpl.h0(storedState)
                }
                composerImpl.t(false)
                val sizeState = storedState as w0.h1_2
                val constraintsValue = (sizeState.value as z2.a_2).a
                val textFlags = dirty and 0xe
                // The style is fitted against the constraints currently held in the shared state,
                // the line limit, the font size and the autoSize switch.
                val fittedStyle = z8.f_2.B1(
                    text, styleValue, maxLinesValue, constraintsValue, fontSizeValue, autoSizeValue, composerImpl
                )
                composerImpl.V(1157296644)
                val stateChanged = composerImpl.g(sizeState)
                var storedPolicy = composerImpl.K()
                // The measure policy is rebuilt when the state object differs from the remembered
                // one or nothing is stored yet, so it always wraps the current sizeState.
                if (stateChanged || storedPolicy === empty) {
                    storedPolicy = m0.q2_2(2, sizeState)
                    composerImpl.h0(storedPolicy)
                }
                composerImpl.t(false)
                val measurePolicy = storedPolicy as b2.n0_2
                // Layout node emission.
                composerImpl.V(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.p()
                val constructor = d2.k_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.j(modifierValue)
                val layoutFlags = ((((dirty and 0x70) shl 9) and 0x1c00) or 6)
                // The applier check runs before the node is started; the node is then created when
                // the composer is inserting and reused otherwise.
                if (composerImpl.a !is w0.e_2) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.k0()
                }
                rn.e0_2.Z(composerImpl, measurePolicy, d2.k_2.f)
                rn.e0_2.Z(composerImpl, localMap, d2.k_2.e)
                val setCompositeKeyHash = d2.k_2.i
                // The composite key hash is written only on insertion or when the stored value
                // differs from the current one.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    d4.g_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d4.g_2.r((layoutFlags shr 3) and 0x70, skippableUpdate, w0.m2_2(composerImpl), composerImpl, 2058660585)
                // The text parameters' change bits are passed on from dirty so the inner text call
                // can skip unchanged inputs itself.
                dq.l0_2.h(
                    text, null, fittedStyle, onTextLayoutValue, overflowValue, softWrapValue, maxLinesValue,
                    minLinesValue, inlineContentValue, null, composerImpl,
                    0x8000000 or textFlags or (dirty and 0x1c00) or (0xe000 and dirty) or (dirty and 0x70000) or
                        (dirty and 0x380000) or (dirty and 0x1c00000),
                    514
                )
                d4.g_2.A(composerImpl, false, true, false)
            }
            // When a restart scope exists, it gets an object holding the resolved values and the
            // original flags, so a later recomposition calls back in with the same inputs.
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = k70.b_2(
                    text, modifierValue, styleValue, onTextLayoutValue, overflowValue, softWrapValue, maxLinesValue,
                    minLinesValue, inlineContentValue, fontSizeValue, autoSizeValue, changed, changed1, defaults
                )
            }
        }

        @JvmStatic
        fun createComposeView(context: Context, content: e1.c_2): ComposeView {
            // The composition strategy is set before setContent so it already applies when
            // composition first starts.
            val strategy = e2.f3_2.d
            val view = ComposeView(context)
            view.setViewCompositionStrategy(strategy)
            view.setContent(content)
            return view
        }

        /**
         * Theme wrapper in the same Compose style. Colors, typography and shapes fall back to
         * values read through the composer, while the app colors and app typography fall back to
         * null.
         */
        @JvmStatic
        fun AppTheme(
            colors: u0.a0_2?,
            typography: u0.o4_2?,
            shapes: u0.l2_2?,
            appColors: p70.d_2?,
            appTypography: p70.e_2?,
            providers: Array<w0.v1_2>,
            content: Function2<*, *, *>,
            composer: w0.n_2?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as w0.r_2
            composerImpl.W(-1333671211)
            val colorsValue: u0.a0_2?
            var dirty: Int
            if ((defaults and 1) != 0) {
                colorsValue = u0.e1_2.c(composerImpl)
                // A defaulted parameter has its change bits cleared in dirty, so the content
                // lambda sees it as having no caller change info.
                dirty = changed and 0xe.inv()
            } else {
                colorsValue = colors
                dirty = changed
            }
            val typographyValue: u0.o4_2?
            if ((defaults and 2) != 0) {
                typographyValue = u0.e1_2.f(composerImpl)
                dirty = dirty and 0x70.inv()
            } else {
                typographyValue = typography
            }
            val shapesValue: u0.l2_2?
            if ((defaults and 4) != 0) {
                shapesValue = u0.e1_2.e(composerImpl)
                dirty = dirty and 0x380.inv()
            } else {
                shapesValue = shapes
            }
            val appColorsValue: p70.d_2? = if ((defaults and 8) != 0) null else appColors
            val appTypographyValue: p70.e_2? = if ((defaults and 0x10) != 0) null else appTypography
            // colorsValue must be non-null here; an explicitly passed null colors argument with
            // the default bit clear throws at this line.
            val contentColor = colorsValue!!.o
            // A single provided value is built from a field of the resolved colors and wraps
            // everything the content lambda composes.
            val providedValues = arrayOf(u0.i0_2.a.b(o1.r_2(contentColor)))
            rn.e0_2.d(
                providedValues,
                rn.e0_2.F(
                    composerImpl,
                    1542475669,
                    p70.a_2(
                        colorsValue, shapesValue, typographyValue, dirty, appColorsValue, appTypographyValue,
                        providers, content
                    )
                ),
                composerImpl,
                56
            )
            // As in AutoSizeText, a restart scope gets an object holding the resolved arguments
            // with the original changed and defaults.
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = y.a0_2(
                    colorsValue, typographyValue, shapesValue, appColorsValue, appTypographyValue, providers,
                    content, changed, defaults
                )
            }
        }

        @JvmStatic
        fun ensureNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * totalLength may be smaller than the chunks' combined size, because the last chunk can be
         * only partly filled.
         */
        @JvmStatic
        fun combineChunks(chunks: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            // Reached only by direct callers, because readAllBytes always queues a chunk before
            // reading.
            if (chunks.isEmpty()) {
                return ByteArray(0)
            }
            val first = chunks.remove()
            // When the first chunk holds exactly all the data it is returned without a copy.
            if (first.size == totalLength) {
                return first
            }
            // remaining can be negative. If 50 bytes were read into a 128-byte chunk, remaining is
            // -78, copyOf cuts the result to 50 bytes and the loop below never runs.
            var remaining = totalLength - first.size
            val result = Arrays.copyOf(first, totalLength)
            while (remaining > 0) {
                val chunk = chunks.remove()
                val count = Math.min(remaining, chunk.size)
                // Each later chunk is copied right after the bytes already placed; for a 600-byte
                // total, 472 bytes of the 512-byte chunk land at offset 128.
                System.arraycopy(chunk, 0, result, totalLength - remaining, count)
                remaining -= count
            }
            return result
        }

        @JvmStatic
        fun generateUuid(): String {
            return UUID.randomUUID().toString()
        }

        @JvmStatic
        fun createFailure(exception: Throwable): ExceptionHolder {
            return ExceptionHolder(exception)
        }

        @JvmStatic
        fun eventToJson(event: AnalyticsEvent): pr.c_2 {
            // Keys are written in a fixed order; currency is always written with a null value, and
            // the four property maps are capped by truncateObjectStrings.
            val json = pr.c_2()
            json.u(event.eventType, "event_type")
            ok.q_2.c0(json, "user_id", event.user_id)
            ok.q_2.c0(json, "device_id", event.device_id)
            ok.q_2.c0(json, "time", event.time)
            // The converted map may be null; truncateObjectStrings then supplies an empty object,
            // so these four keys always carry an object.
            ok.q_2.c0(json, "event_properties", truncateObjectStrings(kb.a_2.U0(event.event_properties)))
            ok.q_2.c0(json, "user_properties", truncateObjectStrings(kb.a_2.U0(event.user_properties)))
            ok.q_2.c0(json, "groups", truncateObjectStrings(kb.a_2.U0(event.groups)))
            ok.q_2.c0(json, "group_properties", truncateObjectStrings(kb.a_2.U0(event.group_properties)))
            ok.q_2.c0(json, "app_version", event.app_version)
            ok.q_2.c0(json, "platform", event.platform)
            ok.q_2.c0(json, "os_name", event.os_name)
            ok.q_2.c0(json, "os_version", event.os_version)
            ok.q_2.c0(json, "device_brand", event.device_brand)
            ok.q_2.c0(json, "device_manufacturer", event.device_manufacturer)
            ok.q_2.c0(json, "device_model", event.device_model)
            ok.q_2.c0(json, "carrier", event.carrier)
            ok.q_2.c0(json, "country", event.country)
            ok.q_2.c0(json, "region", event.region)
            ok.q_2.c0(json, "city", event.city)
            ok.q_2.c0(json, "dma", event.dma)
            ok.q_2.c0(json, "language", event.language)
            ok.q_2.c0(json, "price", event.price)
            ok.q_2.c0(json, "quantity", event.quantity)
            ok.q_2.c0(json, "revenue", event.revenue)
            ok.q_2.c0(json, "productId", event.productId)
            ok.q_2.c0(json, "revenueType", event.revenueType)
            ok.q_2.c0(json, "currency", null)
            ok.q_2.c0(json, "location_lat", event.location_lat)
            ok.q_2.c0(json, "location_lng", event.location_lng)
            ok.q_2.c0(json, "ip", event.ip)
            ok.q_2.c0(json, "version_name", event.version_name)
            ok.q_2.c0(json, "idfa", event.idfa)
            ok.q_2.c0(json, "idfv", event.idfv)
            ok.q_2.c0(json, "adid", event.adid)
            ok.q_2.c0(json, "android_id", event.android_id)
            ok.q_2.c0(json, "event_id", event.event_id)
            ok.q_2.c0(json, "session_id", event.session_id)
            ok.q_2.c0(json, "insert_id", event.insert_id)
            ok.q_2.c0(json, "library", event.library)
            ok.q_2.c0(json, "partner_id", event.partnerId)
            ok.q_2.c0(json, "android_app_set_id", event.androidAppSetId)
            // Plan fields are added only when non-empty. A serialization failure is logged and the
            // object built so far is still attached under "plan".
            event.plan?.let {
                val planJson = pr.c_2()
                try {
                    val branch = it.branch
                    if (!branch.isNullOrEmpty()) {
                        planJson.u(branch, "branch")
                    }
                    val source = it.source
                    if (!source.isNullOrEmpty()) {
                        planJson.u(source, "source")
                    }
                    val version = it.version
                    if (!version.isNullOrEmpty()) {
                        planJson.u(version, "version")
                    }
                    val versionId = it.versionId
                    if (!versionId.isNullOrEmpty()) {
                        planJson.u(versionId, "versionId")
                    }
                } catch (e: pr.b_2) {
                    xa.a_2.b.a("JSON Serialization of tacking plan object failed")
                }
                json.u(planJson, "plan")
            }
            // Same handling as the plan: only non-empty fields are added, and the metadata object
            // is attached even after a logged failure.
            event.ingestion_metadata?.let {
                val metadataJson = pr.c_2()
                try {
                    val sourceName = it.source_name
                    if (!sourceName.isNullOrEmpty()) {
                        metadataJson.u(sourceName, "source_name")
                    }
                    val sourceVersion = it.source_version
                    if (!sourceVersion.isNullOrEmpty()) {
                        metadataJson.u(sourceVersion, "source_version")
                    }
                } catch (e: pr.b_2) {
                    xa.a_2.b.a("JSON Serialization of ingestion metadata object failed")
                }
                json.u(metadataJson, "ingestion_metadata")
            }
            return json
        }

        @JvmStatic
        fun fractionalDigits(d: Double, p: Int): Int {
            val pow10 = 10.0.pow(p)
            val integerPart = truncate(d)
            return (d * pow10 - integerPart * pow10).toInt()
        }

        @JvmStatic
        fun getComponent(c: Class<*>, componentHolderInstance: Any): Any? {
            // Holders are unwrapped recursively until a ComponentA is reached, then cast to c;
            // Class.cast throws ClassCastException when that instance is not of type c.
            return when (componentHolderInstance) {
                is ComponentA -> {
                    c.cast(componentHolderInstance)
                }
                is ComponentB -> {
                    val component = componentHolderInstance.component()
                    getComponent(c, component)
                }
                else -> {
                    throw java.lang.IllegalStateException(
                        java.lang.String.format(
                            "Given component holder %s does not implement %s or %s",
                            componentHolderInstance.javaClass,
                            ComponentA::class.java,
                            ComponentB::class.java
                        )
                    )
                }
            }
        }

        @JvmStatic
        fun resolveStrategy(visitedObjects: List<*>): com.google.gson.a0_2 {
            val iterator = visitedObjects.iterator()
            if (iterator.hasNext()) {
                d4.g_2.D(iterator.next())
                throw NullPointerException()
            }
            return com.google.gson.a0_2.ALLOW
        }

        @JvmStatic
        fun periodToWeeks(p: Period): Double {
            return p.years * 52.1429 + p.months * 4.34524 + p.days.toDouble() / 7
        }

        @JvmStatic
        fun applyWindowInsets(view: View, onApply: SwitchedFunction) {
            val dispatchInsets: (insets: WindowInsets) -> Unit = {
                if (Build.VERSION.SDK_INT >= 30) {
                    val insets = e4.f2_2.d(it)
                    onApply.onInsets(insets.left, insets.right, insets.bottom, insets.top)
                } else {
                    @Suppress("DEPRECATION")
                    onApply.onInsets(
                        it.stableInsetLeft,
                        it.stableInsetRight,
                        it.systemWindowInsetBottom,
                        it.stableInsetTop
                    )
                }
            }
            // An attached view has its current root insets dispatched at once; otherwise dispatch
            // waits for attachment. Null root insets dispatch nothing in either case.
            if (view.isAttachedToWindow) {
                view.rootWindowInsets?.also {
                    dispatchInsets.invoke(it)
                }
            } else {
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(v: View) {
                    }

                    override fun onViewAttachedToWindow(v: View) {
                        v.rootWindowInsets?.also {
                            dispatchInsets.invoke(it)
                        }
                    }
                })
            }
            // A second callback built from onApply is also registered on the view, and
            // requestApplyInsets asks for a fresh insets pass to reach it.
            e4.l0_2.u(view, k80.d_2(onApply))
            view.requestApplyInsets()
        }

        @JvmStatic
        fun mapEach(mapper: Mapper, from: List<Any?>): ArrayList<Any?> {
            // The list is sized up front; order is kept and null elements are passed to the mapper
            // too.
            return from.mapTo(ArrayList(from.size)) { mapper.map(it) }
        }

        @JvmStatic
        fun Period.toDuration(): kotlin.Pair<String, Int> {
            // The branches are tested in order. A pure-year period gives "year", a period with
            // months and no days gives "month", and one at least a week long whose days are a
            // multiple of 7 gives "week". Everything else is counted as days, with 30.4167 days
            // per month and 365 per year.
            return when {
                years >= 1 && months == 0 && days == 0 -> {
                    "year" to years
                }
                months >= 1 && days == 0 -> {
                    "month" to months
                }
                // P14D gives 2.0 weeks with 14 % 7 == 0, so it maps to "week" and 2; P3D gives
                // about 0.43 weeks and falls through to "day" and 3.
                periodToWeeks(this) >= 1 && days % 7 == 0 -> {
                    "week" to periodToWeeks(this).toInt()
                }
                else -> {
                    "day" to (months * 30.4167 + (years * 365.0 + days)).toInt()
                }
            }
        }

        @JvmStatic
        fun requiresBody(method: String): Boolean {
            // The comparison is case-sensitive, so "get" or "head" counts as needing a body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readMp4Metadata(stream: InputStream): h8.b_2 {
            val reader = w4.h_2(stream)

            // The table count is read as an unsigned 16-bit value through the 0xffff mask; more
            // than 100 tables is treated as unreadable.
            reader.c(4)
            reader.d.position(0)
            reader.a(2)
            val tableCount = reader.d.getShort().toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            reader.c(6)
            // -1 marks that no table matched; the scan stops at the first matching tag, and with
            // no match the method ends in the final IOException.
            var metaOffset: Long = -1
            for (i in 0 until tableCount) {
                reader.d.position(0)
                reader.a(4)
                val tableTag = reader.d.getInt()
                reader.c(4)
                val tableOffset = reader.b()
                reader.c(4)
                // 1835365473 is the 'meta' table tag.
                if (1835365473 == tableTag) {
                    metaOffset = tableOffset
                    break
                }
            }
            if (metaOffset != -1L) {
                reader.c((metaOffset - reader.b).toInt())
                reader.c(12)
                val dataMapCount = reader.b()
                var j = 0
                while (j < dataMapCount) {
                    reader.d.position(0)
                    reader.a(4)
                    val dataTag = reader.d.getInt()
                    val dataOffset = reader.b()
                    val dataLength = reader.b()
                    // 1164798569 and 1701669481 are the 'Emji' and 'emji' data tags.
                    if (1164798569 == dataTag || 1701669481 == dataTag) {
                        // Data offsets are relative to the start of the table found above, so the
                        // absolute position is dataOffset plus metaOffset.
                        val start = dataOffset + metaOffset
                        val offsetInfo = e40.a_2(0, start, dataLength)
                        reader.c((start - reader.b).toInt())
                        val buffer = ByteBuffer.allocate(offsetInfo.b.toInt())
                        // The data is taken with one read call, and any count other than the
                        // expected length throws IOException.
                        val read = stream.read(buffer.array())
                        if (read.toLong() != offsetInfo.b) {
                            throw IOException("Needed " + offsetInfo.b + " bytes, got " + read)
                        }
                        val metadata = h8.b_2()
                        // The first int in the buffer is a little-endian offset from the current
                        // position, so the stored root index is position plus that offset.
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        val rootOffset = buffer.getInt(buffer.position())
                        metadata.a = buffer.position() + rootOffset
                        metadata.b = buffer
                        return metadata
                    }
                    j++
                }
            }
            throw IOException("Cannot read metadata.")
        }

        /**
         * Sets indices from startInclusive up to but not including endContainment to null; nothing
         * happens when start is not below end, and an index outside the array throws.
         */
        @JvmStatic
        fun <E> Array<E?>.clearRange(startInclusive: Int, endContainment: Int) {
            for (i in startInclusive until endContainment) {
                this[i] = null
            }
        }

        @JvmStatic
        fun normDouble(double: Double, scale: Int, roundingMode: RoundingMode): Double {
            // Going through toString() rounds the shortest decimal form, not the exact binary
            // value: 2.675 with scale 2 and HALF_UP gives 2.68, while the exact binary value would
            // give 2.67.
            return BigDecimal(double.toString()).setScale(scale, roundingMode).toDouble()
        }

        @JvmStatic
        fun setSpanOnText(builder: SpannableStringBuilder, text: String, span: CharacterStyle) {
            // Only the first match is styled, and the text must already be in the builder; an
            // empty text matches at 0 and gives an empty span.
            val startIndex = builder.indexOf(text)
            builder.setSpan(
                span,
                startIndex,
                startIndex + text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        @JvmStatic
        fun appendSizedText(builder: SpannableStringBuilder, context: Context, text: String) {
            // The dimension is passed with dip set to false, so AbsoluteSizeSpan treats it as
            // pixels; the builder gets no new text and only the existing match is resized.
            val spanText = oc.i_2.e1(context, R.dimen.text_18)
            setSpanOnText(builder, text, AbsoluteSizeSpan(spanText, false))
        }
    }
}
