package app.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Lifecycle
import app.view.util.KeyEventComponent
import collection.KeyedStore
import hooks.ActivityHooks
import keyevents.KeyEventHelper

abstract class BaseActivity : Activity(), LifecycleOwner, KeyEventComponent {

    init {
        KeyedStore()
    }

    @JvmField
    val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Gives the key-event helper the default dispatch without re-entering the override below.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    /**
     * Unhandled-key listeners on the decor view get the event first. The compat dispatch runs only
     * if none of them consumes it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val rootView = window.decorView
        if (KeyEventHelper.dispatchUnhandledKeyEvent(rootView, event)) {
            return true
        }
        return KeyEventHelper.dispatchKeyEventCompat(this, rootView, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        if (KeyEventHelper.dispatchUnhandledKeyEvent(window.decorView, event)) {
            return true
        }
        return super.dispatchKeyShortcutEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHooks.attach(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // The lifecycle registry is moved to CREATED before the superclass saves instance state.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }

}
