/*
 * Checks that StepsDashboardView switches between its connect prompt and its steps panel as
 * setStepTracked flips, and that tapping the connect button reaches onConnectClicked, which a
 * local counter records.
 */
package tech.torravel.fastingapp.ui.dashboard.views

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepsDashboardViewTest {

    /**
     * Wraps the application context in the app's theme so the view is built with the app's themed
     * attributes.
     */
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_FastingApp)

    @Test
    fun showsTheStepsOnceTrackedAndOffersConnectBefore() {
        val view = StepsDashboardView(context, null)
        var connectClicks = 0
        view.onConnectClicked = { connectClicks++ }

        view.setStepTracked(false)
        assertEquals(View.GONE, view.binding.clSteps.visibility)
        assertEquals(View.VISIBLE, view.binding.llConnect.visibility)
        // performClick returns true only when a click listener is attached, so this also proves
        // the button has one; the counter then shows it ran once.
        assertTrue(view.binding.btnConnect.performClick())
        assertEquals(1, connectClicks)

        // Reusing the same view checks the switch in both directions, not only from its first
        // state.
        view.setStepTracked(true)
        assertEquals(View.VISIBLE, view.binding.clSteps.visibility)
        assertEquals(View.GONE, view.binding.llConnect.visibility)
    }
}
