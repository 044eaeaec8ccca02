/*
 * Collects the adapter's combined load states into LoadStateListener kind 1, which picks the list,
 * empty or no-connection view. Conflating keeps only the newest state when updates outpace the UI.
 */
package app.insights.category

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment

class ObserveLoadStatesCoroutine(private val flow: Flow<CombinedLoadStates>, private val conflate: Boolean, private val fragment: InsightsCategoryFragment) {

      suspend operator fun invoke() {
    (if (conflate) flow.conflate() else flow).collect(
        LoadStateListener(fragment, 1)
    )
  }
}
