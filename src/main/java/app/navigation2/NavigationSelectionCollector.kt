/*
 * Hooks a bottom navigation view to a NavId channel. Selection and reselection both report through
 * listeners built on the same NavId. The currently selected item id is sent first, so the receiver
 * starts from the visible state before any tap.
 */
package app.navigation2

import app.coroutine.collectInto
import app.hilt.fragment.SwitchLambda
import app.serialization.DelegatingChannel
import app.serialization.NavId
import com.google.android.material.bottomnavigation.BottomNavigationView

class NavigationSelectionCollector(
    private val bottomNav: BottomNavigationView,
) : suspend (NavId) -> Unit {
    override suspend fun invoke(result: NavId) {
        val navigationSelectionListener = NavigationSelectionListener(result)
        bottomNav.setOnItemSelectedListener(navigationSelectionListener)
        bottomNav.setOnItemReselectedListener(NavigationSelectionListener(result))
        val selectedItemId = bottomNav.selectedItemId
        (result as DelegatingChannel).channel.send(selectedItemId)
        // Suspends until the channel closes, then runs the cleanup handler
        val switchLambda = SwitchLambda(19, bottomNav)
        result.collectInto(switchLambda)
    }
}
