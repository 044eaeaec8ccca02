/*
 * Feeds each category state into ContentVisibilityCollector. With conflate set, states that arrive
 * while one is being handled collapse to the latest.
 */
package app.insights.category

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment

class ObserveContentCoroutine(private val flow: Flow<InsightsStateBase>, private val conflate: Boolean, private val fragment: InsightsCategoryFragment) {

      suspend operator fun invoke() {
    (if (conflate) flow.conflate() else flow).collect(
        ContentVisibilityCollector(fragment)
    )
  }
}
