package tech.torravel.fastingapp.ui.onboarding.zenleto

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.onboarding.flow.OnboardingSource
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

// How the onboarding screens' tests start OnboardingActivity: on the flow the server would send (mapped as
// ZenletoFlowLoader maps it), a device's ANDROID_ID set; returned once the flow's first screen shows.
internal fun openOnboarding(flow: ZenletoFlowApiModel): ActivityController<OnboardingActivity> {
    val context: Context = ApplicationProvider.getApplicationContext()
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    val intent = OnboardingActivity.generateIntent(context, ZenletoFlowMapper(ScreenDataMapper()).map(flow), OnboardingSource, null)
    val controller = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}

// The backend's e-mail check on a local server (for backend.baseUrl), which passes every address; checked keeps each
// request's body.
internal fun emailCheckServer(checked: MutableList<String>): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/user/validate-email") { exchange ->
        checked += exchange.requestBody.readBytes().decodeToString()
        val body = """{"result":true}""".toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    start()
}
