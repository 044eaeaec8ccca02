package tech.torravel.fastingapp.ui.profile.weight

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.account.SmClient
import app.binding.ItemSwipeWeightBinding
import app.di2.AppComponent2
import app.entity.UserEntity
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import java.net.InetSocketAddress
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import tech.torravel.fastingapp.ui.courses.clickText
import tech.torravel.fastingapp.ui.courses.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.profile.personal.user_field.compose.UserFieldPickerComposeDialog
import tech.torravel.fastingapp.ui.main.hostMainGraph

// The manifest's App builds the components; main_nav_graph's weight history is shown in a NavHostFragment of a Hilt
// activity, its Hilt base (app.weight.history.WeightHistoryBaseFragment) is injected through the fragment component and
// ViewModelC gives it WeightHistoryViewModel (id 73) over the app's database. The toolbar's add opens the weight picker
// (action_wight_history_to_user_field_picker_compose; UserFieldPickerComposeDialog on its Hilt base
// userfield.HiltBaseDialog) for a paid user: the subscriptions backend grants a feature and the app's backend takes the
// weight, both a local server here (backend.baseUrl is read when App builds its graph, so the App starts after it is set).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WeightHistoryFragmentTest {

    private val app: App by lazy { ApplicationProvider.getApplicationContext() }
    private lateinit var controller: ActivityController<AuthActivity>
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun endTheScreen() {
        closeWithBackend(controller, server)
        System.clearProperty("subscriptions.baseUrl")
    }

    // The picker opens on 74 kg; a step up and save log 75 kg now, which the list then shows.
    @Test
    fun aWeightLoggedInThePickerIsListed() {
        val history = openHistory()
        val menu = history.binding.toolbar.findViewById<ViewGroup>(R.id.menu_container)!!
        val picker = { host.childFragmentManager.fragments.filterIsInstance<UserFieldPickerComposeDialog>().firstOrNull() }
        // The unlock gate reads the paid status on its own thread: until it has, the add opens the unlock flow instead,
        // so the add is tapped until the picker shows.
        idleUntil { menu.getChildAt(menu.childCount - 1).performClick(); host.childFragmentManager.executePendingTransactions(); picker() != null }

        click(picker()!!, "▼")
        click(picker()!!, "Save")

        val rows = { (0 until history.binding.recyclerView.childCount).map { ItemSwipeWeightBinding.bind(history.binding.recyclerView.getChildAt(it)).txtValue.text.toString() } }
        idleUntil { rows() == listOf("75 Units kg") }
        assertEquals(listOf("75 Units kg"), rows())
    }

    private lateinit var host: NavHostFragment

    private fun openHistory(): WeightHistoryFragment {
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.path.contains("weights")) "" else """{"features":["main"]}"""
            body.toByteArray().let { exchange.sendResponseHeaders(200, if (it.isEmpty()) -1 else it.size.toLong()); exchange.responseBody.use { out -> out.write(it) } }
        }
        server.start()
        System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // The hydration goal stays the user's own, so saving a weight asks the backend nothing more.
        app.getSharedPreferences("prefs_hydration", Context.MODE_PRIVATE).edit().putBoolean("pref_use_recommendation", false).commit()
        val component = app.componentHolder.generatedComponent() as AppComponent2
        runBlocking {
            (component.smClient.get() as SmClient).syncUserFeatures()
            (component.provider27.get() as PersistenceDatabase).userDao().insert(UserEntity(
                1, null, null, "male", "none", 30, "metric", 180.0, 80.0, 75.0, 80.0, null, 10000, "moderate", null,
                false, "valid", LocalDate.now(), 2000.0, false, null, 0, null, false, false, false, null, null, null, null, null, false,
            ))
        }
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        host = hostMainGraph(controller.get(), R.id.weight_history)
        return host.childFragmentManager.fragments.single() as WeightHistoryFragment
    }

    // Taps the picker's node with the text, once its Compose content shows it.
    private fun click(picker: UserFieldPickerComposeDialog, text: String) {
        clickText(picker.requireView(), text, moveClock = true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
