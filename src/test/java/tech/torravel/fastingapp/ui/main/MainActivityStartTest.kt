package tech.torravel.fastingapp.ui.main

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeeplinkAction
import app.di2.AppComponent2
import app.flow.FastingPlansChecker
import app.shared.AppUtils
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex

// The manifest's App hosts the activity: its activity component injects it, ViewModelC gives it MainViewModel
// (id 11) and QuasaBexViewModel.
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Test
    fun startsTheMainGraphWithTheLaunchActionAndSeedsTheDefaultPlans() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // The system binds MainActivity's connector to the fasting service; here Robolectric hands out the binder
        // of a QuasaBex it created.
        val service = Robolectric.buildService(QuasaBex::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, QuasaBex::class.java), service.onBind(Intent()))
        // As StartActivity's OpenMain effect opens it.
        val intent = AppUtils.createMainIntent(app, bundleOf("arg_launch_action" to DeeplinkAction.LogWeight))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        // MainLoadingFragment, the graph's start, is still out of the build (build/left-out.txt): a plain
        // fragment stands in for a class that is not there.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }

        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val entry = Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStackEntry!!
        assertEquals(R.id.main_loading, entry.destination.id)
        assertEquals(DeeplinkAction.LogWeight, entry.arguments!!.getParcelable("arg_launch_action", DeeplinkAction::class.java))
        // MainViewModel's start seeds the default fasting plans into the empty database.
        val plans = (app.componentHolder.generatedComponent() as AppComponent2).repository.get() as FastingPlansChecker
        val end = System.currentTimeMillis() + 5_000
        while (runBlocking { plans.hasNoPlans() } && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        assertFalse(runBlocking { plans.hasNoPlans() })
    }
}
