/*
 * Base activity that passes key events to KeyEventHelper before the platform's own dispatch. It
 * exposes the unmodified Activity dispatch through superDispatchKeyEvent and calls
 * ActivityHooks.attach once creation has run. It also holds a k0_2 instance built with this
 * activity.
 */
package app.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.i0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.z_2
import app.view.util.KeyEventComponent
import collection.KeyedStore
import hooks.ActivityHooks
import keyevents.KeyEventHelper

abstract class BaseActivity : Activity(), i0_2, KeyEventComponent {

    init {
        KeyedStore()
    }

    @JvmField
    val lifecycleRegistry = k0_2(this)

    /**
     * Final so that subclasses cannot change it. It calls Activity.dispatchKeyEvent directly and
     * skips the override below.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val rootView = window.decorView
        // If dispatchUnhandledKeyEvent consumes the event on the decor view, dispatch ends with
        // true. Otherwise the activity, the decor view and the event go to dispatchKeyEventCompat.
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
        // Runs only after super.onCreate has returned.
        ActivityHooks.attach(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // z_2.CREATED is handed to lifecycleRegistry before super saves the instance state.
        lifecycleRegistry.h(z_2.CREATED)
        super.onSaveInstanceState(outState)
    }

}
