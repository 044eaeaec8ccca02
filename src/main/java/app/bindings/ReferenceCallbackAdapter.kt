package app.bindings

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.insights4.InsightsFragment
import app.hydration.toHydrationInfo
import app.hydration3.HydrationArguments
import hydration.model.DailyHistory
import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment
import app.story.Category
import fasteasy.dailyburn.fastingtracker.R
import navigation.safeNavigate

/**
 * A bound reference to a screen's handler; [kind] picks it. Kind 26 is HydrationDailyHistoryFragment's onItemClick: a
 * drink of the day opens on the hydration screen for editing. Kind 28 is InsightsFragment's onShowAllClicked: a
 * category's "see all" opens the category screen. The other kinds wait in ReferenceCallbackAdapterPending.
 */
class ReferenceCallbackAdapter(
    val kind: Int,
    val receiver: Any?
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            26 -> {
                val history = p1 as DailyHistory
                val fragment = receiver as HydrationDailyHistoryFragment
                fragment.analyticsTracker.trackEvent("hydration_history__edit__click")
                NavHostFragment.findNavController(fragment).safeNavigate(R.id.action_hydration_daily_history_to_hydration,
                    HydrationArguments.`createArguments$default`(HydrationArguments(), history.toHydrationInfo(), R.id.hydration_daily_history, null, 4))
            }
            28 -> {
                val item = p1 as Category
                val fragment = receiver as InsightsFragment
                // The category screen's arguments as CategoryArgumentsProvider reads them.
                val bundle = bundleOf("arg_category_id" to item.id, "arg_category_name" to item.name)
                NavHostFragment.findNavController(fragment).safeNavigate(R.id.action_insights_to_category, bundle)
            }
        }
    }
}
