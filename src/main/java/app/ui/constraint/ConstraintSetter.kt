/*
 * Chooses, by an index fixed at construction, which edges of an AppComponent are tied to the
 * matching edges of its ref, and applies those links each time the object is invoked as a
 * function. Start and end always go through setPaddingDefaults, while top and bottom always go
 * through setPaddingDefaultsAlt. The companion keeps one shared instance for each index from 0 to
 * 12.
 */
package app.ui.constraint

import app.constraint.AppComponent
import app.util2.UiHelpers.setPaddingDefaults
import app.util2.UiHelpers.setPaddingDefaultsAlt

// Links the given edges of a constrained component to the matching edges of its reference.
class ConstraintSetter(private val index: Int) : Function1<AppComponent, Unit> {

    override fun invoke(model: AppComponent) {
        // Indices 0, 2, 6, 7 and any unlisted value produce the same four links in start, top,
        // bottom, end order; 1 puts top and bottom first, and 4 puts start and end first.
        when (index) {
            0 -> {
                setPaddingDefaults(model.start, model.ref.start)
                setPaddingDefaultsAlt(model.top, model.ref.top)
                setPaddingDefaultsAlt(model.bottom, model.ref.bottom)
                setPaddingDefaults(model.end, model.ref.end)
            }

            1 -> {
                setPaddingDefaultsAlt(model.top, model.ref.top)
                setPaddingDefaultsAlt(model.bottom, model.ref.bottom)
                setPaddingDefaults(model.start, model.ref.start)
                setPaddingDefaults(model.end, model.ref.end)
            }

            2 -> {
                setPaddingDefaults(model.start, model.ref.start)
                setPaddingDefaultsAlt(model.top, model.ref.top)
                setPaddingDefaultsAlt(model.bottom, model.ref.bottom)
                setPaddingDefaults(model.end, model.ref.end)
            }

            // Links start and bottom only, leaving top and end untouched.
            3 -> {
                setPaddingDefaults(model.start, model.ref.start)
                setPaddingDefaultsAlt(model.bottom, model.ref.bottom)
            }

            4 -> {
                setPaddingDefaults(model.start, model.ref.start)
                setPaddingDefaults(model.end, model.ref.end)
                setPaddingDefaultsAlt(model.top, model.ref.top)
                setPaddingDefaultsAlt(model.bottom, model.ref.bottom)
            }

            5 -> {
                // The sole branch that passes topMargin, here 32f; it links end, top and bottom
                // but not start.
                setPaddingDefaults(model.end, model.ref.end, topMargin = 32f)
                setPaddingDefaultsAlt(model.top, model.ref.top)
                setPaddingDefaultsAlt(model.bottom, model.ref.bottom)
            }

            6 -> {
                setPaddingDefaults(model.start, model.ref.start)
                setPaddingDefaultsAlt(model.top, model.ref.top)
                setPaddingDefaultsAlt(model.bottom, model.ref.bottom)
                setPaddingDefaults(model.end, model.ref.end)
            }

            7 -> {
                setPaddingDefaults(model.start, model.ref.start)
                setPaddingDefaultsAlt(model.top, model.ref.top)
                setPaddingDefaultsAlt(model.bottom, model.ref.bottom)
                setPaddingDefaults(model.end, model.ref.end)
            }

            // Indices 8 to 11 each link one horizontal and one vertical edge: 8 start and top, 9
            // start and bottom, 10 end and top, 11 end and bottom.
            8 -> {
                setPaddingDefaults(model.start, model.ref.start)
                setPaddingDefaultsAlt(model.top, model.ref.top)
            }

            9 -> {
                setPaddingDefaults(model.start, model.ref.start)
                setPaddingDefaultsAlt(model.bottom, model.ref.bottom)
            }

            10 -> {
                setPaddingDefaults(model.end, model.ref.end)
                setPaddingDefaultsAlt(model.top, model.ref.top)
            }

            11 -> {
                setPaddingDefaults(model.end, model.ref.end)
                setPaddingDefaultsAlt(model.bottom, model.ref.bottom)
            }

            else -> {
                setPaddingDefaults(model.start, model.ref.start)
                setPaddingDefaultsAlt(model.top, model.ref.top)
                setPaddingDefaultsAlt(model.bottom, model.ref.bottom)
                setPaddingDefaults(model.end, model.ref.end)
            }
        }
    }

    /**
     * Read what each preset links from its index, not its name: topOnly (9) links start and
     * bottom, and startOnly (12) has no branch, so it falls to else and links all four edges.
     */
    companion object {
        val topOnly = ConstraintSetter(9)
        val bottomOnly = ConstraintSetter(10)
        val bottomEnd = ConstraintSetter(11)
        val startOnly = ConstraintSetter(12)
        val fillAll = ConstraintSetter(0)
        val fillAllStartFirst = ConstraintSetter(1)
        val topStartEnd = ConstraintSetter(2)
        val topEnd = ConstraintSetter(3)
        val topBottomEnd = ConstraintSetter(4)
        val bottomStart = ConstraintSetter(5)
        val fillAllEndFirst = ConstraintSetter(6)
        val startEnd = ConstraintSetter(7)
        val topBottom = ConstraintSetter(8)
    }
}
