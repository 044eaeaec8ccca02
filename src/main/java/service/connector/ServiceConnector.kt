package service.connector

import android.app.Service
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import facebook.ServiceConnectionCallback
import java.lang.ref.WeakReference
import reflect.KClassRef

/**
 * Keeps a weak reference to the connected [service]. [connect] registers a [ServiceLifecycleObserver]
 * on the lifecycle of the owner given by [lifecycleOwnerProvider], once.
 */
class ServiceConnector(
    val serviceClass: KClassRef<*>,
    val lifecycleOwnerProvider: () -> LifecycleOwner,
    context: Context,
) {
    /**
     * Weak so the connector does not keep the context alive.
     */
    private val context = WeakReference(context)
    var service: WeakReference<Service>? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var observer: ServiceLifecycleObserver? = null
    private var job: Job? = null

    fun connect(onConnected: ((CoroutineScope, Service) -> Unit)?) {
        // A non-null observer marks an earlier connect, so repeat calls do nothing and their
        // onConnected callbacks are ignored.
        if (observer == null) {
            val coroutine = ServiceConnectionCallback(this, onConnected)
            val lifecycleObserver = ServiceLifecycleObserver(this, coroutine)
            // The provider is called at most once, and its owner is cached.
            if (lifecycleOwner == null) {
                lifecycleOwner = lifecycleOwnerProvider()
            }
            lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
            observer = lifecycleObserver
        }
    }
}
