package service.connector

import android.app.Service
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The connection [ServiceConnector] binds with: a connected binder is handed to [ServiceBindingCoroutine] on the
 * owner's lifecycle scope.
 */
class ServiceConnectionCallback(
    private val connector: ServiceConnector,
    private val onConnected: ((CoroutineScope, Service) -> Unit)?,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        connector.getLifecycleOwner()?.lifecycleScope?.launch {
            ServiceBindingCoroutine(connector, binder, onConnected)(this)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        connector.service = null
    }
}
