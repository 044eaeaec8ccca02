/*
 * Smoke tests the app's resources under its theme. The navigation graphs inflate with the
 * navigators they need, fixed numeric resource ids still resolve, a font loads, and every layout
 * whose view classes can be loaded inflates. Each test builds what it needs from the themed
 * context, and nothing else is shared between them.
 */
package fasteasy.dailyburn.fastingtracker

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.InflateException
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    /**
     * Themed so that theme attributes used by layouts and drawables resolve.
     */
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_FastingApp)

    @Test
    fun graphsInflate() {
        val fragmentManager = Robolectric.buildActivity(FragmentActivity::class.java).get().supportFragmentManager
        // A graph inflates only destinations whose navigator is registered; these cover nested
        // graphs, fragments and dialogs.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(context, fragmentManager, 1))
            addNavigator(DialogFragmentNavigator(context, fragmentManager))
        }
        for (id in listOf(R.navigation.main_nav_graph, R.navigation.onboarding_nav_graph, R.navigation.plan_onboarding_nav_graph,
                R.navigation.plan_b_onboarding_nav_graph, R.navigation.recipe_onboarding_nav_graph)) {
            val graph = NavInflater(context, provider).inflate(id)
            // Fails if the graph's start destination id names no node in it.
            assertNotNull(graph.findNode(graph.startDestinationId))
        }
    }

    @Test
    fun numericIdsKeepTheirValues() {
        // Raw integer ids, so the test fails if the numbering of these resources changes.
        assertEquals("img_bmi_male_under_25", context.resources.getResourceEntryName(2131231435))
        assertNotNull(context.getDrawable(2131231373))
    }

    @Test
    fun fontLoads() {
        assertNotNull(ResourcesCompat.getFont(context, R.font.redhat_bold))
    }

    @Test
    fun layoutsInflate() {
        // A FragmentActivity, so nav hosts (FragmentContainerView with android:name) can inflate
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_FastingApp)
        val activity = controller.create().get()
        val parent = FrameLayout(activity)
        var inflated = 0
        // Walks every generated layout constant by reflection; a layout with no source file at
        // either path is skipped.
        for (field in R.layout::class.java.fields) {
            val name = field.name
            // Paths relative to the working directory, tried in order.
            val file = java.io.File("src/main/res/layout/$name.xml").takeIf { it.exists() }
                ?: java.io.File("../../src/main/res/layout/$name.xml").takeIf { it.exists() } ?: continue
            // Layouts naming a view class that is not in the build yet are left for later.
            val classes = Regex("<([\\w.]+)").findAll(file.readText()).map { it.groupValues[1] }
                .filter { '.' in it }.toList()
            if (classes.any { runCatching { Class.forName(it) }.isFailure }) continue
            try {
                // A <merge> root inflates only when attached to a parent, so attachToRoot follows
                // whether the file contains <merge>.
                activity.layoutInflater.inflate(field.getInt(null), parent, file.readText().contains("<merge"))
            } catch (e: InflateException) {
                // Rethrown with the layout's name and the underlying cause, so the failing file is
                // named.
                throw AssertionError("$name: ${e.cause ?: e}", e)
            }
            // Cleared so that attached merge contents do not pile up in the shared parent.
            parent.removeAllViews()
            inflated++
        }
        // Fails a run in which every layout was skipped.
        assertTrue(inflated > 0)
    }
}
