package tech.torravel.fastingapp.ui.debug_mode

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import dialogs.DialogHelper
import fasteasy.dailyburn.fastingtracker.R
import config.PlanVariants
import variants.OnboardingVariant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import app.prefs2.CaloriesPreferences
import feedback.ReviewType
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity
import tech.torravel.fastingapp.ui.onboarding.plans_b.PlanBOnboardingActivity
import tech.torravel.fastingapp.ui.pedometer.PedometerService
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog
import tech.torravel.fastingapp.ui.start.StartActivity
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import storage.PrefsUtils
import providers.PrefsProvider
import review.ReviewSheetFragment
import text.locale.LocaleHelper
import menuitems.PrefsConfigItem
import menuitems.AnalyticsItem
import menuitems.FeatureFlagItem
import menuitems.ResetItem
import menuitems.ClearCacheItem
import menuitems.ThemeItem
import menuitems.ToastItem
import app.debugmenu2.RemoteConfigItem
import debugitems.UserDataItem
import debugitems.NotificationItem
import debugitems.TimerItem
import debugitems.ReviewItem
import debugitems.DateItem
import debugitems.DayItem
import debugitems.ScreenshotItem
import debugitems.RestartItem
import debugitems.LanguageItem
import debugitems.PedometerItem
import debugitems.TrackingItem

/**
 * The context must be an AppCompatActivity. Any other Activity fails the cast at construction.
 */
class DebugMenuInitializer(
    context: Activity,
    private val prefsManager: CaloriesPreferences,
) : BaseDebugMenuInitializer<DebugMenuViewModel>(
    context as AppCompatActivity,
    R.style.Theme_Fasting_DebugMenu
) {

    /**
     * The view model is scoped to the activity, so every debug item shares the same instance.
     */
    private val viewModel by (context as AppCompatActivity).viewModels<DebugMenuViewModel>()

    /**
     * The dialog helper is created on first use, which happens on the first date change that is
     * not today.
     */
    private val dialogHelper by lazy {
        DialogHelper(context)
    }

    override fun getDebugConfig() = prefsManager

    override fun getDebugItems() = listOf(
        PrefsConfigItem(prefsManager, viewModel),
        UserDataItem(viewModel),
        NotificationItem(viewModel),
        RemoteConfigItem(viewModel),
        AnalyticsItem(viewModel),
        DateItem(viewModel),
        DayItem(viewModel),
        FeatureFlagItem(viewModel),
        TimerItem(viewModel),
        ReviewItem(viewModel),
        ThemeItem(viewModel),
        ResetItem(),
        ClearCacheItem(),
        ScreenshotItem(viewModel),
        ToastItem(viewModel),
        RestartItem(),
        LanguageItem(),
        PedometerItem(viewModel),
        TrackingItem(viewModel),
    )

    override fun getDebugViewModel() = viewModel

    override fun onCreate() {
        super.onCreate()
        // With no activity, none of the collectors below are started, so no event from this view
        // model is handled.
        val context = getActivity() ?: return
        // Each collector runs only while the activity is at least STARTED. It stops below that
        // state and starts again on the next start, so no toast or dialog is shown while the
        // activity is in the background.
        context.lifecycleScope.launch {
            // Show toast
            viewModel.toastMessage.flowWithLifecycle(
                context.lifecycle,
                Lifecycle.State.STARTED,
            ).collect { message ->
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show()
            }
        }
        context.lifecycleScope.launch {
            // Values are discarded. Collecting keeps the flow subscribed only while the activity
            // is at least started.
            viewModel.stateFlow.flowWithLifecycle(
                context.lifecycle,
                Lifecycle.State.STARTED,
            ).collect { /* Do Nothing */ }
        }
        context.lifecycleScope.launch {
            // Show review dialog.
            viewModel.showNpsReviewEvent.flowWithLifecycle(
                context.lifecycle,
                Lifecycle.State.STARTED,
            ).collect {
                // The sheet is opened as an NPS review with a rating and period of 0.
                ReviewSheetFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("type", ReviewType.NPS)
                        putInt("rating", 0)
                        putInt("period", 0)
                    }
                }.show(context.supportFragmentManager, null)
                // The debug menu is dismissed after the sheet is shown, so the sheet stays on
                // screen.
                debugMenuFragment?.dismiss()
            }
        }
        context.lifecycleScope.launch {
            // Show 'Rate us' dialog.
            viewModel.showRateUsEvent.flowWithLifecycle(
                context.lifecycle,
                Lifecycle.State.STARTED,
            ).collect {
                RateUsDialog()
                    .show(context.supportFragmentManager, null)
                debugMenuFragment?.dismiss()
            }
        }
        context.lifecycleScope.launch {
            // Stop pedometer service
            viewModel.stopPedometerEvent.flowWithLifecycle(
                context.lifecycle,
                Lifecycle.State.STARTED,
            ).collect {
                // Background work and the pedometer service are stopped before the start screen is
                // relaunched. Otherwise they would keep running after the relaunch.
                // finishAffinity() then closes every activity in the task.
                WorkManager.getInstance(context).cancelAllWork()
                context.stopService(Intent(context, PedometerService::class.java))
                context.startActivity(
                    StartActivity.IntentFactory.createIntent(context, null)
                )
                context.finishAffinity()
            }
        }
        context.lifecycleScope.launch {
            // Restart app
            viewModel.restartAppEvent.flowWithLifecycle(
                context.lifecycle,
                Lifecycle.State.STARTED,
            ).collect {
                // This does the same as the pedometer stop: cancel work, stop the service,
                // relaunch the start screen and clear the task.
                WorkManager.getInstance(context).cancelAllWork()
                context.stopService(Intent(context, PedometerService::class.java))
                context.startActivity(
                    StartActivity.IntentFactory.createIntent(context, null)
                )
                context.finishAffinity()
            }
        }
        context.lifecycleScope.launch {
            // Date
            viewModel.changeDateEvent.flowWithLifecycle(
                context.lifecycle,
                Lifecycle.State.STARTED,
            ).collect { localDate ->
                getActivity()?.lifecycleScope?.launch {
                    // Picking today resets the offset to the default index instead of storing a
                    // zero offset, and no warning is shown.
                    if (localDate == LocalDate.now()) {
                        ExtensionFactory.instance.setMockDateOffset(TimeExtension.DEFAULT_INDEX)
                        return@launch
                    }

                    // The offset is only applied if the user confirms. For example, choosing a
                    // date 3 days before today gives an offset of -3, and one 5 days after gives
                    // 5.
                    dialogHelper.actionDialog(
                        titleText = "!!! WARNING !!!",
                        messageText = "If you change the date " +
                                "Fasting sessions will be affected and the statistics will be mixed up",
                        positiveAction = {
                            val offset = ChronoUnit.DAYS.between(LocalDate.now(), localDate)
                            ExtensionFactory.instance.setMockDateOffset(offset)
                        },
                        negativeAction = {},
                    )
                }
            }
        }
        context.lifecycleScope.launch {
            // Screenshot
            viewModel.takeScreenshotsEvent.flowWithLifecycle(
                context.lifecycle,
                Lifecycle.State.STARTED,
            ).collect {
                // The preference is only written while the debug menu fragment exists.
                debugMenuFragment?.let {
                    PrefsUtils.put(PrefsProvider.get(), it, "key_take_screenshots")
                }
                debugMenuFragment?.dismiss()
            }
        }
        context.lifecycleScope.launch {
            // Change language
            viewModel.changeLanguageEvent.flowWithLifecycle(
                context.lifecycle,
                Lifecycle.State.STARTED,
            ).collect { languageCode ->
                LocaleHelper.setLocale(context, languageCode)
                // The activity is recreated so its views pick up the new locale.
                context.recreate()
            }
        }
        context.lifecycleScope.launch {
            // Reopen the main screen or the onboarding
            viewModel.openOnboardingEvent.flowWithLifecycle(context.lifecycle, Lifecycle.State.STARTED).collect { params ->
                val intent = when {
                    // A completed onboarding always wins, and the variant check is only reached
                    // otherwise.
                    viewModel.isOnboardingCompleted() -> MainActivity.IntentFactory.createIntent(context)
                    PlanVariants.OnboardingType.variant() == OnboardingVariant.B -> {
                        PlanBOnboardingActivity.IntentFactory.createIntent(context, params)
                    }
                    else -> PlanOnboardingActivity.IntentFactory.createIntent(context, params)
                }
                context.startActivity(intent)
                context.finishAffinity()
            }
        }
        context.lifecycleScope.launch {
            // Copy text to clipboard
            viewModel.copyToClipboardEvent.flowWithLifecycle(context.lifecycle, Lifecycle.State.STARTED).collect { text ->
                ContextCompat.getSystemService(
                    context,
                    ClipboardManager::class.java,
                )?.setPrimaryClip(ClipData.newPlainText(text, text))
            }
        }
    }
}
