/*
 * Reacts to the lifecycle events of an owner in one of several ways, chosen by the integer type
 * given at construction, with target holding the object that way acts on. Depending on type, it
 * restores or creates an activity's retained store, cancels a fragment view's pending input on
 * stop, or runs a provider once on create. Other types keep a dialog fragment in step with a
 * navigator's back stack and transitions, or clear an activity's references on destroy. Several
 * branches remove this observer from a lifecycle after acting, so they run once or stop at
 * destroy.
 */
package app.ui2

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.d2_2
import androidx.lifecycle.r1_2
import androidx.lifecycle.s_2
import androidx.lifecycle.t0_2
import base.BaseActivity
import dialognav.DialogNavigator
import fragment.BaseDialogFragment
import app.fragment.BaseFragment
import app.util.sparse.ViewStringUtils

/**
 * Lifecycle observer whose reaction to events is selected by [type].
 */
class LifecycleAdapter : LifecycleEventObserver {

    /**
     * Selects the branch in onStateChanged. Types 0, 1 and 5 come only from the two-argument
     * constructor, and any value other than 0 through 5 falls to the branch that clears activity
     * references on destroy.
     */
    val type: Int
    /**
     * Each branch casts this to a different type, so it must match type: HostActivity for 0,
     * BaseFragment for 1, r1_2 for 3, DialogNavigator for 5 and BaseActivity for the fallback
     * branch.
     */
    val target: Any?

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Uses type 4 with no target.
     */
    constructor() {
        this.type = 4
        this.target = null
    }

    /**
     * Stores the array as target under type 2.
     */
    constructor(generatedAdapters: Array<s_2>) {
        this.type = 2
        this.target = generatedAdapters
    }

    /**
     * Stores the provider as target under type 3, which expects ON_CREATE as the first event it
     * receives.
     */
    constructor(provider: r1_2) {
        this.type = 3
        this.target = provider
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                // This branch runs on whatever event arrives first, not on a specific one. A store
                // kept across a configuration change is reused, and a new d2_2 is made only when
                // none survived.
                val activity = target as HostActivity
                if (activity.retainedStore == null) {
                    val lastNonConfigurationInstance = activity.lastNonConfigurationInstance as NonConfigInstances?
                    if (lastNonConfigurationInstance != null) {
                        activity.retainedStore = lastNonConfigurationInstance.retainedStore
                    }
                    if (activity.retainedStore == null) {
                        activity.retainedStore = d2_2()
                    }
                }
                // Removing the observer after the first event means the store is set up at most
                // once for each registration.
                activity.lifecycleRegistry.removeObserver(this)
            }

            // The view is null when the fragment has no view at that moment, and then nothing is
            // cancelled.
            1 -> if (event === Lifecycle.Event.ON_STOP) {
                val view: View? = (target as BaseFragment).view
                if (view != null) {
                    view.cancelPendingInputEvents()
                }
            }

            2 -> {
                t0_2(0)
                var adapters = target as Array<s_2>
                if (!adapters.isEmpty()) {
                    val adapter = adapters[0]
                    throw NullPointerException()
                }
                adapters = target as Array<s_2>
                if (adapters.isNotEmpty()) {
                    val adapter = adapters[0]
                    throw NullPointerException()
                }
            }

            3 -> {
                // Any other first event throws, because the observer is removed right after this
                // check and would never see ON_CREATE later.
                if (event !== Lifecycle.Event.ON_CREATE) {
                    throw IllegalStateException("Next event must be ON_CREATE, it was $event")
                }
                // The observer is removed before the call on target, so later events never reach
                // this branch again.
                source.lifecycle.removeObserver(this)
                (target as r1_2).b()
            }

            4 -> {
                ViewStringUtils.requireAdapter(target)
                throw NullPointerException()
            }

            5 -> when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // A dialog is matched to back stack entries by comparing its fragment tag with
                    // entry ids. When no entry matches, the dialog is dismissed as soon as it is
                    // created.
                    val dialog = source as BaseDialogFragment
                    val backStack = (target as DialogNavigator).navigatorState().backStack.stateFlow.value
                    // Dismiss a dialog that no longer has an entry on the back stack
                    if (backStack.none { it.id == dialog.tag }) {
                        dialog.dismiss()
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    val fragment: BaseFragment = source as BaseDialogFragment
                    val navigator = target as DialogNavigator
                    // Only the latest pending transition entry with this tag is completed; when
                    // none is pending, resuming changes nothing.
                    val entry = navigator.navigatorState().transitions.stateFlow.value.lastOrNull { it.id == fragment.tag }
                    if (entry != null) {
                        navigator.navigatorState().completeTransition(entry)
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    val dialog = source as BaseDialogFragment
                    // A stop while the dialog is still showing leaves the navigator's state
                    // untouched.
                    if (!dialog.requireDialog().isShowing) {
                        val navigator = target as DialogNavigator
                        val backStack = navigator.navigatorState().backStack.stateFlow.value
                        // Example: with back stack [A, B, C] and dialog B not showing, index is 1
                        // and entry is B. The top entry C differs from B, so the message is logged
                        // and then popFrom(1, B, false) is called.
                        val index = backStack.indexOfLast { it.id == dialog.tag }
                        val entry = backStack.getOrNull(index)
                        if (backStack.lastOrNull() != entry) {
                            Log.i(
                                "DialogFragmentNavigator",
                                "Dialog $dialog was dismissed while it was not the top of the back stack, popping all dialogs above this dismissed dialog"
                            )
                        }
                        if (entry != null) {
                            navigator.popFrom(index, entry, false)
                        }
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    val fragment: BaseFragment = source as BaseDialogFragment
                    val navigator = target as DialogNavigator
                    val entry = navigator.navigatorState().transitions.stateFlow.value.lastOrNull { it.id == fragment.tag }
                    if (entry != null) {
                        navigator.navigatorState().completeTransition(entry)
                    }
                    // The observer detaches itself here, so no events reach it after destroy.
                    fragment.lifecycleRegistry.removeObserver(this)
                }

                else -> {}
            }

            else -> if (event === Lifecycle.Event.ON_DESTROY) {
                val activity = target as BaseActivity
                // On destroy both references are set to null; other events do nothing in this
                // branch.
                activity.firstReference = null
                activity.secondReference = null
            }
        }
    }
}
