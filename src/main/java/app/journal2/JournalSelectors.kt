/*
 * One function type with four behaviours selected by kind. The constructor is private, so only the
 * four shared instances below exist. Kind 0 builds a key from the class name and the day id, kind
 * 1 always returns null, kind 2 links a start edge to its parent's start edge, and every other
 * kind returns the day's availability.
 */
package app.journal2

import app.constraints.ConstraintsScope
import app.fasting.events.DayEntry
import app.util2.UiHelpers
import app.journal.JournalDayOfWeek

internal class JournalSelectors private constructor(
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val arg = obj as DayEntry
                // For a DayEntry whose class is named Fast and whose dayId is 5, the key is
                // "Fast_5". A class with no simple name gives "null_5".
                val className = arg::class.simpleName
                "${className}_${arg.dayId}"
            }
            1 -> null
            2 -> {
                val arg = obj as ConstraintsScope

                UiHelpers.linkAnchor(
                    arg.start,
                    arg.parent.start,
                    16,
                    4
                )
                // Returns Unit after applying the constraint, so this kind never yields null,
                // unlike kind 1.
                Unit
            }
            else -> (obj as JournalDayOfWeek).isAvailable
        }
    }

    companion object {
        val INSTANCE_CLASS_KEY = JournalSelectors(0)
        val INSTANCE_NULL = JournalSelectors(1)
        val INSTANCE_CONSTRAINTS = JournalSelectors(2)
        val INSTANCE_VALUE = JournalSelectors(3)
    }
}
