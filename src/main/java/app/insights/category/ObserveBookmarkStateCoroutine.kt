/*
 * Collects a Boolean flow into LoadStateListener kind 0, which retries the adapter on false. With
 * conflation, values the listener has not reached yet are dropped.
 */
package app.insights.category

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment

class ObserveBookmarkStateCoroutine(private val flow: Flow<Boolean>, private val conflate: Boolean, private val fragment: InsightsCategoryFragment) {

      suspend operator fun invoke() {
    (if (conflate) flow.conflate() else flow).collect(
        LoadStateListener(fragment, 0)
    )
  }
}
