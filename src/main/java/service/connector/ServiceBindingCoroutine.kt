package service.connector

import android.app.Service
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * Takes the service from [binder] and passes it to [onConnected] unless [connector] already holds one.
 */
class ServiceBindingCoroutine(
    private val connector: ServiceConnector,
    private val binder: IBinder,
    private val onConnected: ((CoroutineScope, Service) -> Unit)?,
) {
    operator fun invoke(scope: CoroutineScope) {
        val serviceInstance = connector.service?.get()
        // Acts only if no service is held or the weak reference was cleared.
        if (serviceInstance == null) {
            // Throws ClassCastException unless the binder is a LocalServiceBinder.
            val serviceBinder = binder as LocalServiceBinder
            val service = serviceBinder.service
            connector.service = WeakReference(service)
            onConnected?.invoke(scope, service)
        }
    }
}
