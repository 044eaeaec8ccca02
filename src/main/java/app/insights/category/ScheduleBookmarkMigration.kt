/*
 * Turns WorkManager's work infos for the bookmark migration tag into a flow. It then launches
 * collection of that flow in the view model's scope.
 */
package app.insights.category

import androidx.lifecycle.asFlow
import androidx.work.WorkManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryViewModel
import kotlin.coroutines.EmptyCoroutineContext

class ScheduleBookmarkMigration(private val workManager: WorkManager, private val model: InsightsCategoryViewModel) {

      suspend operator fun invoke() {
    val workInfosFlow = workManager.getWorkInfosByTagLiveData("migrate_insight_bookmarks_id")
        .asFlow()
    // invoke returns right after launching. Collection runs unconflated and lasts as long as the
    // view model, not the caller.
    model.viewModelScope.launch(EmptyCoroutineContext) {
        MigrateBookmarksCoroutine(
            workInfosFlow,
            false,
            model
        ).invoke()
    }
  }
}
