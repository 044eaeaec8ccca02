/*
 * A suspend action bound to a view model and a case id, run with a screen scope. Case 0 sets the
 * stored bundling flag to true and then moves the screen to FlagSavedState. Every other case reads
 * the user relation, sends one analytics event carrying both user ids, and moves the screen to
 * UserRelationState built from the relation's payload.
 */
package app.bundling

import bundlingstate.FlagSavedState
import bundlingstate.UserRelationState
import kotlinx.coroutines.CoroutineScope
import prefs.updateValue
import screen.ScreenScope
import tech.torravel.fastingapp.ui.bundling.product_bundling.ProductBundlingWfViewModel

class ProductBundlingSyncLambda(
    private val viewModel: ProductBundlingWfViewModel,
    private val caseId: Int,
) : suspend (ScreenScope, CoroutineScope) -> Unit {
    override suspend fun invoke(screenScope: ScreenScope, coroutineScope: CoroutineScope): Unit =
        when (caseId) {
            0 -> {
                viewModel.preferencesRepository.preferences.bundlingFlag.updateValue(true)
                viewModel.updateState(screenScope, FlagSavedState, true)
            }

            else -> {
                // Report the link between both user ids before moving on
                val userRelation = viewModel.getUserRelation()
                viewModel.analytics.trackEvent(
                    "bundle_offer__user__relation",
                    buildMap {
                        put("fe_user_id", userRelation.feUserId)
                        put("wf_user_id", userRelation.wfUserId)
                    },
                    true,
                )
                viewModel.updateState(screenScope, UserRelationState(userRelation.payload), true)
            }
        }
}
