/*
 * Checks that validating purchases when no store is available ends in a thrown BillingException,
 * not in a retry result. The test builds a BillingManager on the Robolectric application. It
 * shares that manager and a signed-out subscriptions client between
 * ResolvePurchaseConflictInteractor and PurchaseConflictSyncInteractor, and hands the latter to
 * the worker. doWork runs inside runBlocking, so the exception reaches assertThrows unwrapped.
 */
package tech.torravel.fastingapp.workers

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.billing5.BillingManager
import app.fragment.BillingException
import app.subscription.sync.PurchaseConflictSyncInteractor
import app.subscription.sync.ResolvePurchaseConflictInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executors
import app.flow.signedOutSubscriptionsClient

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidatePurchasesWorkerTest {

    @Test
    fun withoutAStoreTheValidationFailsRatherThanRetrying() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val client = signedOutSubscriptionsClient(context)
        // The same BillingManager instance is passed to both interactors below.
        val billingManager = BillingManager(context)
        val executor = Executors.newSingleThreadExecutor()
        // The progress and foreground updaters throw if used, so the outcome comes from doWork's
        // own path alone.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") },
        )
        val worker = ValidatePurchasesWorker(
            context, params,
            PurchaseConflictSyncInteractor(client, ResolvePurchaseConflictInteractor(billingManager, client), billingManager),
        )
        // The store's failure is no ResultException: the work fails, and the backend is never asked.
        assertThrows(BillingException::class.java) { runBlocking { worker.doWork() } }
    }
}
