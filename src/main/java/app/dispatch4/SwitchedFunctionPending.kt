package app.dispatch4

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import app.bodystatus3.BodyStatus
import callback.InsetsCallback
import app.ui4.ComponentsKt
import debuglog.QueryBinder
import diet.DietType
import font.FontFamily
import font.FontStyle
import font.FontWeight
import font.GetIsUserPaidInteractor
import font.LoadedState
import font.PersonalAction
import ui.binding.ViewBindingInsetsFragment
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import runtime.SlotDefaults
import runtime.StateSource
import app.ui.recipes.StatementBinder
import typeface.TypefaceEntry
import app.ui.compose2.BaseViewModelActivity
import app.ui.compose2.ViewBindingBottomSheetFragment
import extensions.setMargins
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

// The kinds of SwitchedFunction whose targets are still out of the build (0, 1, 3, 4 and 6); they move back
// into SwitchedFunction when those classes compile.
/**
 * One four-argument callback whose behaviour is chosen by index; provider must have the type that
 * index expects, or the cast throws ClassCastException.
 */
class SwitchedFunctionPending(val index: Int, val provider: Any?) : Lambda<Any?>(4), InsetsCallback {

    /**
     * Indexes 2, 3, 5, 6 and any other unmatched index go to applyInsets after each argument is
     * converted with Number.toInt(), so fractional values are truncated.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (index) {
            0 -> {
                val typefaceCache = provider as TypefaceCache
                val async = typefaceCache.resolver as PersonalAction
                val asyncState = async.resolve(
                    p1 as FontStyle,
                    p2 as FontWeight,
                    (p3 as FontFamily).value,
                    (p4 as GetIsUserPaidInteractor).value
                )
                // A result that is not loaded is pushed onto the head of the cache's chain: the
                // new entry points at the previous lastEntry and becomes lastEntry itself.
                if (asyncState !is LoadedState) {
                    // Unresolved results are chained onto the cache's entries
                    val previous = typefaceCache.lastEntry
                    val entry = TypefaceEntry()
                    entry.state = asyncState
                    entry.next = previous
                    val value = asyncState.value
                    entry.value = value
                    typefaceCache.lastEntry = entry
                    return value as Typeface
                }
                return asyncState.value as Typeface
            }
            1 -> {
                val queryBinder = provider as QueryBinder
                val statementBinder = StatementBinder(p4 as SQLiteQuery)
                // Arguments are bound to the query before the cursor is built over that same query
                // p4.
                queryBinder.bindTo(statementBinder)
                return SQLiteCursor(p2 as SQLiteCursorDriver, p3 as String, p4)
            }
            4 -> {
                // p2 is an ordinal into BodyStatus.entries; a value outside that range throws
                // IndexOutOfBoundsException.
                val bodyStatus = BodyStatus.entries[(p2 as Number).toInt()]
                val composer = p3 as Composer
                val stateSource = provider as StateSource
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Remembers the selection callback until the state source changes
                composerImpl.startGroup(1157296644)
                // The DietType callback is rebuilt only when stateSource differs from the one seen
                // last time or nothing is remembered yet; startGroup and endGroup must stay
                // paired.
                val changed = composerImpl.changed(stateSource)
                var action = composerImpl.rememberedValue()
                if (changed || action === SlotDefaults.empty) {
                    action = DietType(stateSource, 1)
                    composerImpl.updateRememberedValue(action)
                }
                composerImpl.endGroup(false)
                @Suppress("UNCHECKED_CAST")
                val function = action as (Any?) -> Unit
                val defaultModifier = Modifier
                val padding = 16f
                ComponentsKt.showBodyStatus(
                    bodyStatus,
                    function,
                    defaultModifier.padding(horizontal = Dp(padding)).padding(bottom = Dp(padding)),
                    composerImpl,
                    384
                )
                Unit
            }
            3 -> applyInsets((p1 as Number).toInt(), (p2 as Number).toInt(), (p3 as Number).toInt(), (p4 as Number).toInt())
            6 -> applyInsets((p1 as Number).toInt(), (p2 as Number).toInt(), (p3 as Number).toInt(), (p4 as Number).toInt())
            else -> Unit
        }
    }

    fun applyInsets(
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int
    ) {
        when (index) {
            3 -> {
                // The only effect is the cast, which throws if provider has the wrong type.
                provider as ViewBindingBottomSheetFragment
                return
            }
            6 -> {
                return (provider as ViewBindingInsetsFragment).setContentPadding(p1, p2, p3, p4)
            }
        }
    }
}
