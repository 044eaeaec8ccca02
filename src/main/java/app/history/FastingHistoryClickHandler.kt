/*
 * Bundles fasting-history actions into one callable selected by an integer mode: 0 yields the list
 * adapter, and any other mode runs an action and yields Unit.
 */
package app.history

import app.history.adapter.FastingHistoryAdapter
import fasteasy.dailyburn.fastingtracker.R
import androidx.navigation.fragment.NavHostFragment
import app.analytics5.AnalyticsEvent2
import tech.torravel.fastingapp.ui.fasting.history.FastingHistoryFragment
import navigation.safeNavigate

class FastingHistoryClickHandler(
    val fragment: FastingHistoryFragment,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            // The adapter gets a bound method reference, so each item click is routed to the
            // fragment's onItemClicked.
            0 -> FastingHistoryAdapter(fragment, fragment::onItemClicked)
            1 -> {
                handleAction()
                Unit
            }
            else -> {
                handleAction()
                Unit
            }
        }
    }

    // Mode 1 opens the edit screen; any other mode tracks the add click and lets the freemium manager decide.
    fun handleAction() {
        when (mode) {
            1 -> NavHostFragment.findNavController(fragment).safeNavigate(R.id.action_fasting_history_to_edit_fasting)
            else -> {
                fragment.analyticsTracker.trackEvent("fasting_history__add__click")
                // The gated block builds a fresh mode-1 handler and invokes it, so the edit screen
                // opens only if the gate runs the block.
                fragment.zenletoUnlockGate.runIfUnlocked(AnalyticsEvent2.FASTING_HISTORY) { FastingHistoryClickHandler(fragment, 1)() }
            }
        }
    }
}
