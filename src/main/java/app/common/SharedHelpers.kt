/*
 * Collects unrelated helpers. They build navigation arguments and back-stack entries, fill
 * argument bundles, do small geometry and string checks, derive a fasting state from the clock,
 * map hydration history entities, and round recipe ingredient amounts. The companion functions
 * work only on their parameters and the current time. The instance side does two things. As a
 * read-only property delegate, getValue turns a fragment's recipe arguments into an analytics map.
 * Calling the instance rounds an ingredient by passing it through the mutually recursive cup,
 * tablespoon and teaspoon converters.
 */
package app.common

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
import app.recipes.UnitsValue
import org.xmlpull.v1.XmlPullParserException
import app.recipe2.MeasureUnit
import app.recipe2.Ingredient
import units.UnitSystem
import app.recipe2.Recipe
import app.pedometer.util.toUtc
import kotlin.math.roundToInt

/**
 * Implementing ReadOnlyProperty lets an instance serve as a `by` delegate, so reading the
 * delegated property yields the analytics map built by getRecipeAnalyticsMap.
 */
class SharedHelpers : kotlin.properties.ReadOnlyProperty<Any?, Any?> {

    constructor()

    companion object {

        @JvmField
        var instance: SharedHelpers? = null

        @JvmStatic
        fun resolveNavArgType(
            value: TypedValue,
            navType: androidx.navigation.NavType<*>?,
            expectedNavType: androidx.navigation.NavType<*>,
            argType: String?,
            foundType: String
        ): androidx.navigation.NavType<*> {
            // A missing navType falls back to the expected one, and the identical type passes
            // through. Any other type is a mismatch and throws with the raw TypedValue data in the
            // message.
            if (navType == null || navType === expectedNavType) {
                return navType ?: expectedNavType
            }
            throw XmlPullParserException("Type is $argType but found $foundType: ${value.data}")
        }

        @JvmStatic
        fun createSavedStateHolder(owner: androidx.savedstate.SavedStateRegistryOwner): androidx.savedstate.SavedStateRegistryController {
            return androidx.savedstate.SavedStateRegistryController.create(owner)
        }

        @JvmStatic
        fun createNavBackStackEntry(
            context: Context?,
            destination: androidx.navigation.NavDestination,
            bundle: Bundle?,
            hostLifecycleState: androidx.lifecycle.Lifecycle.State,
            owner: androidx.navigation.NavViewModelStoreProvider?
        ): androidx.navigation.NavBackStackEntry {
            // Every entry gets a fresh random UUID as its id, so two calls for the same
            // destination never share an id. The trailing null means no saved state is restored.
            return androidx.navigation.NavBackStackEntry.create(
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
            // This is the 2×2 determinant of rows (a, b) and (c, d). For example, a=2, b=1, c=3,
            // d=4 gives 8−3 = 5.
            return a * d - b * c
        }

        @JvmStatic
        fun matchesWithOptionalParens(current: String, s: String?): Boolean {
            // The loop below accepts current only if one pair of parentheses wraps the whole
            // string. The first character must be '(' and the depth must first return to zero at
            // the last character; only then is that one outer pair stripped and the rest trimmed
            // for comparison.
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
                // nestCount is advanced inside this test, so from here on it is the index just
                // past char.
                var isFirstIteration = nestCount++ == 0
                if (isFirstIteration && char != '(') {
                    return false
                }
                if (char == '(') {
                    nestLevel++
                } else if (char == ')') {
                    --nestLevel
                    isFirstIteration = nestLevel == 0
                    // For "(a)(b)" the depth reaches zero at the first ')' with nestCount 3 of 6,
                    // so the string is rejected rather than treated as wrapped.
                    if (isFirstIteration && nestCount != current.length) {
                        return false
                    }
                }
            }
            // A non-zero depth means unbalanced input, such as "(a", which yields false. Only one
            // layer is removed: "((a))" against "a" compares "(a)" and fails.
            if (nestLevel == 0) {
                val currentNoParens = current.substring(1, current.length - 1)

                return currentNoParens.trim().toString() == s
            }
            return false
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: androidx.lifecycle.Lifecycle.Event) {
            // The event is forwarded only when the activity's lifecycle is a LifecycleRegistry;
            // any other lifecycle implementation is left untouched.
            if (activity is androidx.lifecycle.LifecycleOwner) {
                val lifecycleRegistry = (activity as androidx.lifecycle.LifecycleOwner).lifecycle
                if (lifecycleRegistry is androidx.lifecycle.LifecycleRegistry) {
                    lifecycleRegistry.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun getActivityLabel(activity: Activity): String? {
            val packageManager: PackageManager = activity.packageManager ?: return null
            // getActivityInfo throws NameNotFoundException for an unknown component. The class
            // name in activityInfo.name is used only when no label text comes back.
            val activityInfo: ActivityInfo? =
                packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            return activityInfo?.loadLabel(packageManager)?.toString() ?: activityInfo?.name
        }

        @JvmStatic
        fun getRecipeAnalyticsMap(thisRef: androidx.fragment.app.Fragment, property: kotlin.reflect.KProperty<*>): Map<String, Any?> {
            val arguments: Bundle? = thisRef.arguments
            // If the fragment has no arguments or no parcelable recipe, the result is an empty
            // map. A missing meal type becomes an empty string instead.
            val recipe = if (arguments != null)
                androidx.core.os.BundleCompat.getParcelable(arguments, "arg_recipe", Recipe::class.java)
            else null
            val mealType = thisRef.arguments?.getString("arg_meal_type")
            return if (recipe != null) mapOf(
                "recipe_id" to recipe.id,
                "recipe_name" to recipe.title,
                "cooking_time" to recipe.cookingTime.toMinutes(),
                "cooking_level" to recipe.cookingLevel,
                "meal_type" to (mealType ?: ""),
                "is_saved" to recipe.isSaved
            ) else emptyMap()
        }

        @JvmStatic
        fun createFastingState(plan: FastingPlan, fastStartTime: LocalDateTime?): FastingState {
            // With plan.fastingWindow = 16 and a start at 20:00, the fast ends at 12:00 the next
            // day. It reports FAST_STARTED until then and FAST_COMPLETED afterwards.
            val fastEndTime: LocalDateTime? =
                fastStartTime?.plus(Duration.ofHours(plan.fastingWindow.toLong()))

            val fastingState: FastingStatus = fastEndTime?.let {
                if (fastEndTime.compareTo(LocalDateTime.now()) > 0) FastingStatus.FAST_STARTED else FastingStatus.FAST_COMPLETED
            } ?: (run {
                val eatingStartTime = plan.eatingStartTime
                val eatingEndTime = plan.eatingEndTime
                val currentTime = LocalTime.now()
                // A start later than the end means the eating window crosses midnight. For
                // example, with 20:00–04:00, the time 23:00 counts as eating through the first
                // test. Both bounds are exclusive, so exactly 20:00 is READY_TO_FAST.
                val isEating = if (eatingStartTime.compareTo(eatingEndTime) > 0) {
                    currentTime.compareTo(eatingStartTime) > 0 || currentTime.compareTo(eatingEndTime) < 0
                } else {
                    currentTime.compareTo(eatingStartTime) > 0 && currentTime.compareTo(eatingEndTime) < 0
                }
                if (isEating) FastingStatus.EATING else FastingStatus.READY_TO_FAST
            })
            val fastingTime = fastStartTime?.let {
                // The elapsed time is the wall-clock millis minus the start after toUtc and
                // reading it as a UTC instant. A start later than now gives a negative duration.
                Duration.ofMillis(
                    System.currentTimeMillis() - it.toUtc().toInstant(java.time.ZoneOffset.UTC).toEpochMilli()
                )
            }
            return FastingState(fastingState, plan, fastingTime, fastStartTime, fastEndTime)
        }

        @JvmStatic
        fun isPunctuationCodePoint(codePoint: Int): Boolean {
            // True only for the seven Character.getType category codes listed. Every other code
            // point, including unassigned ones, is false.
            return when (Character.getType(codePoint)) {
                20, 21, 22, 23, 24, 29, 30 -> true
                else -> false
            }
        }

        @JvmStatic
        fun mapToDomainModel(from: DailyHistoryEntity, caloriesBurned: Int): DailyHistory {
            // Both hydration lookups go through the companion finders by API key; caloriesBurned
            // is not in the entity and comes from the caller.
            return DailyHistory(
                from.id,
                from.date,
                from.time,
                HydrationCategory.Companion.findByApiKey(from.liquidCategoryId),
                HydrationSubtype.Companion.findByApiKeyPrefix(from.liquidTypeCategoryId),
                from.totalVolumeMilliliters,
                from.totalVolumeOunces,
                from.hydrationVolumeOunces,
                from.hydrationVolumeMilliliters,
                from.isSynchronized,
                caloriesBurned
            )
        }

        @JvmStatic
        fun triangleArea(points: FloatArray): Float {
            // This is the shoelace formula for points laid out as x0, y0, x1, y1, x2, y2; the
            // array needs at least six entries. For (0,0), (4,0), (0,3), only x1·y2 = 12 is
            // non-zero, giving 6.
            val area = (points[2] * points[5] + (points[1] * points[4] + points[0] * points[3]) -
                    points[3] * points[4] - points[1] * points[2] - points[0] * points[5]) * 0.5f
            // The sign only reflects vertex order, clockwise or not, so it is dropped.
            return if (area < 0f) -area else area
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

    /**
     * The recipe ingredients' rounding (RecipeDetailsViewModel's RoundRecipeIngredientsInteractor): a scaled
     * amount in cups or spoons goes to the measure that reads best (toCupMeasure and the spoon ones below), other
     * measures keep theirs, counts to halves and grams/millilitres to whole numbers. The tree shows no conversion
     * between unit systems for the amounts, so [units] changes none.
     */
    operator fun invoke(ingredient: Ingredient, units: UnitSystem): Ingredient {
        // Counts round to the nearest half, so 2.3 → 4.6 → 5 → 2.5. Grams and millilitres round to
        // whole numbers, so 12.6 → 13. Any other measure keeps its amount.
        val rounded = when (ingredient.measure) {
            MeasureUnit.CUP -> toCupMeasure(ingredient.quantity)
            MeasureUnit.TBSP -> toTablespoonMeasure(ingredient.quantity)
            MeasureUnit.TSP -> toTeaspoonMeasure(ingredient.quantity)
            MeasureUnit.COUNT -> UnitsValue((ingredient.quantity / 0.5).roundToInt() * 0.5, MeasureUnit.COUNT)
            MeasureUnit.GRAM, MeasureUnit.ML -> UnitsValue(ingredient.quantity.roundToInt().toDouble(), ingredient.measure)
            else -> UnitsValue(ingredient.quantity, ingredient.measure)
        }
        // A measure that changed (cups to spoons, spoons to taste) also changes the name shown with the amount.
        val measureName = if (rounded.measure == ingredient.measure) ingredient.measureName else rounded.measure.apiKey
        // copy keeps every other ingredient field as it was.
        return ingredient.copy(quantity = rounded.value, measure = rounded.measure, measureName = measureName)
    }

    /**
     * Below a quarter cup, the amount becomes tablespoons at 16 per cup; otherwise it rounds to
     * quarters. For example, 0.3 → 1.2 → 1 → 0.25 cup, and 0.2 cup → 3.2 tbsp → 3.0 tbsp.
     */
    fun toCupMeasure(d: Double): UnitsValue {
        return if (d < 0.25) {
            toTablespoonMeasure(d * 16)
        } else UnitsValue((d / 0.25).roundToInt() * 0.25, MeasureUnit.CUP)
    }

    /**
     * Below 1, the amount becomes teaspoons at 3 per tablespoon. Above 3.5, it goes to cups,
     * clamped to at least 0.25 so the cup branch never sends it back. For example, 4 tbsp gives
     * 0.25 cup.
     */
    fun toTablespoonMeasure(d: Double): UnitsValue {
        return if (d < 1.0) {
            toTeaspoonMeasure(d * 3)
        } else if (d > 3.5) {
            toCupMeasure(if (d / 16 < 0.25) 0.25 else d / 16)
        } else UnitsValue((d / 0.5).roundToInt() * 0.5, MeasureUnit.TBSP)
    }

    /**
     * Less than half a teaspoon becomes TO_TASTE with value 0. Above 2.5, it moves up to
     * tablespoons clamped to at least 1.0; for example, 2.7 tsp → 0.9 → 1.0 tbsp. Each clamp keeps
     * the recursion from going back and forth.
     */
    fun toTeaspoonMeasure(d: Double): UnitsValue {
        return if (d < 0.5) {
            UnitsValue(0.0, MeasureUnit.TO_TASTE)
        } else if (d > 2.5) {
            toTablespoonMeasure(if (d / 3 < 1.0) 1.0 else d / 3)
        } else UnitsValue((d / 0.5).roundToInt() * 0.5, MeasureUnit.TSP)
    }

    /**
     * thisRef must be a Fragment, or the cast throws.
     */
    override fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): Any? = getRecipeAnalyticsMap(thisRef as androidx.fragment.app.Fragment, property)

}
