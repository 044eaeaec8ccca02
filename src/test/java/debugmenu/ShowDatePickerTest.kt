package debugmenu

import android.app.Application
import android.app.DatePickerDialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.debug.DebugStatus
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.onboarding.flow.OnboardingSource
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fitapps_debugmenu.receiver.AuthTokenResponseBroadcastReceiver
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

// Debug menu's steps section (J64) through the manifest's App: its "Pick date" (here sent as the debug command
// steps/pick_date) emits the held date; DebugMenuInitializer shows showDatePicker's DatePickerDialog on it, and the
// picked day becomes the date of the section's Date and Steps rows (DebugMenuViewModel.updateDate).
@RunWith(RobolectricTestRunner::class)
class ShowDatePickerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<OnboardingActivity>

    // Crashlytics ends the process on an uncaught exception when the JVM has no handler (as in MainActivityStartTest).
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
    }

    @After
    fun reset() {
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        DebugStatus.debugFlow.value = false
        FirebaseRemoteConfig.getInstance().reset()
        // The app set up with a valid-form key goes: later tests of this JVM run without a working Firebase.
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).filter { it.options.apiKey.startsWith("AIza") }.forEach { it.delete() }
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun pickDateSetsTheStepsRowsDateToThePickedDay() {
        // Set up and unlocked as in DebugMenuReceiverTest (the menu's in-app messages section reads the installation id).
        FirebaseApp.getApps(app).filterNot { it.options.apiKey.startsWith("AIza") }.forEach { it.delete() }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSyA-test-key-0000000000000000000000").setProjectId("test").build())
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("debug_menu_client_auth_token" to "token-1"))
        app.sendBroadcast(
            Intent(AuthTokenResponseBroadcastReceiver.ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE).setPackage(app.packageName)
                .putExtra(AuthTokenResponseBroadcastReceiver.EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN, "token-1"),
        )
        shadowOf(Looper.getMainLooper()).idle()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val flow = ZenletoFlowMapper(ScreenDataMapper()).map(ZenletoFlowApiModel("test_flow", listOf(ScreenDataApiModel("ob_goal"))))
        controller = Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.generateIntent(app, flow, OnboardingSource, null))
        var base = controller.get().baseContext
        while (base is ContextWrapper) base = base.baseContext
        ReflectionHelpers.setField(base, "mContextType", 2)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = ViewModelProvider(controller.get())[DebugMenuViewModel::class.java]

        app.sendBroadcast(Intent("tech.torravel.debug_menu.debug_action").setPackage(app.packageName).putExtra("command", "steps/pick_date"))
        waitFor { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker opens on the held date (today); another day is picked and confirmed.
        assertEquals(viewModel.todayDateState.value.dayOfMonth, picker.datePicker.dayOfMonth)
        val picked = viewModel.todayDateState.value.minusDays(3)
        picker.updateDate(picked.year, picked.monthValue - 1, picked.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { viewModel.getDateAndCount().value.first == picked }
        assertEquals(picked, viewModel.getDateAndCount().value.first)
        assertEquals(picked, viewModel.todayDateState.value)
    }
}
