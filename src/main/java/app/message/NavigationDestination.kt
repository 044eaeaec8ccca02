/*
 * Base class for messages shown by navigating to a destination id: withFallback takes the
 * NavController from a HydrationHolder, and resolve then navigates on the main thread and suspends
 * until NavigationResultListener sees the destination leave the back stack. Subclasses set the id,
 * arguments and priority.
 */
package app.message

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.download.Priority
import app.download.PriorityFallback
import app.download.PriorityHolder
import app.hydration.functions.HydrationHolder
import navigation.navigateTo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class NavigationDestination(
    val destinationId: Int,
    private val arguments: Bundle? = null,
    private val navOptions: NavOptions? = null,
    private val importance: Priority = Priority.MEDIUM,
) : PriorityHolder {

    var navigator: NavController? = null

    // Navigates to the destination and suspends until it leaves the back stack.
    final override suspend fun resolve(): Any? = withContext(Dispatchers.Main) {
        // If withFallback has not supplied a navigator, nothing is shown and resolve returns null
        // at once.
        val controller = navigator ?: return@withContext null

        val deferred = CompletableDeferred<Unit>()

        val listener = NavigationResultListener(this@NavigationDestination, controller, deferred)

        controller.navigateTo(destinationId, getArguments(), navOptions)
        // The listener is added after navigating because it is called right away with the current
        // destination; added before, getBackStackEntry would fail and end the wait at once.
        controller.addOnDestinationChangedListener(listener)
        // Removes the listener once the wait is over, so it does not outlive this message.
        deferred.invokeOnCompletion { controller.removeOnDestinationChangedListener(listener) }
        deferred.await()
    }

    override fun priority(): Priority = importance

    open fun getArguments(): Bundle? = arguments

    final override fun withFallback(fallback: PriorityFallback?): PriorityHolder {
        // A null fallback clears the navigator, and a fallback that is not a HydrationHolder
        // throws ClassCastException.
        navigator = fallback?.let { (it as HydrationHolder).navController }
        return this
    }
}
