/*
 * A created LocalService is registered with the shadow application as the answer to binding its
 * component, so ServiceConnector's bind is served a LocalServiceBinder over that instance. The
 * owner's lifecycle is set by hand, and the main looper is idled after each change because
 * Robolectric posts connection callbacks to it.
 */
package service.connector

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceConnectorTest {

    class LocalService : Service() {
        override fun onBind(intent: Intent): IBinder = LocalServiceBinder(this)
    }

    /**
     * The registry starts at INITIALIZED; setting a later state dispatches every event in between
     * to observers.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    // The job's binding: the owner's lifecycle binds the service, the local binder hands the
    // service instance to the caller, and destroying the owner unbinds and forgets it.
    @Test
    fun bindsWithTheOwnerLifecycleAndHandsOverTheService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(LocalService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LocalService::class.java),
            LocalServiceBinder(service),
        )
        val owner = Owner()
        val connector = ServiceConnector(LocalService::class, { owner }, app)
        var received: Service? = null
        // The callback's first parameter is ignored; only the service it delivers is kept.
        connector.connect { _, connected -> received = connected }

        owner.registry.currentState = Lifecycle.State.STARTED
        // Without idling, the posted onServiceConnected has not run and received is still null.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(service, received)
        assertSame(service, connector.service?.get())

        // From STARTED this dispatches ON_STOP, then ON_DESTROY.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(connector.service)
        assertNull(connector.lifecycleObserver)
        // A recorded unbound connection shows unbindService was called, not only that the fields
        // were cleared.
        assertTrue(shadowOf(app).unboundServiceConnections.isNotEmpty())
    }
}
