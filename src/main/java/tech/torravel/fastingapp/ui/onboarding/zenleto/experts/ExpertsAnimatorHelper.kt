/*
 * Runs a repeating scroll loop on one RecyclerView, tied to a Lifecycle it observes. ON_RESUME
 * sets isResumed and starts autoScroll on a main-thread scope. ON_PAUSE clears the flag so the
 * loop ends after its current delay, and reaching DESTROYED detaches the observer and cancels the
 * scope. The owner assigns recyclerView after construction and may null it or toggle isResumed
 * from outside.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.experts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.w_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExpertsAnimatorHelper(
    val lifecycle: Lifecycle,
    val scrollPosition: Int
) : LifecycleEventObserver {

    var recyclerView: RecyclerView? = null
    var pendingJob: Job? = null
    var isResumed: Boolean = false

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; scope.cancel on destroy ends
     * any loop still running.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val scrollState: w_2 = w_2()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isResumed = true
                scope.launch {
                    autoScroll()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                isResumed = false
            }

            else -> {
                // Only DESTROYED satisfies this check, since it is the lowest Lifecycle.State.
                if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
                    isResumed = false
                    lifecycle.removeObserver(this)
                    scope.cancel()
                }
            }
        }
    }

    // Прокручиваем список каждые 25 мс, пока экран активен.
    suspend fun autoScroll() {
        while (isResumed) {
            // While recyclerView is null this call is skipped, but the loop keeps running until
            // isResumed turns false.
            recyclerView?.f0(scrollPosition, 0, false)
            delay(25)
        }
    }

}
