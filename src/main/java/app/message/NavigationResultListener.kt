/*
 * A destination-change listener that completes the deferred as soon as the watched destination id
 * has no back stack entry, which ends the wait in NavigationDestination.resolve.
 */
package app.message

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.CompletableDeferred

class NavigationResultListener(
    private val warningDialog: NavigationDestination,
    private val navigator: NavController,
    private val deferred: CompletableDeferred<Unit>,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        try {
            // Throws once the destination is no longer on the back stack, i.e. it was closed.
            navigator.getBackStackEntry(warningDialog.destinationId)
        } catch (ignored: IllegalArgumentException) {
            // Later changes call complete again, which has no effect after the first call.
            deferred.complete(Unit)
        }
    }
}
