/*
 * Runs a one-off sync of locally stored records of the type named by the "type_arg" input value.
 * doWork calls runMigration, which calls createStrategy to build the matching synchronizer from
 * the injected SyncInteractors and then runs its sync. An exception thrown anywhere in that chain,
 * including for an unknown type name, ends up in doWork's catch. WorkManager gets success only
 * when a strategy was built and its sync finished without throwing.
 */
package tech.torravel.fastingapp.workers.migration

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.delay
import logging.logError
import app.sync5.FastingSynchronizer
import app.sync5.HydrationSynchronizer
import app.sync5.SyncInteractors
import sync.SyncStrategy

class MigrateDataWorker(
    appContext: Context,
    params: WorkerParameters,
    private val migrationStrategyFactory: SyncInteractors
) : CoroutineWorker(appContext, params) {

    /**
     * Starts at 1 and goes up after each failed attempt, so the first failure raises it to 2,
     * which passes the "< 3" check and leads to the second attempt.
     */
    private var retryCount = 1

    // A failed run is logged and followed by a five second pause; the run is tried once more.
    override suspend fun doWork(): Result {
        return try {
            runMigration()
        } catch (e: Exception) {
            e.logError()
            retryCount++
            delay(5000L)
            if (retryCount < 3) {
                try {
                    runMigration()
                } catch (e: Exception) {
                    e.logError()
                    retryCount++
                    delay(5000L)
                    Result.failure()
                }
            } else {
                Result.failure()
            }
        }
    }

    private suspend fun runMigration(): Result {
        val strategy = createStrategy(inputData)
        strategy?.sync()
        // A missing "type_arg" gives a null strategy, so nothing syncs and failure is returned
        // without an exception, which means doWork does not retry this case.
        return if (strategy == null) {
            Result.failure()
        } else Result.success()
    }

    /**
     * Compares the input string with each synchronizer's fully qualified class name, so the code
     * that enqueues this work must store exactly that name; any other non-null value throws.
     */
    fun createStrategy(inputData: Data): SyncStrategy? = inputData
        .getString("type_arg")
        ?.let { typeArg ->
            when (typeArg) {
                FastingSynchronizer::class.qualifiedName -> {
                    FastingSynchronizer(
                        getNotSynchronizedFastingListInteractor = migrationStrategyFactory.getNotSynchronizedFastingListInteractor,
                        setFastingSynchronizedInteractor = migrationStrategyFactory.setFastingSynchronizedInteractor,
                        persistRemotedFastingInteractor = migrationStrategyFactory.persistRemotedFastingInteractor
                    )
                }
                HydrationSynchronizer::class.qualifiedName -> HydrationSynchronizer(
                    getNotSynchronizedHydrationListInteractor = migrationStrategyFactory.getNotSynchronizedHydrationListInteractor,
                    setHydrationSynchronizedInteractor = migrationStrategyFactory.setHydrationSynchronizedInteractor,
                    persistRemoteDailyHydrationInteractor = migrationStrategyFactory.persistRemotedHydrationInteractor,
                    getUserUnitsInteractor = migrationStrategyFactory.getUserUnitsInteractor
                )
                else -> throw IllegalArgumentException("Unsupported strategy name")
            }
        }
}
