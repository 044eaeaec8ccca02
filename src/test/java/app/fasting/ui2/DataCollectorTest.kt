package app.fasting.ui2

import android.app.Application
import app.download.LoaderManager
import app.download.Priority
import app.message.DelayAction
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataCollectorTest {

    @Test
    fun collectedPopupsWaitInTheLoaderOfTheirPriority() {
        val manager = LoaderManager()
        val popup = DelayAction(0L)
        // ViewStateCollector kind 20 hands each popup to the manager; inScope drops the repeat.
        runBlocking { DataCollector(flowOf(popup, popup), true, manager).run() }

        val loader = manager.loaders[Priority.HIGH.ordinal]
        assertSame(popup, loader.tryReceive().getOrNull())
        assertTrue(loader.tryReceive().isFailure)
    }
}
