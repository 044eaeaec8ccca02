package app.mealplan4

import android.os.Looper
import androidx.fragment.app.Fragment
import app.fasting.ui2.MainTab
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.main.openTab
import tech.torravel.fastingapp.ui.main.tabs

// How the meal-plan and recipe tests reach the meal-plan tab, as the user does: MainActivity (its fasting service
// bound), the loading screen, the main tabs, then a tap on the meal-plan tab. The backend is the local server on
// port, read when App builds its graph.
internal fun openMealPlanTab(port: Int): ActivityController<MainActivity> {
    System.setProperty("backend.baseUrl", "http://127.0.0.1:$port/")
    return openTab(MainTab.MEAL_PLAN)
}

internal fun mealPlanTab(host: Fragment) = tabs(host).single { it is MealPlanHostFragment }

// The text's node on the fragment's screen, none while it has no view.
internal fun node(fragment: Fragment, text: String) = fragment.view?.let { node(it, text) }

// Taps the text on the fragment's screen once it shows, and lets the tap's work run.
internal fun click(fragment: Fragment, text: String) {
    idleUntil(fragment.requireActivity()) { node(fragment, text) != null }
    click(node(fragment, text)!!)
    shadowOf(Looper.getMainLooper()).idle()
}
