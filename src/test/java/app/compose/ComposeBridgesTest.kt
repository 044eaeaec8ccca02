/*
 * Draws two composable lambda objects inside a ComponentActivity, NavIconLambda.SettingsInstance
 * and an OptionLambda holding a UserSectionOption, then reads back the semantics tree. The icon
 * must expose the content description "settings" and the option its label "Option 1". No other
 * description or text may appear anywhere in the tree.
 */
package app.compose

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.config.ui.OptionLambda
import app.mealplan4.NavIconLambda
import app.onboarding.UserSectionOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.ui.main.closeScreen

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeBridgesTest {

    /**
     * Built here but not created; the test calls setup itself, and closeScreen tears the activity
     * down after each test.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() = closeScreen(controller)

    @Test
    fun decompiledJavaLambdasDrawThroughTheBridges() {
        val activity = controller.setup().get()
        activity.setContent {
            MaterialTheme {
                // Both lambdas are invoked by hand with the current composer and 0, so this
                // content runs them as ordinary composable calls.
                NavIconLambda.SettingsInstance.invoke(currentComposer, 0)
                OptionLambda(0, UserSectionOption("Option 1", true)).invoke(currentComposer, 0)
            }
        }
        // Idling the main looper lets composition and layout run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        // setContent places a ComposeView as the content frame's first child. Its own first child
        // is the root that holds the semantics owner.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Passing false reads the unmerged tree, so each node keeps its own description and text
        // instead of merging them into a parent.
        val nodes = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)
        val descriptions = nodes.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // Comparing whole lists requires exactly one description and one text across all nodes.
        assertEquals(listOf("settings"), descriptions)
        assertEquals(listOf("Option 1"), texts)
    }
}
