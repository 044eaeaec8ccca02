/*
 * Ties a service binding to a lifecycle. The create and start events each bind to the connector's
 * service class through its weakly held context. The destroy event unbinds, removes the
 * connector's stored observer from its owner, and clears the connector's owner, observer and
 * service references.
 */
package tech.torravel.fitapps_core_android.ui.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import service.connector.ServiceConnector

class ServiceConnectorLifecycleObserver(
    private val serviceHolder: ServiceConnector,
    private val serviceConnection: ServiceConnection,
) : LifecycleObserver {

    fun bindToService() {
        // Nothing is bound once the weak context has been cleared; BIND_IMPORTANT marks the
        // service as important to this client.
        serviceHolder.contextRef.get()?.bindService(
            Intent(serviceHolder.contextRef.get(), serviceHolder.serviceClass.java),
            serviceConnection,
            Context.BIND_IMPORTANT,
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        bindToService()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        bindToService()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        serviceHolder.contextRef.get()?.unbindService(serviceConnection)
        val observer = serviceHolder.lifecycleObserver
        // Owner and observer references are cleared only when an observer was stored, while the
        // service reference is cleared in every case.
        if (observer != null) {
            serviceHolder.getLifecycleOwner()?.lifecycle?.removeObserver(observer)
            serviceHolder.ownerRef = null
            serviceHolder.lifecycleObserver = null
        }
        serviceHolder.service = null
    }
}
