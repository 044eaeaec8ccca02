/*
 * Checks that BottomNavigationController, set up on a freshly added host fragment with
 * MainTab.JOURNAL as its initial tab and an empty map, leaves the bar with the journal item
 * selected. A real activity hosts the fragment, and the bar is a material BottomNavigationView
 * inflated with the app's menu.
 */
package navigation

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.fasting.ui2.MainTab
import com.google.android.material.bottomnavigation.BottomNavigationView
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomNavigationControllerTest {

    class HostFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = R.id.container_bottom_navigation }
    }

    @Test
    fun setUpShowsTheInitialTabWhenNoTabFragmentExistsYet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = HostFragment()
        // commitNow adds the host synchronously, so its view with the container id exists before
        // setUp runs; a plain commit would still be pending.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // BottomNavigationView requires a MaterialComponents theme and throws when built from a
        // context without one.
        val themed = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val bar = BottomNavigationView(themed).apply { inflateMenu(R.menu.bottom_navigation) }

        BottomNavigationController(host, MainTab.JOURNAL, emptyMap()).setUp(bar)

        assertEquals(R.id.journal, bar.selectedItemId)
    }
}
