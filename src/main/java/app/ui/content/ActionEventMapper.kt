/*
 * Turns one raw UI argument into the action its fixed integer kind calls for. Most kinds cast the
 * argument to the type that kind expects, wrap it in a screen event and pass it to the callback.
 * Kinds that share an argument type go through the emit helpers, which check kind again to pick
 * the event class. A few kinds do setup instead: they configure a WebView, open a legal document
 * from an annotated link, hook up semantics, or build a chart view. An argument of the wrong type
 * fails at its cast with ClassCastException.
 */
package app.ui.content

import android.content.Context
import android.view.animation.AnimationUtils
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import allergy.OnAllergyClicked
import app.chart.StatisticsChartView
import app.calendar.events.OnCalendarScrolled
import app.calendar.events.OnDayClicked
import app.calendar.events.OnRecipeClicked
import app.model.Course
import app.courses.OnCourseClicked
import app.diet.mvi.OnEmailUpdated
import app.diet.selection.OnDietClicked
import app.fasting.events.DayEntry
import app.fasting.events.OnDayOfWeekClicked
import app.fasting.events.OnJournalItemClicked
import app.fasting.events.OnJournalItemRemoveClicked
import app.fasting.events2.OnLearnMoreClicked
import app.fasting.events2.OnPortionSelected
import app.fasting.model.Diet
import app.journal.JournalDayOfWeek
import app.launch.OnTermsOfUseClicked
import library.DownloadHandler
import app.liquid.LiquidRequest
import app.liquid.LiquidType
import app.meal.DailyMeal
import app.meal3.Allergy
import app.model.LegalDocument
import app.recipe2.Recipe
import app.recipe2.RecipeMealType
import app.recipes.mvi.OnRecipeDetailsClicked
import app.recipes.mvi.OnUnsaveRecipeClicked
import app.recipes.saved.SavedRecipeNavigationAction
import app.ui.collectors.OnMealIndexSelected
import app.ui.collectors.OnRecipeIdClicked
import app.ui.collectors.ScreenEvent
import app.ui.events.CaloriesUpdated
import app.ui.events.FoodDetailsUpdated
import app.ui.selection.OnIndexSelected
import app.fasting.event.OnVideoProgressPercentChanged
import fasteasy.dailyburn.fastingtracker.R
import j2.t_2
import l2.f_2

internal class ActionEventMapper(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : (Any?) -> Any? {
    /**
     * Most kinds return Unit. Kind 23 returns whether a document was opened, and any kind outside
     * 0 to 24 returns the new chart view.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> { callback(OnPortionSelected(o as LiquidRequest)); Unit }
        1 -> { callback(OnLearnMoreClicked(o as LiquidType)); Unit }
        // Kinds 2, 10, 13 and 19 all accept any boxed Number. toInt truncates, so 2.9 becomes
        // index 2.
        2 -> emitInt((o as Number).toInt())
        3 -> { callback(OnCourseClicked(o as Course)); Unit }
        4 -> emitB(o as JournalDayOfWeek)
        5 -> emitE(o as DayEntry)
        6 -> emitE(o as DayEntry)
        7 -> {
            val webView = o as WebView
            // The WebView is changed in place. The DownloadHandler gets the same callback, so
            // download actions reach the same sink as every other event.
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            val handler = DownloadHandler(callback)
            webView.setDownloadListener(handler)
            Unit
        }
        8 -> emitString(o as String)
        9 -> emitString(o as String)
        10 -> emitInt((o as Number).toInt())
        11 -> emitB(o as JournalDayOfWeek)
        12 -> { callback(OnRecipeClicked(o as DailyMeal)); Unit }
        13 -> emitInt((o as Number).toInt())
        14 -> emitG(o as Recipe)
        15 -> { callback(ScreenEvent(o as RecipeMealType)); Unit }
        16 -> {
            val progress = (o as Number).toFloat()
            callback(OnVideoProgressPercentChanged(progress))
            Unit
        }
        17 -> emitString(o as String)
        18 -> { callback(o as LazyListScope); Unit }
        19 -> emitInt((o as Number).toInt())
        20 -> emitG(o as Recipe)
        21 -> { callback(OnAllergyClicked(o as Allergy)); Unit }
        22 -> { callback(OnDietClicked(o as Diet)); Unit }
        23 -> {
            // The annotation text holds the index of the legal document to open.
            val annotated = o as f_2
            // Text that is empty or not a number gives null, which becomes -1, and getOrNull(-1)
            // is null. For example "1" opens the second entry, and "9" returns false when there
            // are fewer than ten entries.
            val index = annotated.d.toIntOrNull()
            val doc = LegalDocument.entries.getOrNull(index ?: -1)
            if (doc == null) {
                false
            } else {
                callback(OnTermsOfUseClicked(doc.url))
                true
            }
        }
        24 -> {
            val semantics = o as SemanticsPropertyReceiver
            // The kind-23 mapper made here shares this callback, so link handling from this
            // semantics setup runs through the branch above.
            t_2.g(semantics, ActionEventMapper(23, callback))
            Unit
        }
        else -> {
            // This is the fallback for every kind not matched above. Chart clicks go through
            // SavedRecipeNavigationAction(19) with the same callback.
            val context = o as Context
            val chart = StatisticsChartView(context)
            chart.setInAnimation(
                AnimationUtils.loadAnimation(chart.context, R.anim.fade_in)
            )
            chart.setOutAnimation(
                AnimationUtils.loadAnimation(chart.context, R.anim.fade_out)
            )
            chart.setOnClickCallback(SavedRecipeNavigationAction(19, callback))
            chart
        }
    }

    /**
     * When called from invoke, only kind 19 reaches the else branch.
     */
    fun emitInt(value: Int) {
        when (kind) {
            2 -> callback(OnIndexSelected(value))
            10 -> callback(OnCalendarScrolled(value))
            13 -> callback(OnMealIndexSelected(value))
            else -> callback(OnRecipeDetailsClicked(value))
        }
    }

    fun emitB(dayOfWeek: JournalDayOfWeek) {
        when (kind) {
            4 -> callback(OnDayOfWeekClicked(dayOfWeek))
            else -> callback(OnDayClicked(dayOfWeek))
        }
    }

    fun emitE(entry: DayEntry) {
        when (kind) {
            5 -> callback(OnJournalItemClicked(entry))
            else -> callback(OnJournalItemRemoveClicked(entry))
        }
    }

    fun emitG(recipe: Recipe) {
        when (kind) {
            14 -> callback(OnRecipeIdClicked(recipe.id))
            else -> callback(OnUnsaveRecipeClicked(recipe))
        }
    }

    fun emitString(value: String) {
        when (kind) {
            8 -> callback(CaloriesUpdated(value))
            9 -> callback(FoodDetailsUpdated(value))
            // Strip every space from the entered value.
            else -> callback(OnEmailUpdated(value.trim().replace(" ", "")))
        }
    }
}
