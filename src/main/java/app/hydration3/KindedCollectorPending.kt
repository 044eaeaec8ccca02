package app.hydration3

import app.course.cache.CourseActionHandler
import app.course.cache.CourseResultUi
import app.courses.NavCommand
import app.courses.ShowErrorState
import app.fasting.model.BufferMarker
import app.fasting.model.Gender
import app.flags.Availability
import app.hydration.SavedRecord
import app.journal.JournalDayData
import app.mealplan.MealPlanListItemUi
import app.mealplan.OnPlansLoaded
import app.meal3.MutableUser
import app.meal3.User
import app.overlay.ToolbarItem
import app.sync4.EmailValidator
import gq.j_2
import java.time.LocalTime
import mealplan.RecipeListState
import vb0.LinkSource

/**
 * Filters or maps each collected value according to [kind] before passing it on to [next].
 * KindedCollector's kinds other than 2 (moved whole from it): no built code collects through them (BaseInputField, kind 9,
 * and the rest's screens are out of the build); a kind moves back into KindedCollector when a built caller uses it.
 */
class KindedCollectorPending(private val next: j_2, private val kind: Int) : j_2 {
    /**
     * Every branch but 0 casts without checking, so a value of another type throws instead of
     * being dropped; null throws unless the cast is nullable.
     */
    override suspend fun b(value: Any?) {
        when (kind) {
            0 -> if (value is SavedRecord) next.b(value)
            1 -> { val s = value as CourseResultUi; if (s.status == BufferMarker.EMPTY) next.b(s) }
            // A null user and a null gender both fall back to FEMALE.
            3 -> next.b((value as User?)?.gender ?: Gender.FEMALE)
            4 -> next.b((value as JournalDayData).itemList)
            5 -> if (value as Boolean) next.b(value)
            6 -> if (value as Boolean) next.b(value)
            7 -> next.b(OnPlansLoaded(value as List<MealPlanListItemUi>))
            // Only the first selected entry counts; if none is selected, null is emitted.
            8 -> { val state = value as RecipeListState; val sel = state.mealTypesList.find { it.isSelected }; next.b(sel?.mealType) }
            9 -> (value as MutableUser).units?.let { next.b(it) }
            10 -> next.b((value as User?)?.email)
            11 -> next.b((value as User?)?.isDonationUserProfileEnabled ?: false)
            12 -> (value as User?)?.let { next.b(it) }
            13 -> next.b((value as User?)?.hasPassword)
            14 -> next.b((value as User?)?.email?.let { EmailValidator.isValidEmail(it) })
            15 -> next.b((value as User?)?.hasPassword)
            16 -> next.b((value as Availability).isAvailable())
            // Emits true only when the first component is true and the second false.
            17 -> { val (hasPremium, purchased) = value as Pair<*, *>; next.b((hasPremium as Boolean) && !(purchased as Boolean)) }
            // ofSecondOfDay accepts only 0..86399 and throws DateTimeException otherwise; 3600
            // gives 01:00, and 59.9 truncates to 00:00:59.
            18 -> next.b(LocalTime.ofSecondOfDay((value as Number).toLong()))
            19 -> next.b(LocalTime.ofSecondOfDay((value as Number).toLong()))
            20 -> next.b(LocalTime.ofSecondOfDay((value as Number).toLong()))
            21 -> next.b(LocalTime.ofSecondOfDay((value as Number).toLong()))
            // Unlike kinds 18 to 21, a null is forwarded as null instead of failing the cast.
            22 -> next.b(value?.let { LocalTime.ofSecondOfDay((it as Number).toLong()) })
            23 -> (value as ToolbarItem?)?.let { next.b(it) }
            // Forwards the original value, not the Int; 0.9 truncates to 0 and is dropped.
            24 -> if ((value as Number).toInt() > 0) next.b(value)
            25 -> next.b((value as Number).toInt().toString())
            26 -> next.b((value as Boolean).toString())
            27 -> { val (_, b) = value as Pair<*, *>; next.b((b as Number).toInt().let { v -> v.toString() }) }
            28 -> next.b(CourseActionHandler(value as String, 13))
            else -> (value as LinkSource).units()?.let { next.b(it) }
        }
    }

}
