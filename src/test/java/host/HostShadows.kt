package host

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import androidx.test.platform.app.InstrumentationRegistry
import java.util.WeakHashMap
import java.util.concurrent.Executor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

// What the host's system does with the app's calls that Robolectric only answers (host/robolectric.properties names
// these shadows for the host's runs; a test that runs the app's services as a device does names HostContext in its
// @Config): the app's own services are started and bound as the system starts and binds them, the activities that
// ended their affinity are kept, and a WebView's page loads as a web engine loads it.
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class HostContext : ShadowContextImpl() {
    // A binding to one of the app's services reaches the service itself (Robolectric's bound services, which make it for
    // BIND_AUTO_CREATE); one without BIND_AUTO_CREATE waits until the service runs. A binding starts nothing.
    @Implementation
    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val name = appService(intent) ?: return super.bindService(intent, conn, flags)
        if (flags and Context.BIND_AUTO_CREATE == 0 && name !in records()) waiting[conn] = intent to flags else bind(intent, flags, conn)
        return true
    }

    @Implementation
    override fun unbindService(conn: ServiceConnection) {
        waiting.remove(conn)
        super.unbindService(conn)
    }

    // The system starts one of the app's services on the main thread: made once, it outlives its bindings (the start
    // holds its record too), the bindings that waited for it connect to it, and each start reaches its onStartCommand.
    @Implementation
    override fun startService(intent: Intent): ComponentName? = super.startService(intent).also {
        val name = appService(intent) ?: return@also
        Handler(Looper.getMainLooper()).post {
            val record = records().getOrPut(name) {
                ReflectionHelpers.callConstructor(Class.forName("org.robolectric.shadows.RealBoundServices\$ServiceRecord"), ClassParameter(ComponentName::class.java, name))
                    .also { ReflectionHelpers.callInstanceMethod<Unit>(it, "create") }
            }
            ReflectionHelpers.getField<MutableSet<ServiceConnection>>(record, "connections") += started
            waiting.filter { (_, binding) -> appService(binding.first) == name }.forEach { (conn, binding) -> bind(binding.first, binding.second, conn) }
            ReflectionHelpers.getField<Service>(record, "service").onStartCommand(intent, 0, ++startId)
        }
    }

    private fun appService(intent: Intent): ComponentName? {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.resolveService(intent, 0)?.serviceInfo?.takeIf { it.packageName == app.packageName }?.let { ComponentName(it.packageName, it.name) }
    }

    private fun bind(intent: Intent, flags: Int, conn: ServiceConnection) {
        waiting.remove(conn)
        ReflectionHelpers.callInstanceMethod<Boolean>(realBoundServices(), "tryBind", ClassParameter(Intent::class.java, intent), ClassParameter(Int::class.javaPrimitiveType, flags),
            ClassParameter(ServiceConnection::class.java, conn), ClassParameter(Executor::class.java, Executor { it.run() }))
    }

    private fun realBoundServices() = ReflectionHelpers.getField<Any>(Shadows.shadowOf(InstrumentationRegistry.getInstrumentation()), "realBoundServices")
    private fun records() = ReflectionHelpers.getField<MutableMap<ComponentName, Any>>(realBoundServices(), "records")

    companion object {
        // The bindings that wait, kept with the running app (each test has its own).
        private val waitingOf = WeakHashMap<Application, MutableMap<ServiceConnection, Pair<Intent, Int>>>()
        private val waiting get() = waitingOf.getOrPut(RuntimeEnvironment.getApplication()) { mutableMapOf() }
        private var startId = 0
        private val started = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) = Unit
            override fun onServiceDisconnected(name: ComponentName) = Unit
        }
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

// A web engine: a page that starts loading is reported to the WebView's clients (started, its progress, its history),
// then, once its address has answered from here (the tests' closed proxy for the outside), finished; an HTTP error or
// an address that does not answer is reported as an error first.
@Implements(WebView::class)
class HostWebView : ShadowWebView() {
    @RealObject private lateinit var view: WebView

    @Implementation
    override fun loadUrl(url: String, headers: Map<String, String>?) {
        super.loadUrl(url, headers)
        load(url)
    }

    @Implementation
    override fun reload() {
        super.reload()
        lastLoadedUrl?.let(::load)
    }

    private fun load(url: String) {
        val main = Handler(Looper.getMainLooper())
        main.post {
            webViewClient?.onPageStarted(view, url, null)
            webChromeClient?.onProgressChanged(view, 10)
            pushEntryToHistory(url)
            webViewClient?.doUpdateVisitedHistory(view, url, false)
        }
        thread(name = "web page") {
            val status = answer(url)
            main.post {
                val request = object : WebResourceRequest {
                    override fun getUrl() = Uri.parse(url)
                    override fun isForMainFrame() = true
                    override fun isRedirect() = false
                    override fun hasGesture() = false
                    override fun getMethod() = "GET"
                    override fun getRequestHeaders() = emptyMap<String, String>()
                }
                val code = status.toIntOrNull()
                if (code != null && code >= 400) webViewClient?.onReceivedHttpError(view, request, WebResourceResponse("text/html", "utf-8", code, "HTTP $code", emptyMap(), null))
                else if (code == null) webViewClient?.onReceivedError(view, request, object : WebResourceError() {
                    override fun getErrorCode() = WebViewClient.ERROR_CONNECT
                    override fun getDescription() = status
                })
                webChromeClient?.onProgressChanged(view, 100)
                webViewClient?.onPageFinished(view, url)
            }
        }
    }

    companion object {
        private val answers = ConcurrentHashMap<String, String>()

        // How the address answered: its HTTP status, else why it did not (kept for the run).
        fun answer(url: String): String = answers.getOrPut(url) {
            runCatching { (URL(url).openConnection().apply { connectTimeout = 3_000; readTimeout = 3_000 } as HttpURLConnection).responseCode.toString() }
                .getOrElse { it.message ?: it.toString() }
        }
    }
}
