package tech.torravel.fastingapp.ui.rate_us

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.download.LoaderManager
import app.download.Priority
import app.hydration.functions.HydrationHolder
import app.message.RateUsDestination
import app.prefs2.CaloriesPreferences
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity

// The popup queue opens the rate-us dialog as the dashboard queues it for the RateUs launch action
// (RateUsDestination at HIGH priority): RateUsDialog, injected through its Hilt base, gets RateUsViewModel from
// ViewModelC (id 90), which counts the show and clears the need-to-show flag in the app's preferences. A star
// rating enables Continue, and Continue closes the dialog, which ends the popup.
@RunWith(RobolectricTestRunner::class)
class RateUsDialogTest {

    @Test
    fun aRatingEnablesContinueWhichClosesTheDialog() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.main_nav_graph)
        val start = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            .apply { id = View.generateViewId(); setClassName(Fragment::class.java.name) }
        graph.addDestination(start)
        graph.setStartDestination(start.id)
        navController.setGraph(graph, null)

        val popups = LoaderManager()
        runBlocking { popups.startLoaders() }
        popups.dispatchStrategy(RateUsDestination(Priority.HIGH).withFallback(HydrationHolder(navController)))
        waitFor { host.childFragmentManager.fragments.any { it is RateUsDialog && it.view != null } }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RateUsDialog>().single()
        val prefs = (app.componentHolder.generatedComponent() as AppComponent2).appPreferences.get() as CaloriesPreferences
        waitFor { runBlocking { prefs.rateUsShowCount.get() == 1 && !prefs.rateUs.get() } }

        assertEquals(false, dialog.binding.btnContinue.isEnabled)
        dialog.binding.ratingBar.rating = 5
        assertEquals(true, dialog.binding.btnContinue.isEnabled)
        dialog.binding.btnContinue.performClick()
        waitFor { host.childFragmentManager.fragments.none { it is RateUsDialog } }
        assertEquals(start.id, navController.currentDestination?.id)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, done())
    }
}
