/*
 * Ties a bound Service to a LifecycleOwner. connect wraps this connector and onConnected in a
 * ServiceConnectionCallback and a lifecycle observer, gets the owner from lifecycleOwnerProvider
 * when none is cached, and adds the observer to that owner's lifecycle. The context and the
 * connected service are held only through weak references.
 */
package service.connector

import android.app.Service
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import tech.torravel.fitapps_core_android.ui.service.ServiceConnectorLifecycleObserver

/**
 * Keeps a weak reference to the connected [service]. [connect] registers a [ServiceConnectorLifecycleObserver]
 * on the lifecycle of the owner given by [lifecycleOwnerProvider], once.
 */
class ServiceConnector(
    val serviceClass: KClass<*>,
    val lifecycleOwnerProvider: () -> LifecycleOwner,
    context: Context,
) {
    val contextRef = WeakReference(context)
    var service: WeakReference<Service>? = null
    var ownerRef: LifecycleOwner? = null
    var lifecycleObserver: ServiceConnectorLifecycleObserver? = null
    private var job: Job? = null

    fun connect(onConnected: ((CoroutineScope, Service) -> Unit)?) {
        // A non-null lifecycleObserver means connect already ran, so later calls are ignored,
        // along with any different onConnected they pass.
        if (lifecycleObserver == null) {
            val coroutine = ServiceConnectionCallback(this, onConnected)
            val lifecycleObserver = ServiceConnectorLifecycleObserver(this, coroutine)
            // The provider runs only while ownerRef is unset. Later calls reuse the cached owner.
            if (ownerRef == null) {
                ownerRef = lifecycleOwnerProvider()
            }
            ownerRef?.lifecycle?.addObserver(lifecycleObserver)
            this.lifecycleObserver = lifecycleObserver
        }
    }

    fun getLifecycleOwner(): LifecycleOwner? = ownerRef
}
