/*
 * Queues two popup destinations and a delay in a LoaderManager, starts its loaders, and watches a
 * real NavController. The higher-priority popup must show first, and the next one only after it is
 * closed. The graph holds a home start destination plus the nps and rate_us ids, all served by a
 * bare navigator. awaitDestination pumps the main looper until the expected destination is
 * current.
 */
package app.download

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.hydration.functions.HydrationHolder
import app.message.DelayAction
import app.message.NpsDestination
import app.message.RateUsDestination
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoaderManagerTest {

    @Navigator.Name("popup")
    class PopupNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private val controller = NavController(ApplicationProvider.getApplicationContext()).apply {
        val navigator = PopupNavigator()
        navigatorProvider.addNavigator(navigator)
        graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            for (destinationId in listOf(HOME, R.id.nps, R.id.rate_us)) {
                addDestination(navigator.createDestination().apply { id = destinationId })
            }
            setStartDestination(HOME)
        }
    }

    private fun awaitDestination(expected: Int) {
        // Runs up to 6,000 rounds of idling plus a 10 ms sleep, about 60 seconds in all, because
        // the loaders navigate later. If the wait runs out, the final assert reports the
        // destination that was actually reached.
        repeat(6000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (controller.currentDestination?.id == expected) return
            Thread.sleep(10L)
        }
        assertEquals(expected, controller.currentDestination?.id)
    }

    @Test
    fun popupsAreShownOneAtATimeInPriorityOrder() {
        val manager = LoaderManager()
        val components = HydrationHolder(controller)
        manager.dispatchStrategy(RateUsDestination().withFallback(components))
        manager.dispatchStrategy(NpsDestination(Bundle(), Priority.MEDIUM).withFallback(components))
        manager.dispatchStrategy(DelayAction(100L))
        runBlocking { manager.startLoaders() }

        // NPS (MEDIUM) comes first; rate-us (LOW) waits until the NPS dialog is closed.
        awaitDestination(R.id.nps)
        // The back stack's first entry is the graph itself, so drop(1) leaves home followed by
        // nps. Only one popup is on the stack at this point.
        assertEquals(listOf(HOME, R.id.nps), controller.currentBackStack.value.map { it.destination.id }.drop(1))
        controller.popBackStack()
        awaitDestination(R.id.rate_us)
        // Cancels the loaders' job so it stops once the test has seen both popups.
        manager.job?.cancel(null)
    }

    private companion object {
        /**
         * A home id chosen by the test. It is kept apart from the resource ids of the two popups.
         */
        const val HOME = 1
    }
}
