package app.ui2

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Callback for back events that can be enabled or disabled.
 */
abstract class OnBackPressedCallback(
    initiallyEnabled: Boolean
) {
    /**
     * Copy-on-write list: iterating sees a snapshot, so entries can be added or removed during a
     * walk.
     */
    internal val cancellables = CopyOnWriteArrayList<Any>()

    /**
     * Starts from the constructor argument and can be toggled later without recreating the
     * callback.
     */
    var isEnabled = initiallyEnabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }

    internal var enabledChangedCallback: (() -> Unit)? = null

    /**
     * Override with logic to call when the back event is triggered.
     */
    abstract fun handleOnBack()

    /**
     * Optional override for handling cases when a back gesture has started.
     *
     * @param backEvent An event containing metadata about the back event.
     */
    open fun onBackStarted(backEvent: ReminderState) {}

    /**
     * Optional override for handling events when a back gesture progresses.
     *
     * @param backEvent An event containing metadata about the back event.
     */
    open fun onBackProgressed(backEvent: ReminderState) {}

    /**
     * Optional override for handling back gesture cancellations.
     */
    open fun onCancelled() {}
}
