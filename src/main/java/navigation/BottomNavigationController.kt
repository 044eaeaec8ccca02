/*
 * Keeps a host fragment's child fragments in step with the selected item of a bottom navigation
 * view. setUp turns item selections into a debounced flow that is collected while the host's view
 * is started. Each item id is mapped to a MainTab, and in one synchronous transaction the tab's
 * fragment is shown or added while every other child is hidden. Fragments are found by the tag
 * tab.name or built once from the tabs factories. selectTab and resetTab only change the selected
 * item and rely on that collector, so setUp must run first.
 */
package navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.fasting.ui2.EnumLookupOrLogFunction
import app.fasting.ui2.MainTab

class BottomNavigationController(
    private val fragment: Fragment,
    private val initialTab: MainTab,
    private val tabs: Map<MainTab, () -> Fragment>,
) {
    companion object {
        private val getTabById = EnumLookupOrLogFunction.BY_ID
    }

    private val containerId = R.id.container_bottom_navigation

    private var bottomNavigation: BottomNavigationView? = null

    /**
     * Caches instances built from the tabs factories. resetTab drops a tab's entry so that the
     * next selection builds a new fragment.
     */
    private val fragmentsByTab = mutableMapOf<MainTab, Fragment>()

    /**
     * [setUp] should be called before [resetTab] or [selectTab] may be called
     */
    fun setUp(bottomNavigation: BottomNavigationView) {
        this.bottomNavigation = bottomNavigation
        // Emits the id of each selected menu item, ignoring bursts shorter than 32 ms
        val itemSelections = callbackFlow {
            bottomNavigation.setOnItemSelectedListener { item ->
                trySend(item.itemId)
                // Returning true lets the view mark the item as selected.
                true
            }
            // The tab chosen in setUp was selected before this listener existed (it is set once the view is
            // started): with no tab fragment yet, the selected tab is opened now.
            if (fragment.childFragmentManager.fragments.isEmpty()) trySend(bottomNavigation.selectedItemId)
            awaitClose { bottomNavigation.setOnItemSelectedListener(null) }
        }.debounce(32L)
        val lifecycleOwner = fragment.viewLifecycleOwner
        // Below STARTED the collection is cancelled, which also runs awaitClose and clears the
        // listener. It starts again on the next start.
        val selections = itemSelections.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        lifecycleOwner.lifecycleScope.launch {
            selections.collect { itemId ->
                val tab = getTabById(itemId) as MainTab? ?: return@collect
                val fragmentManager = fragment.childFragmentManager
                val tabFragment = fragmentManager.findFragmentByTag(tab.name)
                // commitNow applies the change at once, so the next selection sees the current set
                // of fragments.
                fragmentManager.commitNow {
                    fragmentManager.fragments.filter { it !== tabFragment }.forEach { hide(it) }
                    if (tabFragment != null) {
                        show(tabFragment)
                    } else {
                        // getValue throws if a tab has no factory in tabs.
                        add(containerId, fragmentsByTab.getOrPut(tab) { tabs.getValue(tab)() }, tab.name)
                    }
                }
            }
        }
        // Each item view consumes long presses, so they never reach its default long-click
        // handling. The !! throws if a menu item has no view with its id.
        for (i in 0 until bottomNavigation.menu.size()) {
            val item = bottomNavigation.menu.getItem(i)
            bottomNavigation.findViewById<View>(item.itemId)!!
                .setOnLongClickListener { true }
        }
        // When child fragments already exist, for example after they were restored, no selection
        // is forced and their shown or hidden state stays as it was.
        if (fragment.childFragmentManager.fragments.isEmpty()) {
            bottomNavigation.selectedItemId = initialTab.id
        }
    }

    fun resetTab(tab: MainTab) {
        val bottomNavigationBinding = requireNotNull(bottomNavigation) {
            "BottomNavigationController.setUp() method should be called before"
        }
        // The item is hidden even when the tab has no fragment to remove.
        bottomNavigationBinding.menu.findItem(tab.id).isVisible = false
        val tabFragment = fragment.childFragmentManager.findFragmentByTag(tab.name) ?: return
        fragment.childFragmentManager.apply {
            commitNow {
                remove(tabFragment)
            }
        }
        fragmentsByTab.remove(tab)
        // Moves the selection back to initialTab through the listener.
        requireNotNull(bottomNavigation).selectedItemId = initialTab.id
    }

    fun selectTab(tab: MainTab) {
        val bottomNavigationBinding = requireNotNull(bottomNavigation) {
            "BottomNavigationController.setUp() method should be called before"
        }
        // The fragment change happens later, in the collector, after the debounce and only while
        // the view is started.
        bottomNavigationBinding.selectedItemId = tab.id
    }

    /**
     * Shows or hides the badge on [tab]'s item (the fragment shows it on insights while new trigger blocks wait).
     */
    fun showBadge(tab: MainTab, show: Boolean) {
        // Does nothing before setUp.
        bottomNavigation?.getOrCreateBadge(tab.id)?.isVisible = show
    }

}
