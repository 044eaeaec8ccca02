/*
 * Wraps a single function in a callable whose behaviour is chosen by an integer kind fixed at
 * construction. invoke casts its argument to the type that kind expects. It then reshapes a packed
 * size or offset, converts a number, registers snapshot ids under SnapshotRegistry.lock, or wraps
 * the argument in an event object before passing it to the function. Packed kinds go through
 * combinePacked or mapPacked, and the shortcut kinds go through emitValue. Event kinds return Unit
 * and discard whatever the function returns, and an argument of the wrong type makes the cast
 * throw.
 */
package animation2

import androidx.compose.ui.layout.a_2
import app.bodystatus3.BodyStatus
import app.bodystatus3.OnBadgeSelected
import app.course.intent.OnCourseClicked
import app.course.intent.OnScrolledToPosition
import app.dashboard2.OnInsightClicked
import app.dashboard2.OnPromptActionClicked
import app.dispatch2.LazyColumnScope
import app.fasting.events2.OnLiquidSelected
import app.fasting.events2.OnLiquidTypeSelected
import app.fasting.model.ActivityShortcut
import app.lesson.ContentScrollStateChanged
import app.model.Course
import app.nps.OnInputTextChanged
import app.story.StoryOnDashboard
import checks.CastGuard
import core.callback.LayoutCoordinates
import draw.DrawTarget
import entries.Entry
import geometry.OffsetValue
import lazylayout.GridContentBinder
import liquid.Liquid
import liquid.LiquidType
import node.NodeDrawScope
import offsets.OffsetPacking
import payload.Payload
import sizing.SizePacking
import snapshot.SnapshotEntry
import snapshot.SnapshotIds
import snapshot.SnapshotRegistry
import snapshot.SnapshotResult
import unit.PackedOffset
import unit.PackedSize

/**
 * kind selects the branch in every method, and function receives the converted or wrapped
 * argument.
 */
class FunctionAdapter(
    @JvmField val kind: Int,
    @JvmField val function: (Any?) -> Any?,
) : (Any?) -> Any? {
    /**
     * Splits the Long into its high and low 32-bit halves, passes one half through function and
     * repacks both halves with SizePacking. For example, with 3 in the high half, 5 in the low
     * half and a function that doubles, kind 0 gives (6, 5) and kind 1 gives (3, 10). The function
     * must return a Number or the cast throws.
     */
    fun combinePacked(l: Long): Long {
        return when (kind) {
            0 -> {
                // maps the high half, keeps the low half
                SizePacking.pack(
                    (function((l shr 32).toInt()) as Number).toInt(),
                    (l and 0xffffffffL).toInt(),
                )
            }
            1 -> {
                // keeps the high half, maps the low half
                SizePacking.pack(
                    (l shr 32).toInt(),
                    (function((l and 0xffffffffL).toInt()) as Number).toInt(),
                )
            }
            // Kind 2 computes the same result as kind 0.
            2 -> {
                SizePacking.pack(
                    (function((l shr 32).toInt()) as Number).toInt(),
                    (l and 0xffffffffL).toInt(),
                )
            }
            else -> {
                // Reached by kind 3 and by any other kind, and gives the same result as kind 1.
                SizePacking.pack(
                    (l shr 32).toInt(),
                    (function((l and 0xffffffffL).toInt()) as Number).toInt(),
                )
            }
        }
    }

    /**
     * Kinds 4 and 5, and any other kind, give the same offset: x is always 0 and y is function
     * applied to the low 32 bits, so the high half of l is ignored.
     */
    fun mapPacked(l: Long): Long {
        return when (kind) {
            4 -> {
                // offset of (0, mapped low half)
                OffsetPacking.pack(0, (function((l and 0xffffffffL).toInt()) as Number).toInt())
            }
            else -> {
                OffsetPacking.pack(0, (function((l and 0xffffffffL).toInt()) as Number).toInt())
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 3 expect a PackedSize and return a new PackedSize built from its packed
            // Long.
            0, 1, 2, 3 -> PackedSize(combinePacked((p1 as PackedSize).packedValue))
            // Kinds 4 and 5 also read a PackedSize but return a PackedOffset.
            4, 5 -> PackedOffset(mapPacked((p1 as PackedSize).packedValue))
            // The argument may be any Number and is widened to Long before the function sees it,
            // and whatever the function returns is passed back.
            6, 9 -> {
                (p1 as Number).toLong().let { packedValue ->
                    when (kind) {
                        // Kind 6 passes the Long unchanged, while kind 9 divides by SEVERAL_ZEROS
                        // using integer division, so 5,999,999 becomes 5.
                        6 -> {
                            function(packedValue)
                        }
                        else -> {
                            // nanoseconds to milliseconds
                            function(packedValue / SEVERAL_ZEROS)
                        }
                    }
                }
            }

            7 -> {
                CastGuard.guard(p1)
                // always fails after the check
                throw NullPointerException()
            }

            10 -> {
                val ids = p1 as SnapshotIds
                // Ids are handed out by post-increment under the registry lock, so concurrent
                // callers each get a distinct value and the entry receives the value from before
                // the increment.
                val id = synchronized(SnapshotRegistry.lock) {
                    SnapshotRegistry.nextId++
                }
                // The entry keeps both the ids and the wrapped function.
                SnapshotEntry(id, ids, function)
            }

            11 -> {
                // The function result must be a SnapshotResult. Its id is added to openIds under
                // the same lock used to allocate ids, and the result itself is returned.
                val result = function(p1 as SnapshotIds) as SnapshotResult
                synchronized(SnapshotRegistry.lock) {
                    SnapshotRegistry.openIds = SnapshotRegistry.openIds.withId(result.id)
                }
                result
            }

            12 -> {
                val target = p1 as DrawTarget
                // The function receives the target first, and drawContent runs only after it
                // returns; the target must also be a NodeDrawScope.
                function(target)
                (target as NodeDrawScope).drawContent()
                Unit
            }

            // The !! throws if the function returns null; otherwise the function result's string
            // form is returned.
            14 -> function(p1 as Payload)!!.toString()

            15 -> {
                val error = p1 as Throwable
                // keeps the new exception only when its message matches the original one
                runCatching {
                    val created = function(error) as Throwable
                    if (error.message != created.message && created.message != error.toString()) {
                        null
                    } else {
                        created
                    }
                }.getOrNull()
            }

            16 -> {
                function(p1 as Entry)
                Unit
            }

            17 -> {
                function(p1 as GridContentBinder)
                Unit
            }

            18 -> {
                function(p1 as LazyColumnScope)
                Unit
            }

            19, 22 -> {
                // Kind 19 wraps the position as OnScrolledToPosition, and kind 22 wraps it as
                // ContentScrollStateChanged.
                val position = (p1 as Number).toInt()
                when (kind) {
                    19 -> function(OnScrolledToPosition(position))
                    else -> function(ContentScrollStateChanged(position))
                }
                Unit
            }

            DASHBOARD_PLAN_CLICK -> {
                function(OnCourseClicked(p1 as Course))
                Unit
            }

            21 -> {
                function(OnInputTextChanged(p1 as String))
                Unit
            }

            23, 24 -> {
                // Kinds 23 and 24 both end up sending OnPromptActionClicked.
                emitValue(p1 as ActivityShortcut)
                Unit
            }

            DASHBOARD_EVENT_INSIGHT -> {
                function(OnInsightClicked(p1 as StoryOnDashboard))
                Unit
            }

            DASHBOARD_EVENT_BODY_STATUS_BADGE -> {
                function(OnBadgeSelected(p1 as BodyStatus))
                Unit
            }

            27 -> {
                // The coordinates are reduced by a_2.l, and that result is wrapped in OffsetValue.
                val position = a_2.l(p1 as LayoutCoordinates)
                function(OffsetValue(position))
                Unit
            }

            FASTING_EVENTS_LIQUID -> {
                function(OnLiquidSelected(p1 as Liquid))
                Unit
            }

            else -> {
                // Any kind not matched above, including 13, expects a LiquidType.
                function(OnLiquidTypeSelected(p1 as LiquidType))
                Unit
            }
        }
    }

    /**
     * Both branches build the same OnPromptActionClicked event, so the kind does not change what
     * is sent.
     */
    fun emitValue(shortcut: ActivityShortcut) {
        when (kind) {
            23 -> function(OnPromptActionClicked(shortcut))
            else -> function(OnPromptActionClicked(shortcut))
        }
    }

    companion object {
        /**
         * One million; kind 9 divides by it.
         */
        private const val SEVERAL_ZEROS = 1000 * 1000L
        private const val DASHBOARD_PLAN_CLICK = 20
        private const val DASHBOARD_EVENT_INSIGHT = 25
        private const val DASHBOARD_EVENT_BODY_STATUS_BADGE = 26
        private const val FASTING_EVENTS_LIQUID = 28
    }
}
