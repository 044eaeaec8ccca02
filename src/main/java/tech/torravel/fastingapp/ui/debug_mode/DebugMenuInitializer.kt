/*
 * Builds this app's debug menu on a shared base initializer by supplying the activity-scoped view
 * model, the calories preferences as its config and the list of sections to show. When the menu is
 * created, it subscribes to each one-shot event of the view model in its own coroutine in the
 * activity's lifecycleScope. Each subscription is paused below STARTED and resumed above it.
 * Events become toasts, dialogs, a fragment result, navigation or DebugActionHandler calls, and
 * several handlers close the menu fragment after acting. The passed Activity must be an
 * AppCompatActivity, or the casts throw ClassCastException during construction.
 */
package tech.torravel.fastingapp.ui.debug_mode

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import app.debug.flags.SystemRateUs
import app.flags.Availability
import app.shared.AppUtils
import com.google.android.play.core.review.ReviewManagerFactory
import feedback.FeedbackType
import tech.torravel.fastingapp.ui.nps.NpsDialog
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog
import app.core2.LanguageUtils
import app.debug.DebugStatus
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.debugmenu3.DataSyncItem
import app.debugmenu3.HighlightingDebugToggle
import app.debugmenu3.InAppMessagesItem
import app.debugmenu3.InsightsItem
import app.debugmenu3.LanguagesItem
import app.debugmenu3.LegalDebugItem
import app.debugmenu3.LegalPopupItem
import app.debugmenu3.NetworkDebugToggles
import app.debugmenu3.TakeScreenshotsItem
import app.debugmenu3.UserFeaturesItem
import databinding.BottomSheetDebugMenuBinding
import debugmenu.DebugActionHandler
import debugmenu.showDatePicker
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import app.debugmenu2.AppInfoItem
import app.debugmenu2.AppUserActivityItem
import app.debugmenu2.DeviceInfoItem
import app.debugmenu2.NpsItem
import app.debugmenu2.RateUsItem
import app.debugmenu2.RemoteConfigItem
import app.debugmenu2.StepsItem
import app.debugmenu2.ZenletoItem
import app.prefs2.CaloriesPreferences
import fasteasy.dailyburn.fastingtracker.R
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.launch
import section.DebugSection
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import tech.torravel.fastingapp.ui.debug_mode.EditRemoteConfigActivity
import kotlin.coroutines.EmptyCoroutineContext
import java.util.Locale

/**
 * The same Activity is cast twice, once for the base class and once for the viewModels delegate,
 * so both see the same AppCompatActivity.
 */
class DebugMenuInitializer(
    context: Activity,
    private val prefsManager: CaloriesPreferences
) : BaseDebugMenuInitializer<DebugMenuViewModel>(context as AppCompatActivity, R.style.Theme_Fasting_DebugMenu) {

    /**
     * Reading this before something assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var debugBinding: BottomSheetDebugMenuBinding

    /**
     * The delegate resolves lazily on first access from the activity's ViewModelStore, so the menu
     * shares one instance with that activity, and it survives the activity's configuration
     * changes.
     */
    val viewModel: DebugMenuViewModel by (context as AppCompatActivity).viewModels()

    /**
     * The wrapper is created once, on first use, so that toasts shown through it take the debug
     * menu theme instead of the activity's own theme.
     */
    internal val contextHolder: Context by lazy { ContextThemeWrapper(context, R.style.Theme_Fasting_DebugMenu) }

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun getDebugViewModel() = viewModel

    /**
     * The base class receives the same CaloriesPreferences instance that was passed to the
     * constructor.
     */
    override fun getDebugConfig() = prefsManager

    override fun getDebugItems(): List<DebugSection> {
        // Each call creates a new list with new section objects. Most sections take the shared
        // view model, RemoteConfigItem also gets its debug preferences, and the info and toggle
        // items take only a key and a title string.
        return listOf(
            UserFeaturesItem(viewModel),
            RemoteConfigItem(viewModel, viewModel.debugPrefManager),
            ZenletoItem(viewModel, viewModel),
            AppUserActivityItem(viewModel),
            InsightsItem(viewModel),
            NpsItem(viewModel),
            TakeScreenshotsItem(viewModel),
            LanguagesItem(viewModel),
            RateUsItem(viewModel),
            AppInfoItem("app_info", "App Info"),
            DeviceInfoItem("device_info", "Device Info"),
            InAppMessagesItem(viewModel),
            StepsItem(viewModel),
            HighlightingDebugToggle("recomposition", "Recomposition test"),
            NetworkDebugToggles("network errors", "Simulate Network Errors"),
            LegalDebugItem(viewModel),
            LegalPopupItem(viewModel),
            DataSyncItem(viewModel),
        )
    }

    /**
     * The base setup runs first. If no activity is available, the method returns and no events are
     * collected. Each launched collector lives until the activity's lifecycleScope is cancelled
     * when the activity is destroyed.
     */
    override fun onCreate() {
        super.onCreate()
        val activity = getActivity() ?: return
        val lifecycle = activity.lifecycle
        // flowWithLifecycle collects upstream only while the activity is at least STARTED. It
        // stops collecting below that state, so events sent while the activity is in the
        // background are not handled then.
        val state = Lifecycle.State.STARTED

        // Only this toast uses the themed contextHolder. The other toasts use the plain activity.
        val restartNoticeEvent = viewModel.restartNoticeEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            restartNoticeEvent.collect { message ->
                Toast.makeText(contextHolder, message, Toast.LENGTH_LONG).show()
            }
        }
        val userState = viewModel.userState.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // Every value is discarded. The collection only keeps a subscriber on userState while
            // the activity is started.
            userState.collect {
                // Do nothing
            }
        }
        val showNpsEvent = viewModel.showNpsEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // NpsItem's Test present (DebugMenuPeriodRefresh; DebugNavigationHandler kind 2): the NPS survey opens with
            // the arguments the dashboard's NpsDestination carries, and the menu closes.
            showNpsEvent.collect {
                // Each event creates a new dialog with no fragment tag, so repeated events can
                // stack several NPS dialogs.
                NpsDialog().apply { arguments = AppUtils.createRatingArgs(FeedbackType.NPS, 0, 0) }
                    .show(activity.supportFragmentManager, null)
                // The safe call leaves nothing to dismiss when the menu fragment is absent. The
                // dialog was already shown on the activity's own manager, so it stays open.
                debugMenuFragment?.dismiss()
            }
        }
        val showRateUsEvent = viewModel.showRateUsEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // RateUsItem's Test present (CounterIncrementJob; DebugNavigationHandler's last kind): with the native rating
            // popup on, Play's review flow; otherwise the app's rate-us dialog, and the menu closes.
            showRateUsEvent.collect {
                // The flag's option must be an Availability. The answer decides between the Play
                // review flow and the in-app dialog.
                if ((SystemRateUs.INSTANCE.findOption() as Availability).isAvailable()) {
                    val reviewManager = ReviewManagerFactory.create(activity)
                    // The review flow launches only after a successful request. A failed request
                    // is dropped without a message, and in this branch the menu stays open.
                    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                        if (task.isSuccessful) reviewManager.launchReviewFlow(activity, task.result)
                    }
                } else {
                    RateUsDialog().show(activity.supportFragmentManager, null)
                    debugMenuFragment?.dismiss()
                }
            }
        }
        val restartAfterResetEvent = viewModel.restartAfterResetEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // Reset user (debugMenuInitialLoad, after the local data is cleared): DebugActionHandler kind 2 restarts the app.
            restartAfterResetEvent.collect(DebugActionHandler(activity, 2))
        }
        val restartAfterLogoutEvent = viewModel.restartAfterLogoutEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // Log out (debugMenuStartupSequence, after the startup tasks): DebugActionHandler kind 3 restarts the app.
            restartAfterLogoutEvent.collect(DebugActionHandler(activity, 3))
        }
        val pickStepsDateEvent = viewModel.pickStepsDateEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // StepsItem's Pick date (DebugEventCollector kind 1): the held date opens a date picker, whose pick becomes
            // the steps rows' date.
            pickStepsDateEvent.collect { date ->
                activity.lifecycleScope.launch { showDatePicker(this@DebugMenuInitializer, date) }
            }
        }
        val takeScreenshotsEvent = viewModel.takeScreenshotsEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // TakeScreenshotsItem's button (DebugEventCollector's Unit kind): the menu sends key_take_screenshots, which
            // the resumed ScreenFragments listen for, and closes.
            takeScreenshotsEvent.collect {
                // The result goes out before the dismiss call, while the fragment is still
                // attached. setFragmentResult goes through its parent fragment manager, which
                // throws IllegalStateException for a detached fragment. The bundle is empty, so
                // the key alone is the signal.
                debugMenuFragment?.setFragmentResult("key_take_screenshots", Bundle())
                debugMenuFragment?.dismiss()
            }
        }
        val debugMessageEvent = viewModel.debugMessageEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // Unlike restartNoticeEvent, this toast uses the activity's own theme.
            debugMessageEvent.collect { message ->
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        }
        val askDebugMessageEvent = viewModel.askDebugMessageEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            askDebugMessageEvent.collect {
                // A new input field is made for each request. Its text is read only when OK is
                // pressed. Dismissing the dialog in any other way sends nothing, because it has no
                // negative button.
                val input = EditText(activity)
                AlertDialog.Builder(activity)
                    .setTitle("Send debug message")
                    .setView(input)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        viewModel.onSendDebugMessage(input.text.toString())
                    }
                    .show()
            }
        }
        val debugEventTextEvent = viewModel.debugEventTextEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // This toast is handled the same way as debugMessageEvent: a long toast on the plain
            // activity.
            debugEventTextEvent.collect { message ->
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        }
        val copyToClipboardEvent = viewModel.copyToClipboardEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // DebugActionHandler kind 0 copies the text to the clipboard.
            copyToClipboardEvent.collect(DebugActionHandler(activity, 0))
        }
        val changeLanguageEvent = viewModel.changeLanguageEvent.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // DebugActionHandler kind 4 applies the language (a debuggable build's only) and recreates the activity.
            changeLanguageEvent.collect(DebugActionHandler(activity, 4))
        }
        // These actions come from the remote config section's delegate rather than from a view
        // model event.
        val remoteConfigActions = viewModel.remoteConfigSectionActionsDelegate.flow.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // DebugActionHandler kind 1: every emission starts another editor activity.
            remoteConfigActions.collect(DebugActionHandler(activity, 1))
        }
        val legalActions = viewModel.legalSectionActionsDelegate.state.flowWithLifecycle(lifecycle, state)
        activity.lifecycleScope.launch(EmptyCoroutineContext) {
            // LegalFeatures' Open (openContactUs; DebugNavigationHandler kind 1): the menu closes and the host's nav graph
            // opens contact us (a host without the nav host or the destination stays, as with navigateSafe).
            legalActions.collect {
                // The NavController is looked up before the menu is dismissed. A missing nav host,
                // or a view without a controller, turns the exception into null. Any exception
                // thrown by navigate is dropped the same way.
                val navController = runCatching { activity.findNavController(R.id.nav_host_fragment) }.getOrNull()
                debugMenuFragment?.dismiss()
                runCatching { navController?.navigate(R.id.contact_us) }
            }
        }
    }
}
