/*
 * Collects the flow into a ViewStateCollector for the view model. When conflate is set, a slow
 * collector skips straight to the newest value.
 */
package app.insights.category

import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryViewModel

class MigrateBookmarksCoroutine(private val flow: Flow<Any>, private val conflate: Boolean, private val model: InsightsCategoryViewModel) {

      suspend operator fun invoke() {
    (if (conflate) flow.conflate() else flow).collect(
        ViewStateCollector(17, model)
    )
  }
}
