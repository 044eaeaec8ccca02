package app.ui.collectors

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given callbacks when the observed activity resumes and pauses.
 */
class ActivityLifecycleObserver(
    private val onResume: () -> Unit,
    private val onPause: () -> Unit,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }
}
