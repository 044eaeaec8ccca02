/*
 * Tests BaseDebugMenuInitializer through a minimal subclass on a bare AppCompatActivity. start
 * builds the activity and creates the initializer from a context-available listener. It then sets
 * the activity up and drains the main looper. The test feeds the volume-key sequence to
 * handleVolumeKey and looks the dialog up in the fragment manager by its class name. Authorisation
 * is the shared DebugStatus.debugFlow value, which the @After method resets to false so the next
 * test starts locked.
 */
package tech.torravel.fitapps_debugmenu

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import app.debug.DebugStatus
import app.debug3.DebugMenuDialogFragment
import config.DebugConfig
import fasteasy.dailyburn.fastingtracker.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import section.DebugSection
import viewmodel.BaseDebugMenuViewModel

// Debug menu: the volume sequence down, up, down opens the menu only once the app is authorised.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseDebugMenuInitializerTest {

    /**
     * The subclass supplies an empty view model, a default DebugConfig and no sections, so only
     * the base class's key handling and menu display are exercised.
     */
    private class Initializer(activity: AppCompatActivity) :
        BaseDebugMenuInitializer<BaseDebugMenuViewModel>(activity, R.style.Theme_Fasting_DebugMenu) {
        private val viewModel = object : BaseDebugMenuViewModel() {}
        override fun getDebugViewModel() = viewModel
        override fun getDebugConfig() = object : DebugConfig {}
        override fun getDebugItems() = emptyList<DebugSection>()
    }

    @After
    fun resetAuthorisation() {
        // debugFlow is shared state that outlives a test, so the reset is needed even when an
        // assertion fails.
        DebugStatus.debugFlow.value = false
    }

    /** Builds the activity with an initializer made while its context becomes available, as Hilt injects it. */
    private fun start(): Pair<AppCompatActivity, Initializer> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.Theme_FastingApp)
        var initializer: Initializer? = null
        // The listener fires inside onCreate during setup(), so the initializer exists before any
        // of the activity's later lifecycle steps.
        activity.addOnContextAvailableListener { initializer = Initializer(activity) }
        controller.setup()
        // Draining the main looper lets work posted during setup, such as fragment transactions,
        // finish before start returns.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to initializer!!
    }

    private fun AppCompatActivity.menu() =
        supportFragmentManager.findFragmentByTag(DebugMenuDialogFragment::class.java.name)

    @Test
    fun volumeSequenceOpensTheMenuOnlyWhenAuthorised() {
        val sequence = listOf(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)

        val (closedActivity, closed) = start()
        sequence.forEach { closed.handleVolumeKey(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // While locked, the full sequence leaves no menu fragment attached to the activity.
        assertNull(closed.getActivity())
        assertNull(closedActivity.menu())

        // The authenticator's token matched: the menu opens at once, and again on the sequence.
        DebugStatus.debugFlow.value = true
        // An activity started after unlocking shows the menu during start(). It is dismissed
        // first, so the test can check that the sequence alone reopens it.
        val (activity, open) = start()
        (activity.menu() as DebugMenuDialogFragment).dismissNow()
        sequence.forEach { open.handleVolumeKey(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.menu())
        // The fragment found by tag must be the very instance that the initializer holds as
        // debugMenuFragment.
        assertEquals(open.debugMenuFragment, activity.menu())
    }
}
