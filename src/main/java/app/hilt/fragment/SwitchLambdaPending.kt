package app.hilt.fragment

import app.analytics8.AnalyticsManager
import android.os.Build
import android.text.format.DateFormat
import android.text.method.PasswordTransformationMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.navigation.fragment.findNavController
import animation.animateChanges
import arguments.getFieldItems
import app.binding.ViewPasswordEditTextBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.core2.ToastUtils
import app.debug3.DebugMenuDialogFragment
import app.dialog.AccountDialogType
import app.dialog.DialogArguments
import display.DisplayHolder
import analytics.AnalyticsKeys
import extras.getType
import fallback.CorruptionDataLambda
import fasteasy.dailyburn.fastingtracker.R
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred
import navigation.safeNavigate
import notifications.NotificationHelper
import app.pedometer.jobs.PedometerNotificationHelper
import preferences.BasePreferences
import producers.FileProducerLambda
import app.notification.schedule.ExactScheduleInfo
import app.notification.schedule.RangeScheduleInfo
import app.notification.schedule.ScheduleInfo
import snackbar.TransientSnackbar
import app.steps.StepsListener
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.RenteRenFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.target_zones.TargetZoneFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.EnterEmailAFragment
import tech.torravel.fastingapp.ui.pedometer.PedometerService
import tech.torravel.fastingapp.ui.profile.ProfileFragment
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment
import tech.torravel.fastingapp.ui.profile.choose_photo.ChoosePhotoDialog
import tech.torravel.fastingapp.ui.profile.personal.user_field.UserFieldSelectorDialog
import tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog.ComposeBigWarningDialog
import app.debugmenu2.ZenletoItem
import app.onboarding.timepicker.TimePickerBase
import toasts.ToastContext
import toasts.ToastNavigator
import app.util2.BaseEncoder
import utils.toLocalDateTime

// Kinds of SwitchLambda whose targets are still out of the build (every kind but 20); they move
// back into SwitchLambda when those classes compile.
// Shared function object: [kind] selects which action runs on the captured [target].
class SwitchLambdaPending(
  kind: Int,
  target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
  private val kind: Int

  private val target: Any?

  init {
    this.kind = kind
    this.target = target
  }

  /**
   * Branches that only perform an action fall through and return Unit; the rest return their
   * value. A target whose type doesn't match its kind fails the cast with ClassCastException.
   */
  public override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val fragment = target as EnterEmailAFragment
        BaseEncoder.openPrivacyPolicy(fragment.requireContext())
      }

      1 -> {
        val fragment = target as RenteRenFragment
        fragment.binding.btnContinue.isEnabled = true
      }

      4 -> {
        val fragment = target as TargetZoneFragment
        val providerFactory = fragment.providerFactory
        return if (fragment.viewModel.state.isMale) {
          providerFactory.maleProvider.get()
        } else {
          providerFactory.femaleProvider.get()
        }
      }

      5 -> {
        val timepicker = target as TimePickerBase
        val is24HourFormat = DateFormat.is24HourFormat(timepicker.context)
        val pickerList = if (is24HourFormat) arrayListOf("0:00", "0:30") else arrayListOf("12:00", "12:30")
        // Half-hour slots. In 24-hour mode this gives 0:00 through 23:30, 48 entries; otherwise
        // 12:00 through 11:30, 24 entries, with no AM/PM marker.
        for (i in 1..11) {
          pickerList.add(i.toString() + ":00")
          pickerList.add(i.toString() + ":30")
        }
        if (is24HourFormat) {
          for (i in 12..23) {
            pickerList.add(i.toString() + ":00")
            pickerList.add(i.toString() + ":30")
          }
        }
        return pickerList
      }

      6 -> {
        val requireView = target as TextView
        return requireView
      }

      7 -> {
        val pedometerNotificationHelper = target as PedometerNotificationHelper
        return ToastUtils(pedometerNotificationHelper.context)
      }

      8 -> {
        val service = target as PedometerService
        val stepsCounterManager = service.stepsCounterManager
        val stepListener = StepsListener()
        // The counter keeps only a weak reference, so the caller must hold the returned listener
        // strongly or it can be collected and stop receiving steps.
        stepsCounterManager.steps.add(WeakReference(stepListener))
        return stepListener
      }

      9 -> {
        (target as ProfileFragment).findNavController().safeNavigate(R.id.action_profile_to_account_settings)
      }

      10 -> {
        val fragment = target as SetPasswordFragment
        fragment.analyticsTracker.trackScreenEvent("reset__popup__load")
        val navController = fragment.findNavController()
        navController.safeNavigate(R.id.action_set_password_to_warning, bundleOf("arg_type" to AccountDialogType.RESET_PASSWORD))
      }

      11 -> {
        val dialog = target as ChoosePhotoDialog
        // Defaults to false when the argument is absent.
        return dialog.requireArguments().getBoolean("arg_avatar_exist", false)
      }

      12 -> {
        val userFieldSelectorDialog = target as UserFieldSelectorDialog
        val arguments = userFieldSelectorDialog.requireArguments()
        // On API 33 and up the field items are read through getFieldItems; older releases read the
        // raw serializable by key.
        return if (Build.VERSION.SDK_INT >= 33) {
          arguments.getFieldItems()
        } else {
          arguments.getSerializable("arg_field_items")
        }
      }

      14 -> {
        val binding = target as ViewPasswordEditTextBinding
        // Toggles masking. A null transformation shows plain text, and isSelected is true exactly
        // while the text is visible.
        binding.etText.transformationMethod = if (binding.etText.transformationMethod == null) PasswordTransformationMethod() else null
        binding.etText.isSelected = binding.etText.transformationMethod == null
      }

      15 -> {
        val composeBigWarningDialog = target as ComposeBigWarningDialog
        val arguments = composeBigWarningDialog.requireArguments()
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
          arguments.getType()
        } else {
          arguments.getSerializable("type") as DialogArguments?
        }
        // An absent argument fails loudly, naming the class, rather than returning null.
        if (serializable == null) {
          throw NullPointerException("${DialogArguments::class.java.name} is null")
        }
        return serializable as DialogArguments
      }

      16 -> {
        val view = target as View
        return view
      }

      17 -> {
        val analyticsManager = target as AnalyticsManager
        analyticsManager.eventRouter.routeEvent("Reset user", AnalyticsKeys.RESET_USER)
      }

      18 -> {
        val generatePresetArguments = target as BasePreferences
        val config = generatePresetArguments.config
        val scope = generatePresetArguments.scope
        val fileName = generatePresetArguments.fileName()
        val migrations = generatePresetArguments.migrations
        // A handler from config takes precedence; otherwise a corrupted file is replaced with data
        // from CorruptionDataLambda.
        val corruptionHandler = config.corruptionHandler ?: ReplaceFileCorruptionHandler(CorruptionDataLambda(fileName, 10))
        return PreferenceDataStoreFactory.create(corruptionHandler, migrations, scope, FileProducerLambda(1, config.context, fileName))
      }

      19 -> {
        val bottomNavigationView = target as BottomNavigationView
        // Clearing both listeners stops selection and reselection callbacks from reaching their
        // old handlers.
        bottomNavigationView.setOnItemSelectedListener(null)
        bottomNavigationView.setOnItemReselectedListener(null)
      }

      21 -> {
        (target as CompletableDeferred<Unit>).complete(Unit)
      }

      22 -> {
        val fragment = target as DebugMenuDialogFragment
        // The animation is applied to the root's parent, so the root's own changes are included,
        // over 200 ms.
        val viewGroup = fragment.binding.root.parent as ViewGroup
        viewGroup.animateChanges(200L)
      }

      23 -> {
        val notificationHelper = target as NotificationHelper
        return ToastUtils(notificationHelper.context)
      }

      24 -> {
        val actions = (target as ZenletoItem).actions as DebugMenuViewModel
        // Both the local flow and the cached flow name are reset, so neither survives.
        actions.zenletoManager.clearLocalFlow()
        val debugPreferenceManager = actions.debugPreferenceManager
        debugPreferenceManager.cachedZenletoFlowName = null
      }

      25 -> {
        val displayHolder = target as DisplayHolder
        val displayMetrics = DisplayMetrics()
        (displayHolder.context.getSystemService("window") as WindowManager)
          .defaultDisplay
          .getRealMetrics(displayMetrics)
        return displayMetrics
      }

      26 -> {
        val activity = target as ToastContext
        return ToastNavigator(
          activity.supportFragmentManager,
          (activity as AuthActivity).lifecycleHelper
        )
      }

      else -> {
        val scheduleInfo = target as ScheduleInfo
        // As an expression this when must be exhaustive, so the two branches cover every
        // ScheduleInfo subtype.
        val triggerAt = when (scheduleInfo) {
          is ExactScheduleInfo -> toLocalDateTime(scheduleInfo.triggerAt).toString()
          is RangeScheduleInfo -> {
            val start = toLocalDateTime(scheduleInfo.start)
            val end = toLocalDateTime(scheduleInfo.end)
            "$start - $end"
          }
        }
        // For example: "Notification scheduled. StrategyId: 3, TriggerAt: 2024-01-01T08:00 -
        // 2024-01-01T09:00 AllowWhileIdle: true".
        return "Notification scheduled. StrategyId: ${scheduleInfo.strategyId}, TriggerAt: $triggerAt AllowWhileIdle: ${scheduleInfo.allowWhileIdle}"
      }
    }
    return Unit
  }
}
