/*
 * Builds a TextInputElement's view and checks that text set on its EditText reaches the element's
 * callback once, with the full value. The view must be a LinearLayout whose second child is the
 * input.
 */
package app.ui.form

import android.app.Application
import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextInputElementTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun typedTextReachesTheCallback() {
        val values = ArrayList<String>()
        // The lambda records every value the element reports, in order.
        val element = TextInputElement(null, 100, { values.add(it) }, "load_flow_with_name")
        val row = element.createView(context, MainScope()) as LinearLayout
        val input = row.getChildAt(1) as EditText

        input.setText("flow-b")

        // One entry only: a single setText must produce a single callback, not one per character.
        assertEquals(listOf("flow-b"), values)
    }
}
