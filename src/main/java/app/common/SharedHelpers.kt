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

class SharedHelpers : a7.g_2, i5.b_2, b8.e_2, hr.c0_2, dd.q0, nn.a_2, lf.f_2, m9.m_2, n9.g_2,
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

    constructor()

    companion object {

        @JvmField
        var instance: SharedHelpers? = null

        @JvmStatic
        fun resolveNavArgType(
            value: TypedValue,
            navType: n7.n0_2?,
            expectedNavType: n7.h0_2,
            argType: String?,
            foundType: String
        ): n7.n0_2 {
            // With no declared type, the expected type is used. A declared type that differs is
            // rejected, and the raw value goes into the message.
            if (navType == null || navType === expectedNavType) {
                return navType ?: expectedNavType
            }
            throw XmlPullParserException("Type is $argType but found $foundType: ${value.data}")
        }

        @JvmStatic
        fun createSavedStateHolder(owner: a8.g_2): a8.f_2 {
            return a8.f_2(owner)
        }

        @JvmStatic
        fun createNavBackStackEntry(
            context: Context?,
            destination: n7.y_2,
            bundle: Bundle?,
            hostLifecycleState: androidx.lifecycle.Lifecycle.State,
            owner: n7.q_2?
        ): n7.k_2 {
            // A fresh random id on every call keeps each entry distinct, even for the same
            // destination and arguments.
            return n7.k_2(
                context,
                destination,
                bundle,
                hostLifecycleState,
                owner,
                UUID.randomUUID().toString(),
                null
            )
        }

        @JvmStatic
        fun courseArgs(course: Course): Bundle = androidx.core.os.bundleOf("arg_course" to course)

        @JvmStatic
        fun lessonArgs(lesson: Lesson, courseId: String, moduleId: String): Bundle =
            androidx.core.os.bundleOf(
                "arg_lesson" to lesson,
                "arg_course_id" to courseId,
                "arg_module_id" to moduleId
            )

        @JvmStatic
        fun fastingArgs(id: String): Bundle = androidx.core.os.bundleOf("arg_fasting_id" to id)

        @JvmStatic
        fun eatingWindowArgs(eatingStartTime: LocalTime, eatingEndTime: LocalTime, loadScreenEventName: String): Bundle =
            androidx.core.os.bundleOf(
                "arg_eating_start_start" to eatingStartTime,
                "arg_eating_end_time" to eatingEndTime,
                "arg_load_screen_event_name" to loadScreenEventName
            )

        @JvmStatic
        fun determinant(a: Float, b: Float, c: Float, d: Float): Float {
            return a * d - b * c
        }

        @JvmStatic
        fun matchesWithOptionalParens(current: String, s: String?): Boolean {
            if (current == s) {
                return true
            }
            if (current.isEmpty()) {
                return false
            }
            var nestLevel = 0
            var nestCount = 0
            while (nestCount < current.length) {
                val char = current[nestCount]
                var isFirstIteration = nestCount++ == 0
                if (isFirstIteration && char != '(') {
                    return false
                }
                if (char == '(') {
                    nestLevel++
                } else if (char == ')') {
                    --nestLevel
                    // The closing parenthesis that brings the level back to 0 must be the last
                    // character, so the first and last characters form the single outer pair.
                    isFirstIteration = nestLevel == 0
                    if (isFirstIteration && nestCount != current.length) {
                        return false
                    }
                }
            }
            // An unbalanced string such as "((a)" leaves the level above 0 and never matches.
            if (nestLevel == 0) {
                val currentNoParens = current.substring(1, current.length - 1)

                return currentNoParens.trim().toString() == s
            }
            return false
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: androidx.lifecycle.Lifecycle.Event) {
            // The event is forwarded only when both type checks pass; otherwise the call does
            // nothing.
            if (activity is androidx.lifecycle.LifecycleOwner) {
                val lifecycleRegistry = (activity as androidx.lifecycle.LifecycleOwner).lifecycle
                if (lifecycleRegistry is androidx.lifecycle.LifecycleRegistry) {
                    lifecycleRegistry.f(event)
                }
            }
        }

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
        fun getActivityLabel(activity: Activity): String? {
            val packageManager: PackageManager = activity.packageManager ?: return null
            val activityInfo: ActivityInfo? =
                packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            // The label falls back to the activity's class name when none loads.
            return activityInfo?.loadLabel(packageManager)?.toString() ?: activityInfo?.name
        }

        @JvmStatic
        fun getRecipeAnalyticsMap(thisRef: d5.b0_2, property: kotlin.reflect.KProperty<*>): Map<String, Any?> {
            val arguments: Bundle? = thisRef.A
            val recipe = if (arguments != null)
                BundleHelpers.getParcelableCompat(arguments, "arg_recipe", Recipe::class.java) as Recipe?
            else null
            val mealType = thisRef.A?.getString("arg_meal_type")
            // Without a recipe the map is empty. A missing meal type is sent as an empty string,
            // and cooking time is sent in minutes.
            return if (recipe != null) mapOf(
                "recipe_id" to recipe.id,
                "recipe_name" to recipe.name,
                "cooking_time" to recipe.cookingTime.toMinutes(),
                "cooking_level" to recipe.cookingLevel,
                "meal_type" to (mealType ?: ""),
                "is_saved" to recipe.isSaved
            ) else emptyMap()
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
                    .add(androidx.lifecycle.l1_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                manager.executePendingTransactions()
            }
        }

        @JvmStatic
        fun createFastingState(plan: FastingPlan, fastStartTime: LocalDateTime?): FastingState {
            val fastEndTime: LocalDateTime? =
                fastStartTime?.plus(Duration.ofHours(plan.fastingWindow.toLong()))

            val fastingState: FastingStatus = fastEndTime?.let {
                // With a start time, the state comes only from the computed end. A 16-hour window
                // started at 08:00 ends at 00:00 the next day and stays FAST_STARTED until then.
                // The eating window is checked only when no fast has started.
                if (fastEndTime.compareTo(LocalDateTime.now()) > 0) FastingStatus.FAST_STARTED else FastingStatus.FAST_COMPLETED
            } ?: (run {
                val eatingStartTime = plan.eatingStartTime
                val eatingEndTime = plan.eatingEndTime
                val currentTime = LocalTime.now()
                // A start later than the end means the eating window spans midnight: with 20:00 to
                // 08:00, both 23:00 and 07:00 count as eating. Both bounds are exclusive, and
                // equal bounds never count as eating.
                val isEating = if (eatingStartTime.compareTo(eatingEndTime) > 0) {
                    currentTime.compareTo(eatingStartTime) > 0 || currentTime.compareTo(eatingEndTime) < 0
                } else {
                    currentTime.compareTo(eatingStartTime) > 0 && currentTime.compareTo(eatingEndTime) < 0
                }
                if (isEating) FastingStatus.EATING else FastingStatus.READY_TO_FAST
            })
            // This is the time elapsed since the fast started; it is null when no fast has
            // started.
            val fastingTime = fastStartTime?.let {
                Duration.ofMillis(
                    System.currentTimeMillis() - with(UiHelpers) { it.toUtc() }.toInstant().toEpochMilli()
                )
            }
            return FastingState(fastingState, plan, fastingTime, fastStartTime, fastEndTime)
        }

        @JvmStatic
        fun isPunctuationCodePoint(codePoint: Int): Boolean {
            return when (Character.getType(codePoint)) {
                // These are Character's dash, start, end, connector, other, initial-quote and
                // final-quote punctuation types.
                20, 21, 22, 23, 24, 29, 30 -> true
                else -> false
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
        fun mapToDomainModel(from: DailyHistoryEntity, caloriesBurned: Int): DailyHistory {
            return DailyHistory(
                from.entryId,
                from.date,
                from.time,
                HydrationCategory.findByApiKey(from.liquidCategoryId),
                HydrationSubtype.findByApiKeyPrefix(from.liquidTypeCategoryId),
                from.totalVolumeMl,
                from.totalVolumeOz,
                from.hydrationVolumeOz,
                from.hydrationVolumeMl,
                from.isSynchronized,
                caloriesBurned
            )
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
        fun triangleArea(points: FloatArray): Float {
            // This is the shoelace formula over (x0, y0, x1, y1, x2, y2), and it needs at least
            // six entries. The sign depends on winding order, so it is dropped. (0,0), (4,0),
            // (0,3) gives 6.
            val area = (points[2] * points[5] + (points[1] * points[4] + points[0] * points[3]) -
                    points[3] * points[4] - points[1] * points[2] - points[0] * points[5]) * 0.5f
            return if (area < 0f) -area else area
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

    fun getProviderInfo(info: ResolveInfo): ProviderInfo = throw IllegalStateException(
        "Unable to get provider info prior to API 19"
    )

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(manager: PackageManager, packageName: String): Array<Signature>? =
        manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    fun isSpanLocked(spannable: Spannable): Boolean = false

    fun queryIntentActivities(manager: PackageManager, intent: Intent): List<ResolveInfo> = Collections
        .emptyList<ResolveInfo>()

    fun toCupMeasure(d: Double): MeasuredValue {
        // Below a quarter cup the amount is restated in tablespoons at 16 per cup, so 0.2 cup
        // becomes 3.2 tbsp.
        return if (d < 0.25) {
            toTablespoonMeasure(d * 16)
        } else MeasuredValue((d / 0.25).roundToInt() * 0.25, MeasureUnit.CUP)
    }

    fun toTablespoonMeasure(d: Double): MeasuredValue {
        // Below 1 tbsp the amount is restated in teaspoons at 3 per tablespoon.
        return if (d < 1.0) {
            toTeaspoonMeasure(d * 3)
        } else if (d > 3.5) {
            // The 0.25 floor stops values just over 3.5 tablespoons from bouncing between cups and
            // tablespoons forever. For example, 3.8 tbsp is 0.2375 cup, which would go straight
            // back to tablespoons, so it becomes 0.25 cup instead.
            toCupMeasure(if (d / 16 < 0.25) 0.25 else d / 16)
        } else MeasuredValue((d / 0.5).roundToInt() * 0.5, MeasureUnit.TBSP)
    }

    fun toTeaspoonMeasure(d: Double): MeasuredValue {
        // Amounts under half a teaspoon are reported as to taste, with a quantity of 0.
        return if (d < 0.5) {
            MeasuredValue(0.0, MeasureUnit.TO_TASTE)
        } else if (d > 2.5) {
            // The 1.0 floor stops the same loop with teaspoons. For example, 2.8 tsp is about 0.93
            // tbsp, which would return to teaspoons, so it is raised to 1 tbsp.
            toTablespoonMeasure(if (d / 3 < 1.0) 1.0 else d / 3)
        } else MeasuredValue((d / 0.5).roundToInt() * 0.5, MeasureUnit.TSP)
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

    /**
     * thisRef must be a d5.b0_2, or the cast throws.
     */
    override fun m(thisRef: Any?, property: kotlin.reflect.KProperty<*>): Any? = getRecipeAnalyticsMap(thisRef as d5.b0_2, property)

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
