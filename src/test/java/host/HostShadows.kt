package host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowContextImpl

// What the host's system keeps of the app's calls that Robolectric only answers (host/robolectric.properties names
// these shadows for the host's runs): the bindings that wait for their service, and the activities that ended their
// affinity.
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class HostContext : ShadowContextImpl() {
    // A binding without BIND_AUTO_CREATE waits until the service is started; a binding starts nothing.
    @Implementation
    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        binds += intent
        if (flags and Context.BIND_AUTO_CREATE == 0) waiting[conn] = intent to flags
        return super.bindService(intent, conn, flags)
    }

    @Implementation
    override fun unbindService(conn: ServiceConnection) {
        waiting.remove(conn)
        super.unbindService(conn)
    }

    companion object {
        val binds = mutableSetOf<Intent>()  // by identity: these intents reach Robolectric's started services too
        val waiting = mutableMapOf<ServiceConnection, Pair<Intent, Int>>()
    }
}

@Implements(Activity::class)
class HostActivity : ShadowActivity() {
    @RealObject private lateinit var activity: Activity

    @Implementation
    override fun finishAffinity() {
        affinityEnded += activity
        super.finishAffinity()
    }

    companion object {
        val affinityEnded = mutableSetOf<Activity>()
    }
}
