/*
 * Reads one navigation argument from a SavedStateHandle, chosen by the kind code, and returns it
 * untyped from invoke. invoke reads the Lesson, Boolean, LocalDate and InsightsTab kinds itself
 * and passes the string and int kinds to two helpers, which switch on kind again. Missing values
 * either get a default, throw, or come back as null.
 */
package app.pager

import androidx.lifecycle.SavedStateHandle
import app.insights.InsightsTab
import app.model.Lesson
import app.pedometer.util.today
import java.time.LocalDate

// Reads the navigation argument selected by kind.
class ArgumentProvider(
    private val savedStateHandle: SavedStateHandle,
    private val kind: Int,
) : () -> Any? {
    private fun getIntArgument(): Int? =
        when (kind) {
            // A missing fasting plan defaults to 16.
            7 -> savedStateHandle.get<Int>("arg_fasting_plan") ?: 16
            12 ->
                requireNotNull(savedStateHandle.get<Int>("arg_streak"))
            else -> savedStateHandle.get<Int>("arg_group_id")
        }

    /**
     * Kind 11 from invoke falls to the else branch and reads arg_story_id.
     */
    private fun getStringArgument(): String? =
        when (kind) {
            0 -> requireNotNull(savedStateHandle.get<String>("arg_course_id"))
            2 -> requireNotNull(savedStateHandle.get<String>("arg_module_id"))
            // The !! throws NullPointerException, while requireNotNull throws
            // IllegalArgumentException.
            3 -> savedStateHandle.get<String>("arg_fasting_id")!!
            4 ->
                savedStateHandle.get<String>("arg_fasting_id")
            6 -> savedStateHandle.get<String>("open_from")
            9 -> savedStateHandle.get<String>("arg_category_id") ?: "0"
            else -> savedStateHandle.get<String>("arg_story_id")
        }

    override fun invoke(): Any? =
        when (kind) {
            0 -> getStringArgument()
            1 ->
                requireNotNull(savedStateHandle.get<Lesson>("arg_lesson"))
            2, 3, 4, 6, 9, 11 -> getStringArgument()
            5 -> savedStateHandle.get<Boolean>("arg_open_from_journal") ?: false
            7, 12 -> getIntArgument()
            8 -> savedStateHandle.get<LocalDate>("arg_block") ?: today()
            10 ->
                requireNotNull(savedStateHandle.get<InsightsTab>("arg_open_from"))
            else -> getIntArgument()
        }

}
