/*
 * Routes a back press to the last enabled OnBackPressedCallback in its deque, and runs the
 * fallback Runnable when no callback is enabled. On API 33 and above, init builds a platform
 * OnBackInvokedCallback. That callback is registered with the platform dispatcher only while at
 * least one callback is enabled. addCallback ties a callback to a lifecycle and sets the
 * callback's enabled-change hook to a ReferenceAction that calls updateEnabledCallbacks, so
 * toggling a callback re-evaluates registration. Both onBackPressed and onBackCancelled clear
 * activeCallback before notifying the callback they chose.
 */
package app.ui2

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.collections.ArrayDeque

class OnBackPressedDispatcher(
    val fallbackOnBackPressed: Runnable?,
) {

    /**
     * The deque is searched from its end, so later entries take priority over earlier ones.
     */
    val onBackPressedCallbacks = ArrayDeque<OnBackPressedCallback>()

    /**
     * When non-null, this callback is used instead of searching the deque; onBackPressed and
     * onBackCancelled both reset it to null.
     */
    var activeCallback: OnBackPressedCallback? = null
        set(value) {
            field = value
        }

    /**
     * Holds the last computed answer to whether any callback is enabled, so registration changes
     * only when that answer flips.
     */
    var hasEnabledCallbacks = false

    /**
     * Registration is skipped while this is null, so nothing reaches the platform until a
     * dispatcher is assigned.
     */
    var onBackInvokedDispatcher: OnBackInvokedDispatcher? = null

    /**
     * The platform [OnBackInvokedCallback] created on API 33 and above; it is registered with
     * [onBackInvokedDispatcher] while any [OnBackPressedCallback] is enabled.
     */
    var onBackInvokedCallback: OnBackInvokedCallback? = null

    /**
     * Whether we've registered the [onBackInvokedCallback] with the [onBackInvokedDispatcher]
     */
    var registered = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 34 and above get a callback built from four actions bound to this dispatcher,
            // API 33 gets one built from a single action, and below 33 onBackInvokedCallback stays
            // null.
            onBackInvokedCallback = if (Build.VERSION.SDK_INT >= 34) {
                Api34Callbacks.createCallback(
                    BackEventAction(this, 0),
                    BackEventAction(this, 1),
                    BackAction(this, 0),
                    BackAction(this, 1)
                )
            } else {
                Api33Callbacks.createCallback(BackAction(this, 2))
            }
        }
    }

    fun updateEnabledCallbacks() {
        val previousEnabledState = hasEnabledCallbacks
        // Example: for callbacks [disabled, enabled] the result is true. If it was false before,
        // the platform callback is registered; recomputing with the same result does nothing.
        val enabledState = onBackPressedCallbacks.any { it.isEnabled }
        hasEnabledCallbacks = enabledState
        if (enabledState != previousEnabledState) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                setBackInvokedCallbackEnabled(enabledState)
            }
        }
    }

    /**
     * Adds [onBackPressedCallback] bound to the lifecycle of [owner]; does nothing when that
     * lifecycle is already destroyed.
     */
    fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: OnBackPressedCallback,
    ) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // The cancellable holds this dispatcher, the lifecycle and the callback, and it is also
        // recorded in the callback's own cancellables list.
        val cancellable = LifecycleCancellable(this, owner.lifecycle, onBackPressedCallback)
        onBackPressedCallback.cancellables.add(cancellable)
        updateEnabledCallbacks()
        // ReferenceAction kind 0 calls updateEnabledCallbacks on this dispatcher, so any later
        // change to the callback's enabled state updates platform registration.
        onBackPressedCallback.enabledChangedCallback = ReferenceAction(0, this)
    }

    fun onBackCancelled() {
        val previousActiveCallback = activeCallback
        // Picks the active callback if one is set, otherwise the last enabled one; when there is
        // neither, nothing is notified.
        val distance = previousActiveCallback ?: onBackPressedCallbacks.lastOrNull {
            it.isEnabled
        }
        activeCallback = null
        distance?.onCancelled()
    }

    fun onBackPressed() {
        val previousActiveCallback = activeCallback
        val targetActiveCallback = previousActiveCallback ?: onBackPressedCallbacks.lastOrNull {
            it.isEnabled
        }
        activeCallback = null
        if (targetActiveCallback != null) {
            targetActiveCallback.handleOnBack()
        } else {
            // With no enabled callback the fallback runs, and when the fallback is null the press
            // is ignored.
            fallbackOnBackPressed?.run()
        }
    }

    fun setBackInvokedCallbackEnabled(enabled: Boolean) {
        val dispatcher = onBackInvokedDispatcher
        val callback = onBackInvokedCallback
        if (dispatcher != null && callback != null) {
            // The registered flag keeps register and unregister from being called twice in a row;
            // with either the dispatcher or the callback null, neither is called.
            if (enabled && !registered) {
                Api33Callbacks.register(dispatcher, 0, callback)
                registered = true
            } else if (!enabled && registered) {
                Api33Callbacks.unregister(dispatcher, callback)
                registered = false
            }
        }
    }
}
