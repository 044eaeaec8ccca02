/*
 * Announces the screen load to the dashboard view model, then starts collecting
 * hasNewTriggerBlocks from the insight-trigger view model on the fragment's view lifecycle.
 * flowWithLifecycle lets values through only while the view is at least STARTED, and the job
 * launched in lifecycleScope ends when the view lifecycle is destroyed.
 */
package app.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dashboard2.OnScreenLoad
import kotlinx.coroutines.launch

class InsightTriggerObserver(private val owner: DashboardFragment) {
    /**
     * Returns right after launching and does not wait for the collection.
     */
    suspend fun observeTriggers() {
        val dashboardViewModel = this.owner.getDashboardViewModel()
        dashboardViewModel.sendEvent(OnScreenLoad.instance)

        val value = this.owner.insightTriggerViewModelDelegate.value
        val newTriggerBlocks = value.hasNewTriggerBlocks
        val viewLifecycle = this.owner.viewLifecycleOwner

        val filterFlow = newTriggerBlocks.flowWithLifecycle(
            viewLifecycle.lifecycle,
            Lifecycle.State.STARTED
        )
        // Passing false means values are not deduplicated, so each emission reaches EventEmitter
        // mode 0.
        val block = DashboardCollector(
            filterFlow,
            false,
            owner
        )
        val scope = viewLifecycle.lifecycleScope
        scope.launch {
            block.collectEvents()
        }
    }
}
