/*
 * Gathers small stateless helpers for fasting screens and maps bundled plan records into domain
 * plans. The companion functions do several jobs: they build argument Bundles under fixed string
 * keys and convert between epoch milliseconds and java.time values through DateUtils, passing null
 * straight through. They also label a journal week, scale nutrient values and wrap a string
 * resource with its format arguments. The instance side implements Mapper and turns one
 * FastingPlanPojo into one FastingPlan. No state is held, so calls need no order.
 */
package app.fasting4

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessaging
import app.fasting.model.ExperienceLevel
import app.dialog.DialogArguments
import app.dialog.NavigationTarget
import app.core2.ResourceText
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import app.recipe2.Nutrients
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.sync4.DateUtils
import app.mapper.Mapper
import app.core2.LanguageUtils
import app.journal.JournalWeek
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import tech.jalmelio.fitapps_fasting_core.data.local.assets.FastingPlanPojo
import fasting.FastingPlan

class FastingHelpers : Mapper<FastingPlanPojo, FastingPlan> {

    constructor()

    constructor(id: Int)

    constructor(type: Int, variant: Int)

    companion object {
        // The fasting start-time picker: the fast's date-time picker, its pick sent under [key].
        @JvmStatic
        fun newTimerDialog(currentTime: LocalDateTime, editMode: app.dialog.EditMode, key: String, title: String): app.dialog.FastingTimePickerDialog =
            app.dialog.FastingTimePickerDialog.newInstance(currentTime, editMode, key, title, false)


        // Builds a seven-day label from the week's start instant read in the default time zone,
        // using the current app language for month names. In an English locale, Jan 29–Feb 4 2024
        // gives "Jan-Feb 2024", Dec 30 2024–Jan 5 2025 gives "Dec 2024 - Jan 2025", and a week
        // inside one month gives just "Mar 2024".
        @JvmStatic
        fun formatWeekRange(week: JournalWeek): String {
            val fromDate = Instant.ofEpochMilli(week.startWeekTimestamp).atZone(TimeZone.getDefault().toZoneId()).toLocalDate()
            val toDate = fromDate.plusDays(6L)
            val locale = Locale(LanguageUtils.getCurrentLanguage())
            val result = if (fromDate.monthValue == toDate.monthValue) {
                fromDate.format(DateTimeFormatter.ofPattern("MMM yyyy", locale))
            } else {
                val monthFormatter = DateTimeFormatter.ofPattern("MMM", locale)
                val yearFormatter = DateTimeFormatter.ofPattern("yyyy", locale)
                val fromMonth = fromDate.format(monthFormatter)
                val toMonth = toDate.format(monthFormatter)
                val toYear = toDate.format(yearFormatter)
                val fromYear = fromDate.format(yearFormatter)
                if (fromYear == toYear) {
                    "$fromMonth-$toMonth $toYear"
                } else {
                    "$fromMonth $fromYear - $toMonth $toYear"
                }
            }
            return result
        }

        // The "type" key here is the same one buildResultArgs writes, so a receiver reading "type"
        // works with either bundle.
        @JvmStatic
        fun buildTypeArgs(type: DialogArguments): Bundle = androidx.core.os.bundleOf(
            "type" to type
        )

        @JvmStatic
        fun buildFastingArgs(id: String, openFromJournal: Boolean): Bundle = androidx.core.os.bundleOf(
            "arg_fasting_id" to id,
            "arg_open_from_journal" to openFromJournal,
        )

        // Carries the same "type" entry as buildTypeArgs plus "result_type" set to
        // NavigationTarget.FRAGMENT.
        @JvmStatic
        fun buildResultArgs(type: DialogArguments): Bundle = androidx.core.os.bundleOf(
            "type" to type,
            "result_type" to NavigationTarget.FRAGMENT,
        )

        // Null millis give null; otherwise DateUtils decides the zone used for the conversion. The
        // three other converters below follow the same null rule.
        @JvmStatic
        fun toLocalDate(millis: Long?): LocalDate? {
            return if (millis != null) DateUtils.epochMillisToLocalDate(millis) else null
        }

        @JvmStatic
        fun toLocalDateTime(millis: Long?): LocalDateTime? {
            return if (millis != null) DateUtils.epochMillisToLocalDateTime(millis) else null
        }

        // Suspends until the Firebase token task completes, then resumes once with the token, or
        // with null if the task did not succeed.
        @JvmStatic
        suspend fun getFirebaseToken(): String? = suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }

        // Scales every field by the same factor, converted to Double first, so 120 calories with
        // multiplier 3 gives 360.0. A multiplier of 0 zeroes every field.
        @JvmStatic
        fun multiplyNutrients(nutrients: Nutrients, multiplier: Int): Nutrients {
            val factor = multiplier.toDouble()
            return Nutrients(
                calories = nutrients.calories * factor,
                protein = nutrients.protein * factor,
                fat = nutrients.fat * factor,
                carbs = nutrients.carbs * factor,
                fibre = nutrients.fibre * factor,
                sugar = nutrients.sugar * factor,
                saturatedFat = nutrients.saturatedFat * factor,
                salt = nutrients.salt * factor,
            )
        }

        @JvmStatic
        fun stringWithArgs(resId: Int, vararg formatArgs: Any?): ResourceText {
            return ResourceText(resId, formatArgs.toList())
        }

        @JvmStatic
        fun fromLocalDate(date: LocalDate?): Long? {
            return if (date != null) DateUtils.localDateToEpochMillis(date) else null
        }

        @JvmStatic
        fun fromLocalDateTime(time: LocalDateTime?): Long? {
            return if (time != null) DateUtils.localDateTimeToEpochMillis(time) else null
        }
    }

    /**
     * The level is an index into ExperienceLevel's declaration order, so a value outside that
     * range throws. The eating times must parse as ISO local times such as "08:00". Only plans
     * with a 16-hour fasting window start selected, and every mapped plan gets id 0.
     */
    override fun map(from: FastingPlanPojo): FastingPlan {
        return FastingPlan(
            id = 0,
            fastingWindow = from.fastingWindow,
            eatingWindow = from.eatingWindow,
            level = ExperienceLevel.entries[from.level],
            eatingStartTime = LocalTime.parse(from.eatingStartTime),
            eatingEndTime = LocalTime.parse(from.eatingEndTime),
            isSelected = from.fastingWindow == 16
        )
    }
}

