package app.ui.collectors

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given callbacks, with the observed activity, when it resumes and pauses.
 */
class ActivityLifecycleObserver(
    private val onResume: (LifecycleOwner) -> Unit,
    private val onPause: (LifecycleOwner) -> Unit,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        onResume.invoke(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause.invoke(owner)
    }
}
