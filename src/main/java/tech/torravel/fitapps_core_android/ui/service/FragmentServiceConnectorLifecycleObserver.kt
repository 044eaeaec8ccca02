/*
 * Lifecycle observer whose create, start and destroy handlers each throw NullPointerException, so
 * an owner that registers it gets that exception whenever those events are dispatched.
 */
package tech.torravel.fitapps_core_android.ui.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class FragmentServiceConnectorLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        throw NullPointerException()
    }
}
