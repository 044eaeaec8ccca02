/*
 * Runs one of three startup tasks, chosen by switchId. One task pins or removes the share-feedback
 * and manage-subscription shortcuts based on availability checks. Another looks for rows in the
 * legacy insight-id tables and enqueues a WorkManager migration job for each table that has rows.
 * The third syncs daily weights. Every path returns Unit, including ids with no task.
 */
package app.loading

import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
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
import app.flags.Availability
import app.shortcuts.AppShortcutManager
import app.shortcutdata.ShortcutType
import app.state4.BatchingReducer
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingViewModel
import tech.torravel.fastingapp.workers.MigrateInsightBookmarksIdWorker
import tech.torravel.fastingapp.workers.MigrateReadInsightsIdWorker
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import app.paging.TrackingMode
import java.util.concurrent.Callable

class MainLoadingSyncCoroutine(
    private val viewModel: MainLoadingViewModel,
    private val switchId: Int,
) {

    /**
     * Forwards to invokeSuspend, so the task that runs depends only on the switchId passed to the
     * constructor.
     */
    suspend operator fun invoke(reducer: BatchingReducer<*, *>, scope: CoroutineScope): Any? {
        return invokeSuspend()
    }

    suspend fun invokeSuspend(): Any? {
        // For example, switchId 7 runs migrateInsightIds, while switchId 3 falls through and
        // returns Unit without doing any work.
        return when (switchId) {
            0 -> addShortcutIfNecessary()
            7 -> migrateInsightIds()
            12 -> syncWeight()
            // The other kinds wait in MainLoadingSyncCoroutinePending.
            else -> Unit
        }
    }

    private suspend fun addShortcutIfNecessary(): Any? {
        Log.d(viewModel.logTag, "addShortcutIfNecessary: start")

        // The cast throws ClassCastException if findOption returns something other than an
        // Availability.
        val isShareFeedbackAvailable = (viewModel.rcAppShareFeedback.findOption() as Availability).isAvailable()
        val shortcutController = viewModel.shortcutController
        if (isShareFeedbackAvailable) {
            // When the feature is available but the launcher cannot take pin requests, nothing
            // happens: the shortcut is neither pinned nor removed.
            if (shortcutController.systemShortcutManager.isRequestPinShortcutSupported) {
                val shortcutInfo = AppShortcutManager.createShortcutInfo(shortcutController.context, ShortcutType.SHARE_FEEDBACK)
                // This launch is fire-and-forget on the controller's own scope. The method logs
                // "end" and returns without waiting, so the pin or removal may run after it has
                // returned.
                shortcutController.scope.launch(Dispatchers.Main) {
                    shortcutController.pinShortcut(shortcutInfo)
                }
            }
        } else {
            val key = ShortcutType.SHARE_FEEDBACK.key
            shortcutController.scope.launch(Dispatchers.Main) {
                shortcutController.removeShortcut(key)
            }
        }

        // Same pattern for the manage-subscription shortcut, gated by whether web subscription
        // management is available.
        if (viewModel.needToShowManageSubscriptionPopupInteractor.isWebManagementAvailable()) {
            if (shortcutController.systemShortcutManager.isRequestPinShortcutSupported) {
                val shortcutInfo = AppShortcutManager.createShortcutInfo(shortcutController.context, ShortcutType.MANAGE_SUBSCRIPTION)
                shortcutController.scope.launch(Dispatchers.Main) {
                    shortcutController.pinShortcut(shortcutInfo)
                }
            }
        } else {
            val key = ShortcutType.MANAGE_SUBSCRIPTION.key
            shortcutController.scope.launch(Dispatchers.Main) {
                shortcutController.removeShortcut(key)
            }
        }

        Log.d(viewModel.logTag, "addShortcutIfNecessary: end")

        return Unit
    }

    private suspend fun migrateInsightIds(): Any? {
        val saveInsightsIdDao = viewModel.hasOldBookmarksIdInteractor.repository.database.saveInsightsIdDao()
        // The query yields 1 when the table is empty.
        val bookmarksQuery = RoomSQLiteQuery.acquire(
            "SELECT CASE WHEN EXISTS(SELECT 1 FROM save_insights_id) THEN 0 ELSE 1 END", 0
        )
        val bookmarksDb = saveInsightsIdDao.database
        // Room throws here if the caller is inside a suspending transaction, because the query
        // below runs blocking on the current thread.
        bookmarksDb.assertNotSuspendingTransaction()
        val bookmarksCursor = query(bookmarksDb, bookmarksQuery, false, null)
        val isBookmarksTableEmpty = try {
            // Trace: if save_insights_id holds 3 rows, EXISTS is true, the query yields 0 and the
            // flag is false, so the worker is enqueued. If the cursor has no row at all, the flag
            // is also false.
            bookmarksCursor.moveToFirst() && bookmarksCursor.getInt(0) != 0
        } finally {
            // The finally block closes the cursor and returns the pooled query even if reading
            // fails.
            bookmarksCursor.close()
            bookmarksQuery.release()
        }
        if (!isBookmarksTableEmpty) {
            val request = OneTimeWorkRequest.Builder(MigrateInsightBookmarksIdWorker::class.java)
                .addTag("migrate_insight_bookmarks_id")
                .build()
            // This is a plain enqueue rather than unique work, so each run that finds rows adds
            // another request under this tag.
            viewModel.workManager.enqueue(request)
        }

        // Same check for read_insights_id, independent of the first one, so neither, one or both
        // workers may be enqueued.
        val readInsightsIdDao = viewModel.hasOldReadInsightsIdInteractor.repository.database.readInsightsIdDao()
        // The query yields 1 when the table is empty.
        val readQuery = RoomSQLiteQuery.acquire(
            "SELECT CASE WHEN EXISTS(SELECT 1 FROM read_insights_id) THEN 0 ELSE 1 END", 0
        )
        val readDb = readInsightsIdDao.database
        readDb.assertNotSuspendingTransaction()
        val readCursor = query(readDb, readQuery, false, null)
        val isReadTableEmpty = try {
            readCursor.moveToFirst() && readCursor.getInt(0) != 0
        } finally {
            readCursor.close()
            readQuery.release()
        }
        if (!isReadTableEmpty) {
            val request = OneTimeWorkRequest.Builder(MigrateReadInsightsIdWorker::class.java)
                .addTag("migrate_read_insights_id")
                .build()
            viewModel.workManager.enqueue(request)
        }
        return Unit
    }

    private suspend fun syncWeight(): Any? {
        Log.d(viewModel.logTag, "syncWeight: start")
        // Suspends until the sync finishes, so "end" is logged only after it completes. Nothing
        // here catches a failure, so an exception reaches the caller.
        viewModel.syncWeightDataInteractor.repository.syncDailyWeights()
        Log.d(viewModel.logTag, "syncWeight: end")
        return Unit
    }
}
