/*
 * Builds QuasaBexViewModel by hand over an in-memory FastingDatabase. It sends three service
 * events and collects what the view model emits on events. The test checks that each event turns
 * into its matching command, in the order sent.
 */
package tech.torravel.fastingapp.services.fasting

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics8.AnalyticsManager
import app.coach.CoachManagerBox
import app.core2.NetworkChecker
import app.coroutines.GetLatestFastingSession
import app.fasting.HandleServiceBound
import app.fasting.OnFastingStartCalled
import app.fasting.OnFastingStopCalled
import app.fasting.OnServiceBound
import app.fasting.ServiceCommand
import app.fasting.StartFasting
import app.fasting.StopFasting
import app.fasting.usecase.NextFastingDateCalculator
import app.fasting.usecase.NextFastingTimeCalculator
import app.fasting.usecase.PropertyTreatDaysInteractor
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.prefs2.CaloriesPreferences
import app.state4.EventLogger
import coach.InAppCoachManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import app.flow.offlineFastingPlans

// Fasting service commands: MainActivity's service events and the dashboard's start/stop calls become the
// commands MainActivityEventHandler passes to QuasaBex. A plain Application hosts this (the pieces are built by hand).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuasaBexViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * No allowMainThreadQueries here; the view model's calculator gets database access but runs no
     * query on the test thread in this test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun serviceEventsBecomeServiceCommands() {
        // The calculator chain uses real preferences and offline plans, so no fasting data comes
        // from the network.
        val calculator = NextFastingTimeCalculator(NextFastingDateCalculator(
            PropertyTreatDaysInteractor(CaloriesPreferences(context)),
            GetLatestFastingSession(offlineFastingPlans(context, db), LiquidMapper(1))))
        val viewModel = QuasaBexViewModel(calculator, CoachManagerBox(InAppCoachManager()), NetworkChecker(context),
            AnalyticsTracker(AnalyticsManager(context)), EventLogger())
        val commands = mutableListOf<ServiceCommand>()
        // Dispatchers.Unconfined starts collecting inside launch, so the subscriber exists before
        // the first event is sent. Without it, commands emitted before collection began could be
        // missed.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { commands += it } }

        for (event in listOf(OnServiceBound.INSTANCE, OnFastingStartCalled.INSTANCE, OnFastingStopCalled.INSTANCE)) {
            viewModel.sendEvent(event)
            // Idling after each event lets the view model finish its main-thread work before the
            // next event, which keeps the commands in the order the events were sent.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // One command per event, in the same order: bound, then start, then stop.
        assertEquals(listOf(HandleServiceBound.INSTANCE, StartFasting.INSTANCE, StopFasting.INSTANCE), commands)
        // The events flow does not end by itself, so the collector is cancelled to stop it.
        collector.cancel()
    }
}
