package app.common

import analytics.AnalyticsInstance
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.util.Log
import android.util.TypedValue
import android.view.inputmethod.InputConnection
import compat.BundleHelpers
import app.model.Course
import app.model.Lesson
import hydration.entity.DailyHistoryEntity
import fasting.FastingPlan
import fasting.FastingState
import fasting.FastingStatus
import hydration.model.DailyHistory
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import java.security.MessageDigest
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Collections
import java.util.UUID
import json.JsonObject
import app.recipes.MeasuredValue
import org.xmlpull.v1.XmlPullParserException
import app.recipe2.MeasureUnit
import app.recipe2.Recipe
import app.util2.UiHelpers
import utils.HiltViewModelUtils
import kotlin.math.roundToInt

/**
 * Library roles that R8 merged into SharedHelpers (Navigation, Lifecycle, SQLite, Paging, Compose,
 * emoji2, Glide, Coil, Media3, ProfileInstaller, Play Billing, Amplitude and Facebook code). The
 * libraries serve them, so this file stays out of the build as their duplicate.
 */
class SharedHelpersLibraryRoles : a7.g_2, i5.b_2, b8.e_2, hr.c0_2, dd.q0, nn.a_2, lf.f_2, m9.m_2, n9.g_2,
    ob.j_2, mi.a_2, q7.k4_2, u7.d_2, ub.b_2, vb.u_2 {
    // The values read here are not kept.
    constructor(json: JsonObject, kind: Int) {
        // Kind 25 reads the time range; every other kind reads the payment counts.
        if (kind != 25) {
            json.getInt("commitmentPaymentsCount")
            json.optInt(0, "subsequentCommitmentPaymentsCount")
            return
        }
        json.getLong("startTimeMillis")
        json.getLong("endTimeMillis")
    }

    companion object {
        @JvmStatic
        fun getNamedInstance(instanceName: String): AnalyticsInstance {
            // The lock makes lookup and insert one step, so two threads asking for the same name
            // get the same instance.
            synchronized(AnalyticsInstance.lock) {
                var instance = AnalyticsInstance.instances[instanceName]
                if (instance == null) {
                    instance = AnalyticsInstance()
                    AnalyticsInstance.instances[instanceName] = instance
                }
                return instance as AnalyticsInstance
            }
        }

        @JvmStatic
        fun getOrCreateDatabase(
            refHolder: n90.b0_2,
            sqLiteDatabase: SQLiteDatabase
        ): c8.b_2 {
            val existing = refHolder.e as c8.b_2?
            if (existing != null) {
                // The cached wrapper is reused only for the same database; any other database
                // replaces the cache.
                if (existing.d == sqLiteDatabase) {
                    return existing
                }
            }

            val wrapper = c8.b_2(sqLiteDatabase)
            refHolder.e = wrapper
            return wrapper
        }

        // Deletes text around a collapsed cursor, but only when getSpans finds at least one
        // y4.c0_2 span in the range. The range is then widened to cover every such span whole. A
        // selection, a negative length, a broken surrogate pair or no span returns false and
        // leaves the text unchanged.
        @JvmStatic
        fun deleteSurroundingText(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            val instanceLock = y4.l_2.j
            if (editable == null || connection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var deleteStart: Int
            var deleteEnd: Int
            // In code-point mode a surrogate pair counts as one unit, so deleting 1 before a
            // cursor that sits after an emoji removes both of its chars.
            if (inCodePoints) {
                // Walks back over whole code points; -1 marks an invalid range or a broken surrogate pair.
                var remainingBefore = Math.max(beforeLength, 0)
                deleteStart = selectionStart
                if (deleteStart < 0 || editable.length < deleteStart || remainingBefore < 0) {
                    deleteStart = -1
                } else {
                    var waitingForHighSurrogate = false
                    while (remainingBefore != 0) {
                        deleteStart--
                        if (deleteStart < 0) {
                            // Running past the start while a low surrogate is still unpaired is a
                            // broken pair. Otherwise, when fewer code points exist than were asked
                            // for, the deletion stops at index 0.
                            deleteStart = if (waitingForHighSurrogate) -1 else 0
                            break
                        }
                        val c = editable[deleteStart]
                        if (waitingForHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                deleteStart = -1
                                break
                            }
                            remainingBefore--
                            waitingForHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            deleteStart = -1
                            break
                        } else {
                            waitingForHighSurrogate = true
                        }
                    }
                }

                // Walks forward over whole code points in the same way.
                var remainingAfter = Math.max(afterLength, 0)
                val textLength = editable.length
                deleteEnd = selectionEnd
                if (deleteEnd < 0 || textLength < deleteEnd || remainingAfter < 0) {
                    deleteEnd = -1
                } else {
                    var waitingForLowSurrogate = false
                    while (remainingAfter != 0) {
                        if (deleteEnd >= textLength) {
                            deleteEnd = if (waitingForLowSurrogate) -1 else textLength
                            break
                        }
                        val c = editable[deleteEnd]
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                deleteEnd = -1
                                break
                            }
                            remainingAfter--
                            deleteEnd++
                            waitingForLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            deleteEnd++
                        } else if (Character.isLowSurrogate(c)) {
                            // A low surrogate with no high surrogate before it is unpaired, so the
                            // deletion is aborted.
                            deleteEnd = -1
                            break
                        } else {
                            deleteEnd++
                            waitingForLowSurrogate = true
                        }
                    }
                }
                if (deleteStart == -1 || deleteEnd == -1) {
                    return false
                }
            } else {
                // Char mode only clamps the range to the text bounds; it does no surrogate check.
                deleteStart = Math.max(selectionStart - beforeLength, 0)
                deleteEnd = Math.min(selectionEnd + afterLength, editable.length)
            }
            val spans = editable.getSpans(deleteStart, deleteEnd, y4.c0_2::class.java)
            if (spans != null && spans.size > 0) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // The range only grows here, so a span that starts before the cursor is
                    // removed in full.
                    deleteStart = Math.min(spanStart, deleteStart)
                    deleteEnd = Math.max(spanEnd, deleteEnd)
                }
                val from = Math.max(deleteStart, 0)
                val to = Math.min(deleteEnd, editable.length)
                // The batch edit brackets the delete so the connection sees it as a single change.
                connection.beginBatchEdit()
                editable.delete(from, to)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        @JvmStatic
        fun initLifecycleDispatcher(activity: Activity) {
            // The callbacks are registered only on API 29 and up, while the fragment is added on
            // every version.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(androidx.lifecycle.k1_2())
            }
            val manager = activity.fragmentManager
            // The tag check keeps a second call from adding another report fragment.
            // executePendingTransactions attaches the fragment before returning, so the next check
            // finds it.
            if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                manager.beginTransaction()
                    .add(androidx.lifecycle.ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                manager.executePendingTransactions()
            }
        }

        @JvmStatic
        fun createLinearGradient(
            colorStops: Array<out Pair<Float, androidx.compose.ui.graphics.Color>>,
            start: Long,
            end: Long,
            tileMode: Int
        ): o1.a0_2 {
            // Colors and stops are filled in the same order, so stop i belongs to color i.
            val colors = ArrayList<androidx.compose.ui.graphics.Color>(colorStops.size)
            for (index in colorStops.indices) {
                colors.add(colorStops[index].second)
            }
            val stops = ArrayList<Float>(colorStops.size)
            for (index in colorStops.indices) {
                stops.add(colorStops[index].first.toFloat())
            }
            return o1.a0_2(colors, stops, start, end, tileMode)
        }

        @JvmStatic
        fun createRadialGradient(colorStops: Array<out Pair<Float, androidx.compose.ui.graphics.Color>>, center: Long): o1.p0_2 {
            val colors = ArrayList<androidx.compose.ui.graphics.Color>(colorStops.size)
            for (index in colorStops.indices) {
                colors.add(colorStops[index].second)
            }
            val stops = ArrayList<Float>(colorStops.size)
            for (index in colorStops.indices) {
                stops.add(colorStops[index].first.toFloat())
            }
            return o1.p0_2(center, colors, stops)
        }

        @JvmStatic
        fun createColorFilter(color: Long, blendMode: Int): androidx.compose.ui.graphics.ColorFilter {
            return androidx.compose.ui.graphics.ColorFilter(
                color, blendMode, if (Build.VERSION.SDK_INT >= 29) {
                    o1.l_2.a.a(color, blendMode)
                } else {
                    PorterDuffColorFilter(
                        androidx.compose.ui.graphics.a_2.v(color),
                        androidx.compose.ui.graphics.a_2.y(blendMode)
                    )
                }
            )
        }

        // Bit 2 of defaultsMask selects the default start, bit 4 the default end.
        @JvmStatic
        fun createGradientWithDefaults(
            colors: List<androidx.compose.ui.graphics.Color>,
            startY: Float,
            endY: Float,
            defaultsMask: Int
        ): o1.a0_2 {
            // Bit 4 gives an end of Float.POSITIVE_INFINITY and bit 2 a start of 0, so a mask of 6
            // uses both defaults.
            val resolvedEndY = if (defaultsMask and 4 != 0) Float.POSITIVE_INFINITY else endY
            val start = HiltViewModelUtils.offset(0f, if (defaultsMask and 2 != 0) 0f else startY)
            val end = HiltViewModelUtils.offset(0f, resolvedEndY)
            return o1.a0_2(colors, null, start, end, 0)
        }

        @JvmStatic
        fun createGradientFromPairs(pairs: Array<out Pair<Float, androidx.compose.ui.graphics.Color>>): o1.a0_2 {
            // The gradient runs from offset (0, 0) to an infinite y, with tile mode 0.
            return createLinearGradient(
                pairs.copyOf(),
                HiltViewModelUtils.offset(0f, 0f),
                HiltViewModelUtils.offset(0f, Float.POSITIVE_INFINITY), 0
            )
        }

        @JvmStatic
        fun createRefreshResult(
            pages: List<Any?>,
            placeholdersBefore: Int,
            placeholdersAfter: Int,
            sourceLoadStates: q7.v0_2,
            loadLoadStates: q7.v0_2?
        ): q7.f1_2 {
            return q7.f1_2(
                q7.w0_2.REFRESH,
                pages,
                placeholdersBefore,
                placeholdersAfter,
                sourceLoadStates,
                loadLoadStates
            )
        }

        @JvmStatic
        fun isLayoutDebugEnabled(): Boolean {
            return try {
                // The reflected method is looked up once and cached in static fields. Any failure,
                // or a non-Boolean result, reports false.
                if (e2.x_2.i1 == null) {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    e2.x_2.i1 = systemProperties
                    e2.x_2.j1_3 = systemProperties.getDeclaredMethod(
                        "getBoolean",
                        String::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                }
                (e2.x_2.j1_3?.invoke(null, "debug.layout", false) as? Boolean) ?: false
            } catch (ignored: Exception) {
                false // Fallback if reflection fails
            }
        }

        @JvmStatic
        fun applyLayoutListener(writer: w0.r2_2, list: List<w0.d_2>, listener: w0.y1_2?) {
            if (list.isNotEmpty()) {
                val size = list.size
                for (anchorIndex in 0 until size) {
                    val groupIndex = writer.c(list[anchorIndex])
                    val slotStart = writer.G(writer.b, writer.o(groupIndex))
                    val slot = if (slotStart < writer.f(writer.b, writer.o(groupIndex + 1))) {
                        writer.c[writer.g(slotStart)]
                    } else {
                        androidx.compose.runtime.Composer.Empty
                    }
                    val scope = if (slot is androidx.compose.runtime.ScopeUpdateScope) slot else null
                    // A null listener is assigned as well, which replaces any earlier one.
                    scope?.b = listener
                }
            }
        }

        @JvmStatic
        fun createDarkModeConfig(
            lightModeResId: Int,
            darkModeResId: Int
        ): e.n0_2 {
            return e.n0_2(lightModeResId, darkModeResId, e.m0_2.e)
        }

        @JvmStatic
        fun createConfig(context: Context): b8.d_2 {
            return b8.d_2(context)
        }
    }

    override fun a(level: Int) = Unit

    override fun b(key: m9.c_2): m9.d_2? = null

    override fun c() = Unit

    override fun d() = Unit

    override fun e(input: g6.r_2): Long = -1L

    override fun f(first: String?, second: String?): String? = null

    override fun g(keyBytes: ByteArray, value: Any?, digest: MessageDigest) = Unit

    override fun h(): g6.c0_2 = g6.w_2(-9223372036854775807L)

    override fun i(error: kc.q_2) {
        Log.e(kc.n0_2.H, "Got unexpected exception: $error")
    }

    override fun j(): Boolean = true

    override fun k(key: m9.c_2, bitmap: Bitmap, map: Map<*, *>, size: Int) = Unit

    override fun l(configuration: b8.d_2): b8.f_2 =
        c8.h_2(
            configuration.a,
            configuration.b,
            configuration.c,
            configuration.d,
            configuration.e
        )

    override fun n(viewportHint: q7.o4_2) = Unit

    override fun o() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun p(throwable: Throwable) {
        // The throwable is logged only when the tag allows ERROR.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable)
        }
    }

    override fun q(resultCode: Int, cause: Any?) {
        val message: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log at error level with the cause, which must then be a Throwable or
        // null. Codes not listed log an empty message.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, cause as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    override fun r(jsonObject: JsonObject?) {
        val id = jsonObject?.optString("id", "")
        // Only a null object skips the profile. Missing name fields become empty strings, and a
        // missing picture leaves the picture Uri null.
        if (jsonObject == null || id == null) {
            Log.w(kc.n0_2.H, "No user ID returned on Me request")
            return
        }
        val linkUriString = jsonObject.optString("link", "")
        val pictureUriString = jsonObject.optString("profile_picture", null)

        val profile = kc.n0_2(
            id,
            jsonObject.optString("first_name", ""),
            jsonObject.optString("middle_name", ""),
            jsonObject.optString("last_name", ""),
            jsonObject.optString("name", ""),
            linkUriString?.let { Uri.parse(linkUriString) },
            pictureUriString?.let { Uri.parse(pictureUriString) })
        kc.p0_2.d.x().a(profile, true)
    }

    override fun s(factory: vb.a0_2): vb.t_2 {
        return vb.e_2(0, n90.d0_2(21, this))
    }

    override fun shutdown() = Unit

    override fun t(position: Long) = Unit
}
