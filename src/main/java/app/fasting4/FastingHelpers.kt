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
import tech.jalmelio.fitapps_fasting_core.data.local.assets.FastingPlanPojo
import fasting.FastingPlan

class FastingHelpers : Mapper<FastingPlanPojo, FastingPlan> {

    constructor()

    constructor(id: Int)

    constructor(type: Int, variant: Int)

    companion object {
        // The fasting start-time picker: a stand-in (app.dashboard.callbacks.StartTimeDialog) that takes
        // none of these.
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun newTimerDialog(currentTime: LocalDateTime, editMode: app.dialog.EditMode, key: String, title: String): app.dashboard.callbacks.StartTimeDialog =
            app.dashboard.callbacks.StartTimeDialog()


        @JvmStatic
        fun buildTypeArgs(type: DialogArguments): Bundle = androidx.core.os.bundleOf(
            "type" to type
        )

        @JvmStatic
        fun buildFastingArgs(id: String, openFromJournal: Boolean): Bundle = androidx.core.os.bundleOf(
            "arg_fasting_id" to id,
            "arg_open_from_journal" to openFromJournal,
        )

        @JvmStatic
        fun buildResultArgs(type: DialogArguments): Bundle = androidx.core.os.bundleOf(
            "type" to type,
            "result_type" to NavigationTarget.FRAGMENT,
        )

        @JvmStatic
        fun toLocalDate(millis: Long?): LocalDate? {
            return if (millis != null) DateUtils.epochMillisToLocalDate(millis) else null
        }

        @JvmStatic
        fun toLocalDateTime(millis: Long?): LocalDateTime? {
            return if (millis != null) DateUtils.epochMillisToLocalDateTime(millis) else null
        }

        // The coroutine resumes with null when the token task fails, so callers get no exception.
        @JvmStatic
        suspend fun getFirebaseToken(): String? = suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }

        @JvmStatic
        fun multiplyNutrients(nutrients: Nutrients, multiplier: Int): Nutrients {
            // Every field is scaled by the same factor, so a multiplier of 0 yields all zeros.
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
     * id 0 is used for every mapped plan. Only a 16-hour fasting window starts active. eatingStart
     * and eatingEnd must be ISO times, or parse throws DateTimeParseException.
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

