package app.loading

import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.account.SmClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import migration.FastingMigrationType
import migration.HydrationMigrationType
import app.state4.BatchingReducer
import storage.removeKeys
import sync.SyncKey
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingViewModel
import tech.torravel.fastingapp.workers.MigrateInsightBookmarksIdWorker
import tech.torravel.fastingapp.workers.MigrateReadInsightsIdWorker
import tech.torravel.fastingapp.workers.migration.MigrateDataWorker
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import app.paging.TrackingMode
import java.util.concurrent.Callable

// The kinds of MainLoadingSyncCoroutine other than 0, 7 and 12 (moved whole from it): their view model members and classes
// (MigrateDataWorker, the migration types, SyncKey, removeKeys, initUserFeatures, initUserAndCheckLogs) are out
// or declared nowhere; they move back into MainLoadingSyncCoroutine when those compile.
/**
 * Runs one loading step chosen by switchId. Ids 0 to 13 map to named steps; any other value,
 * negative included, runs migrateHydration.
 */
class MainLoadingSyncCoroutinePending(
    private val viewModel: MainLoadingViewModel,
    private val switchId: Int,
) {

    /**
     * reducer and scope are not used; the call only forwards to invokeSuspend.
     */
    suspend operator fun invoke(reducer: BatchingReducer, scope: CoroutineScope): Any? {
        return invokeSuspend()
    }

    suspend fun invokeSuspend(): Any? {
        return when (switchId) {
            1 -> initUserFeatures()
            2 -> cleanUpAccount()
            3 -> fetchAndActivateRemoteConfig()
            4 -> initUserAndCheckLogs()
            5 -> handlePurchaseAndFeatures()
            6 -> initLiquids()
            8 -> sendFeatureFlagsEvent()
            9 -> syncFasting()
            10 -> syncHydration()
            11 -> trackPermissions()
            13 -> migrateFasting()
            else -> migrateHydration()
        }
    }

    private suspend fun initUserFeatures(): Any? {
        // NonCancellable lets the init finish even if the calling coroutine is cancelled partway.
        withContext(NonCancellable) {
            viewModel.initUserFeatures()
        }

        return Unit
    }

    private suspend fun cleanUpAccount(): Any? {
        // first() suspends until the flow emits once.
        val userFeatures = viewModel.getUserFeaturesInteractor.invoke().first()

        // A null or empty feature list clears only the MAIN sync key. The cast fails with
        // ClassCastException if the holder's client is not an SmClient.
        if (userFeatures.isNullOrEmpty()) {
            val smClientHolder = viewModel.smClientHolder
            val keys = listOf(SyncKey.MAIN).map { it.key }.toSet()
            removeKeys((smClientHolder.client as SmClient).storage.keyValueStore, keys)
        }
        return Unit
    }

    private suspend fun fetchAndActivateRemoteConfig(): Any? {
        Log.d(viewModel.logTag, "fetchAndActivateRemoteConfig: start")
        viewModel.syncRemoteConfigInteractor.invoke()
        Log.d(viewModel.logTag, "fetchAndActivateRemoteConfig: end")

        return Unit
    }

    private suspend fun initUserAndCheckLogs(): Any? {
        withContext(NonCancellable) {
            viewModel.initUserAndCheckLogs()
        }

        return Unit
    }

    private suspend fun handlePurchaseAndFeatures(): Any? {
        Log.d(viewModel.logTag, "handlePurchaseAndFeatures: start")

        val userFeatures = viewModel.getUserFeaturesInteractor.invoke().first()

        // Exactly one path runs: a sync when features exist, otherwise a purchase validation.
        if (!userFeatures.isNullOrEmpty()) {
            Log.d(viewModel.logTag, "handlePurchaseAndFeatures: syncUserFeatures start")
            viewModel.syncUserFeaturesInteractor.invoke()
        } else {
            Log.d(viewModel.logTag, "handlePurchaseAndFeatures: validatePurchases start")
            viewModel.validatePurchasesInteractor.invoke()
        }

        Log.d(viewModel.logTag, "handlePurchaseAndFeatures: end")

        return Unit
    }

    private suspend fun initLiquids(): Any? {
        Log.d(viewModel.logTag, "initLiquids: start")
        if (viewModel.needToInitLiquidsInteractor.repository.needToInitLiquids()) {
            Log.d(viewModel.logTag, "initLiquids: need to init")
            viewModel.initLiquidsInteractor.invoke()
        }

        Log.d(viewModel.logTag, "initLiquids: need to end")

        return Unit
    }

    private suspend fun sendFeatureFlagsEvent(): Any? {
        Log.d(viewModel.logTag, "sendFeatureFlagsEvent: start")
        viewModel.sendFeatureFlagsEventInteractor.invoke()
        Log.d(viewModel.logTag, "sendFeatureFlagsEvent: end")

        return Unit
    }

    private suspend fun syncFasting(): Any? {
        Log.d(viewModel.logTag, "syncFasting: start")
        viewModel.syncDataInteractor.invoke(
            TrackingMode.FASTING,
            viewModel.needToFetchFastingHistoryPropertyInteractor
        )
        Log.d(viewModel.logTag, "syncFasting: end")

        return Unit
    }

    private suspend fun syncHydration(): Any? {
        Log.d(viewModel.logTag, "syncHydration: start")
        viewModel.syncDataInteractor.invoke(
            TrackingMode.HYDRATION,
            viewModel.needToFetchHydrationHistoryPropertyInteractor
        )
        Log.d(viewModel.logTag, "syncHydration: end")
        return Unit
    }

    private suspend fun trackPermissions(): Any? {
        viewModel.permissionInteractionsNumber.trackInteraction()

        return Unit
    }

    private suspend fun migrateFasting(): Any? {
        val fastingDao = viewModel.getNotSynchronizedFastingExistInteractor.repository.database.fastingDao()
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM fasting WHERE is_synchronized = 0)", 0)
        val cancellationSignal = CancellationSignal()
        // inTransaction is false, so this is a single read. EXISTS yields 0 or 1, so getInt(0) !=
        // 0 means at least one row with is_synchronized = 0.
        val notSynchronizedExist = CoroutinesRoom.execute(fastingDao.db, false, cancellationSignal, Callable {
            val cursor = DBUtil.query(fastingDao.db, query, false, null)
            try {
                cursor.moveToFirst() && cursor.getInt(0) != 0
            } finally {
                cursor.close()
                query.release()
            }
        })

        if (notSynchronizedExist) {
            val workManager = viewModel.workManager
            // The worker starts only while a network connection is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The worker receives the migration type's simple class name under "type_arg".
            val inputData = Data.Builder()
                .putAll(mapOf("type_arg" to FastingMigrationType::class.simpleName))
                .build()
            val request = OneTimeWorkRequest.Builder(MigrateDataWorker::class.java)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build()
            // REPLACE cancels any pending or running work with this name and enqueues the new
            // request, so at most one fasting migration is queued at a time.
            workManager.enqueueUniqueWork(
                "migration_work_" + FastingMigrationType::class.simpleName,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        return Unit
    }

    private suspend fun migrateHydration(): Any? {
        // The cast throws ClassCastException if the interactor's database is not a
        // HydrationDatabase.
        val dailyHistoryDao = (viewModel.getNotSynchronizedHydrationExistInteractor.repository.database as HydrationDatabase).dailyHistoryDao()
        val query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM daily_history WHERE is_synchronized = 0)", 0)
        val cancellationSignal = CancellationSignal()
        val notSynchronizedExist = CoroutinesRoom.execute(dailyHistoryDao.db, false, cancellationSignal, Callable {
            val cursor = DBUtil.query(dailyHistoryDao.db, query, false, null)
            try {
                cursor.moveToFirst() && cursor.getInt(0) != 0
            } finally {
                cursor.close()
                query.release()
            }
        })

        if (notSynchronizedExist) {
            val workManager = viewModel.workManager
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = Data.Builder()
                .putAll(mapOf("type_arg" to HydrationMigrationType::class.simpleName))
                .build()
            val request = OneTimeWorkRequest.Builder(MigrateDataWorker::class.java)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build()
            // The unique name is "migration_work_HydrationMigrationType", separate from the
            // fasting one, so the two migrations never replace each other.
            workManager.enqueueUniqueWork(
                "migration_work_" + HydrationMigrationType::class.simpleName,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        return Unit
    }
}
