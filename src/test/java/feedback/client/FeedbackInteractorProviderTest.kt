/*
 * Exercises the NPS interactors that FeedbackInteractorProvider creates from one context.
 * Increasing the active day twice in a row counts only once and makes the NPS prompt due; deleting
 * the local NPS data then sets the count back to 0 and clears the prompt.
 */
package feedback.client

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.feedback.DeleteLocalNpsDataInteractor
import app.feedback.GetCurrentActiveDayFlowInteractor
import app.feedback.IncreaseActiveDayInteractor
import app.feedback.NeedToShowNpsInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackInteractorProviderTest {

    @Test
    fun activeDayIsCountedOnceADayUntilNpsDataIsDeleted() = runBlocking {
        val provider = FeedbackInteractorProvider(ApplicationProvider.getApplicationContext())
        val increaseActiveDay = provider.createInteractor(IncreaseActiveDayInteractor::class)
        // The counter is read from the preference the flow interactor holds, so the asserts see
        // the stored value.
        val activeDay = provider.createInteractor(GetCurrentActiveDayFlowInteractor::class).prefManager.currentActiveDay
        val needToShowNps = provider.createInteractor(NeedToShowNpsInteractor::class)

        // Two calls in the same run: the count stays at 1.
        increaseActiveDay()
        increaseActiveDay()
        assertEquals(1, activeDay.asFlow().first())
        assertTrue(needToShowNps())

        provider.createInteractor(DeleteLocalNpsDataInteractor::class).delete()
        assertEquals(0, activeDay.asFlow().first())
        assertFalse(needToShowNps())
    }
}
