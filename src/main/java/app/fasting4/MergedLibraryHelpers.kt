package app.fasting4

import app.navigation.ContentTab
import app.navigation.ContentTabState
import a6.g1_2
import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaDrmException
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.cardview.widget.CardView
import androidx.lifecycle.SavedStateHandle
import app.mealplan.MealsListState
import c6.s_2
import c6.t_2
import ci.Request
import com.google.android.gms.internal.measurement.l5_2
import com.google.firebase.messaging.FirebaseMessaging
import app.calendar.events.DietQuizState
import app.ui.collectors.l3_2
import fasting.Difficulty
import app.dialog.DialogArguments
import app.dialog.EditMode
import app.dialog.FastingTimePickerDialog
import app.dialog.NavigationTarget
import fasteasy.dailyburn.fastingtracker.R
import mealplan.MealPlanSelectedState
import app.journal.Week
import app.state.MyPlanState
import app.core2.AppLocale
import app.core2.ResourceText
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import app.recipe2.Nutrients
import kotlin.collections.q0
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.suspendCancellableCoroutine
import m5.r_2
import app.sync4.DateUtils
import op.q_2
import op.u_2
import hydration.SourceScreen
import hydration.ValuePickerDialog
import app.tracker.flow.StateResolver
import app.mapper.Mapper
import tech.jalmelio.fitapps_fasting_core.data.local.assets.FastingPlanPojo
import tech.torravel.fastingapp.ui.start.StartActivity
import app.state4.ScreenState
import app.hydration.ui.InfoDialog
import app.sync4.DateConverters
import vb0.MeasurementUnits
import w5.w_2
import w5.x_2
import w5.y_2
import fasting.FastingPlan
import app.bodystatus3.BodyStatus
import app.bodystatus3.BodyStatusItem
import app.bodystatus3.BodyStatusUiState
import app.bodystatus3.ItemState
import y5.a0_2
import app.course.intent.PlaceholderItem

class MergedLibraryHelpers : g1_2, s_2, y_2, y5.i_2, g6.g_2, u7.d_2, z5.a_2 {

    constructor(storageManager: u_2, samWithReceiverResolvers: q0) {
        // The map is created with capacity 3, load factor 1 and concurrency level 2.
        op.g_2(storageManager as q_2, ConcurrentHashMap<Any, Any>(3, 1.0f, 2))
    }

    constructor(timestamp: Long, request: Request)

    companion object {

        @JvmStatic
        fun bitsNeedForSize(size: Int): Int {
            return when {
                // The bounds are strict, so a size of exactly 8191 already needs 15 bits, and
                // 262143 or more throws.
                size < 8191 -> 13
                size < 32767 -> 15
                size < 65535 -> 16
                size < 262143 -> 18
                else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: y5.h_2): MediaCodec {
            val codecName = configuration.a.a
            // The trace section names the codec so creation time shows per codec in a trace.
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        // Packs the width and height bounds into a single long; the bit split depends on the size of the width.
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsNeedForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsNeedForSize(widthValue)
            // Width and height together must fit in 31 bits. A width needing 18 bits with a height
            // needing 16 gives 34 and throws.
            if (widthBits + heightBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthValue and height of $heightValue in Constraints"
                )
            }
            // The two lowest bits record the width bit count (13→3, 15→2, 16→0, 18→1), so a reader
            // can recover the split. minWidth is shifted by 2 to sit just above them.
            val focus = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // Max values are stored plus one, so 0 is free to mean unbounded. maxWidth 100 is
            // stored as 101.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            // The shift for minHeight depends on the focus, so the width/height split moves with
            // the width bit count.
            val minHeightOffset = z2.a_2.b[focus.toInt()]
            return (maxWidthValue.toLong() shl 33) or
                (focus or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl minHeightOffset) or
                (maxHeightValue.toLong() shl (minHeightOffset + 31))
        }

        @JvmStatic
        fun fixed(width: Int, height: Int): Long {
            // Negative sizes are rejected before packing. fixedHeight and fixedWidth leave the
            // other axis unbounded with a min of 0.
            if (width < 0 || height < 0) {
                throw IllegalArgumentException("width($width) and height($height) must be >= 0")
            }
            return createConstraints(width, width, height, height)
        }

        @JvmStatic
        fun fixedHeight(height: Int): Long {
            if (height < 0) {
                throw IllegalArgumentException("height($height) must be >= 0")
            }
            return createConstraints(0, Int.MAX_VALUE, height, height)
        }

        @JvmStatic
        fun fixedWidth(width: Int): Long {
            if (width < 0) {
                throw IllegalArgumentException("width($width) must be >= 0")
            }
            return createConstraints(width, width, 0, Int.MAX_VALUE)
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            val names = n7.r0.b
            // Names are cached per class, so the annotation is read only on the first call. A
            // missing or empty name throws.
            var name: String? = names[navigatorClass]
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(n7.p0_2::class.java)
                name = annotation?.value
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException(
                        "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
                    )
                }
                names[navigatorClass] = name
            }
            return name
        }

        // Forces the view to rebuild its display list through hidden View members, looked up once.
        @JvmStatic
        fun updateDisplayList(view: View) {
            // Lookup runs once: i0 is set before the lookup, so a failed lookup is never retried.
            // Any failure is swallowed and recorded in j0.
            try {
                if (!l3_2.i0) {
                    l3_2.i0 = true
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        l3_2.g0 = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                        l3_2.h0 = View::class.java.getDeclaredField("mRecreateDisplayList")
                    } else {
                        // From P onwards the members are found by invoking Class.getDeclaredMethod
                        // and getDeclaredField reflectively instead of calling them directly.
                        l3_2.g0 = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod", String::class.java, arrayOf<Class<*>>().javaClass
                        ).invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>()) as Method
                        l3_2.h0 = Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java)
                            .invoke(View::class.java, "mRecreateDisplayList") as Field
                    }
                    l3_2.g0?.isAccessible = true
                    l3_2.h0?.isAccessible = true
                }
                // The recreate flag must be set before the update call, or the update has nothing
                // dirty to rebuild.
                l3_2.h0?.setBoolean(view, true)
                l3_2.g0?.invoke(view)
            } catch (t: Throwable) {
                l3_2.j0 = true
            }
        }

        @JvmStatic
        fun interpolateCurve(
            target: Float,
            sortedNormalizedInputs: FloatArray,
            sortedOutputs: FloatArray
        ): Float {
            // The curve is searched with |target| and the sign is put back at the end, so negative
            // targets mirror positive ones. Inputs must be ascending and non-empty, with at least
            // as many outputs.
            val x = abs(target)
            val offset = sign(target)

            when (val index = sortedNormalizedInputs.binarySearch(x)) {
                in sortedNormalizedInputs.indices -> {
                    // An exact match was found, use that.
                    return offset * sortedOutputs[index]
                }
                else -> {
                    // The binary search will return the index of the next largest input
                    // than the x that was searched for, if no match is found.
                    val insertionPoint = -(index + 1)
                    // Above the last input, the last point's output/input slope is extended.
                    // Target 4 gives (40 / 2) * 4 = 80. It multiplies by the signed target, so the
                    // sign is kept without offset.
                    if (insertionPoint - 1 >= sortedNormalizedInputs.size - 1) {
                        // The x value is above the last input value, so we can't interpolate, just
                        // scale the last mapped output.
                        return when (val lastValue = sortedNormalizedInputs[sortedNormalizedInputs.size - 1]) {
                            0f -> 0f
                            else -> (sortedOutputs[sortedNormalizedInputs.size - 1] / lastValue) * target
                        }
                    } else {
                        val (leftIn, rightIn, leftOut, rightOut) =
                            if (insertionPoint - 1 == -1) {
                                listOf(
                                    0f,
                                    sortedNormalizedInputs[0],
                                    0f,
                                    sortedOutputs[0]
                                )
                            } else {
                                listOf(
                                    sortedNormalizedInputs[insertionPoint - 1],
                                    sortedNormalizedInputs[insertionPoint],
                                    sortedOutputs[insertionPoint - 1],
                                    sortedOutputs[insertionPoint]
                                )
                            }

                        fun normalize(input: Float): Float {
                            // Equal neighbouring inputs would divide by zero, so they map to the
                            // left output. The result is clamped to 0..1.
                            return min(1f, max(0f, if (leftIn == rightIn) 0f else (input - leftIn) / (rightIn - leftIn)))
                        }

                        fun applyOffset(normalizedInput: Float): Float {
                            return leftOut + (rightOut - leftOut) * normalizedInput
                        }

                        return offset * applyOffset(normalize(x))
                    }
                }
            }
        }
    }

    /**
     * The five MIME types here must stay in step with supportsFormat. A null or unlisted type
     * throws.
     */
    override fun G(format: r_2): ld.a_2 {
        val mimeType = format.n
        if (mimeType != null) {
            when (mimeType) {
                "application/vnd.dvb.ait" -> return p6.b_2(0)
                "application/x-icy" -> return s6.a_2()
                "application/id3" -> return t6.j_2(null)
                "application/x-emsg" -> return p6.b_2(1)
                "application/x-scte35" -> return v6.c_2()
                else -> {}
            }
        }
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $mimeType")
    }

    /**
     * An output slot stays null when its definition is null or has no tracks. One track gives a
     * fixed selection, and several give an adaptive one.
     */
    override fun M(definitions: Array<c6.r_2?>): Array<t_2?> {
        val checkpoints = c6.b_2.n(definitions)
        val selections = arrayOfNulls<t_2>(definitions.size)
        for (index in definitions.indices) {
            val definition = definitions[index] ?: continue
            val tracks = definition.b
            if (tracks.isEmpty()) continue
            val group = definition.a
            val selection: c6.c_2
            if (tracks.size == 1) {
                selection = c6.u_2(tracks[0], definition.c, group)
            } else {
                // Checkpoints are indexed by position, so they line up with definitions.
                val checkpoint = checkpoints.get(index) as eh.r0
                selection = c6.b_2(group, tracks)
                if (25000L < 10000) {
                    p5.o_2.f(
                        "AdaptiveTrackSelection",
                        "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs"
                    )
                }
                eh.r0.C(checkpoint)
            }
            selections[index] = selection
        }
        return selections
    }

    fun getFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    fun getKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    override fun a() {}

    fun isEnabled(): Boolean {
        return false
    }

    override fun b(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    fun isAllCaps(): Boolean {
        return false
    }

    override fun c(): Boolean {
        return true
    }

    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo): InputConnection? {
        return connection
    }

    override fun e(sessionId: ByteArray): Map<String, String> {
        throw IllegalStateException()
    }

    override fun f(sessionId: ByteArray) {}

    fun setAllCaps(allCaps: Boolean) {}

    override fun g(scope: ByteArray, response: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    fun setEnabled(enabled: Boolean) {}

    @Throws(IOException::class)
    override fun h(configuration: y5.h_2): y5.j_2 {
        var codec: MediaCodec? = null
        // If configure or start fails, the codec is released before rethrowing, so no native codec
        // is left open.
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            codec.configure(configuration.b, configuration.d, configuration.e, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return a0_2(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    fun setHighlighted(highlighted: Boolean) {}

    override fun i(value: Long): Long {
        return value
    }

    fun setDimmed(dimmed: Boolean) {}

    override fun j(): x_2 {
        throw IllegalStateException()
    }

    fun setMaxElevation(maxElevation: Float, cardViewDelegate: l5_2) {
        val background = cardViewDelegate.e as v.a_2
        val cardView = cardViewDelegate.i as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The background is rebuilt only when elevation, compat padding or corner overlap changed.
        // Padding is refreshed on every call.
        if (maxElevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = maxElevation
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.b(null)
            background.invalidateSelf()
        }
        updatePadding(cardViewDelegate)
    }

    override fun k(response: ByteArray) {
        throw IllegalStateException()
    }

    fun updateTransformationMethod() {}

    fun supportsFormat(format: r_2): Boolean {
        val mimeType = format.n
        return "application/id3" == mimeType || "application/x-emsg" == mimeType || "application/x-scte35" == mimeType ||
            "application/x-icy" == mimeType || "application/vnd.dvb.ait" == mimeType
    }

    override fun m(
        scope: ByteArray,
        schemeDatas: List<*>?,
        keyType: Int,
        optionalParameters: HashMap<String, String>?
    ): w_2 {
        throw IllegalStateException()
    }

    override fun n(listener: zj.c_2?) {}

    override fun o() {}

    override fun p(): Int {
        return 1
    }

    fun updatePadding(cardViewDelegate: l5_2) {
        val cardView = cardViewDelegate.i as CardView
        // Without compat padding the card gets no extra inset at all.
        if (!cardView.useCompatPadding) {
            cardViewDelegate.q(0, 0, 0, 0)
            return
        }
        val background = cardViewDelegate.e as v.a_2
        val elevation = background.e
        val radius = background.a
        // Insets are rounded up, so the shadow is never clipped by a fractional pixel.
        val horizontalPadding = Math.ceil(v.b_2.a(elevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        val verticalPadding = Math.ceil(v.b_2.b(elevation, radius, cardView.preventCornerOverlap).toDouble()).toInt()
        cardViewDelegate.q(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    override fun q(messageType: Int, message: Any?) {}

    fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    override fun r(formatHolder: z8.c_2, buffer: s5.h_2, readFlags: Int): Int {
        buffer.e = 4
        return -4
    }

    override fun t() {}

    override fun u(positionUs: Long): Int {
        return 0
    }

    override fun v(sessionId: ByteArray): s5.b_2 {
        throw IllegalStateException()
    }

    override fun w(mimeType: String, sessionId: ByteArray): Boolean {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun x(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }
}
