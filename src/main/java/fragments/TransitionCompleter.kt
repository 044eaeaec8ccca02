/*
 * ViewModel that, when cleared, runs a completion callback it holds only weakly, if still alive.
 */
package fragments

import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

internal class TransitionCompleter : ViewModel() {
    /**
     * Must be assigned before clearing, or onCleared throws.
     */
    lateinit var completeTransition: WeakReference<() -> Unit>
    override fun onCleared() {
        completeTransition.get()?.invoke()
    }
}
