package app.download

import android.app.Application
import app.message.DelayAction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

// The manifest's App is still out of the build (build/left-out.txt): a plain Application hosts this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoaderManagerTest {

    private val shown: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private inner class Popup(val name: String, val importance: Priority) : PriorityHolder {
        val closed = CompletableDeferred<Unit>()

        override suspend fun resolve(): Any? {
            shown += "open $name"
            delay(50L)
            shown += "close $name"
            closed.complete(Unit)
            return null
        }

        override fun priority(): Priority = importance
    }

    @Test
    fun popupsAreShownOneAtATimeInPriorityOrder() = runBlocking {
        val manager = LoaderManager()
        val rateUs = Popup("rate us", Priority.LOW)
        val nps = Popup("nps", Priority.MEDIUM)
        val legal = Popup("legal", Priority.HIGH)
        manager.dispatchStrategy(rateUs)
        manager.dispatchStrategy(nps)
        // Queued at HIGH before the legal popup, so every popup waits for it.
        manager.dispatchStrategy(DelayAction(300L))
        manager.dispatchStrategy(legal)

        val started = System.nanoTime()
        manager.startLoaders()
        withTimeout(5_000L) { legal.closed.await() }
        assertTrue((System.nanoTime() - started) / 1_000_000 >= 300L)
        withTimeout(5_000L) { rateUs.closed.await() }
        manager.job?.cancel(null)

        assertEquals(
            listOf("open legal", "close legal", "open nps", "close nps", "open rate us", "close rate us"),
            shown.toList(),
        )
    }
}
