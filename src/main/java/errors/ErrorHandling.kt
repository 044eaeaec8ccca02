package errors

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Error flows a screen shows while it is started.
 */
object ErrorHandling {

    /**
     * Hands each error of errorFlow to errorHandler while owner is at least started.
     */
    fun observeErrors(owner: LifecycleOwner, context: Context, errorFlow: Flow<*>, errorHandler: (Any?) -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                errorFlow.collect { errorHandler(it) }
            }
        }
    }
}
