package app.ui.effects

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.Lifecycle
import com.amplitude.core.Amplitude
import dialogfactory.DialogFactory
import app.dialog.EditMode
import dialogkit.WarningType
import fasteasy.dailyburn.fastingtracker.R
import java.lang.ref.Reference
import kotlin.coroutines.EmptyCoroutineContext
import messages.MessageType
import messages.Messages
import navargs.ScreenArgs
import app.ui5.q_2
import androidx.navigation.fragment.NavHostFragment
import tech.torravel.fastingapp.ui.contact_us.ContactUsFragment
import tech.torravel.fastingapp.ui.courses.list.CoursesListFragment
import tech.torravel.fastingapp.ui.courses.nps.CourseNpsBottomSheetDialog
import tech.torravel.fastingapp.ui.fasting.body_status.BodyStatusFragment
import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingFragment
import tech.torravel.fastingapp.ui.fasting.plans.FastingPlansFragment
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.hydration.HydrationFragment
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesFragment
import tech.torravel.fastingapp.ui.main.MainViewModel
import tech.torravel.fastingapp.ui.lordetec.ManageSubscriptionDialog
import tech.torravel.fastingapp.ui.meal.MealFragment
import tech.torravel.fastingapp.ui.meal_plan.details.MealPlanDetailsFragment
import app.util3.w_2
import viewmodels.ViewModelJobs
import kotlinx.coroutines.launch

/**
 * The variants of EffectFunction whose screens are still out of the build (every variant but 25 and 26),
 * moved here whole. They move back into EffectFunction when those screens compile.
 */
class EffectFunctionPending(val variant: Int, private val receiver: Any) : Function2<Any?, Any?, Any?> {

    /**
     * Both branches make the same call, so variants 1 and 2 track identically.
     */
    fun track(eventType: String, eventProperties: Map<String, Any?>?) {
        when (variant) {
            1 -> (receiver as Amplitude).track(eventType, eventProperties)
            else -> (receiver as Amplitude).track(eventType, eventProperties)
        }
    }

    /**
     * This covers the unchecked casts to Map<String, Any?> and to the () -> Any? callback in
     * variant 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Variants 0 to 28 have their own branch. Any other value reaches the meal plan details
        // handler, and a receiver of another type makes that cast fail.
        when (variant) {
            0 -> {
                // Pull-to-refresh release: returns the consumed fling velocity
                val velocity = (p1 as Number).toFloat()
                // Each variant casts receiver and p1 without checking. A mismatch between variant,
                // receiver and effect type throws ClassCastException.
                val state = receiver as s0.m_2
                var consumed = 0.0f
                // When state.c() is true, no callback runs, nothing is launched, and the method
                // returns 0f.
                if (!state.c()) {
                    // The stored callback runs only when state.a() is strictly greater than
                    // state.g.g(). Equal values do not trigger it.
                    if (state.a() > state.g.g()) {
                        (state.b.value as () -> Any?).invoke()
                    }
                    state.a.launch(block = s0.l_2(state, 0.0f, null))
                    val distance = state.f
                    // The returned value is the velocity this release consumes. It is zero when
                    // the stored distance is exactly 0 or the fling points upward (negative);
                    // otherwise the whole velocity is returned. For example, 1200f with a non-zero
                    // distance gives 1200f, and -300f gives 0f.
                    consumed = if (distance.g() == 0.0f || velocity < 0.0f) 0.0f else velocity
                    distance.h(0.0f)
                }
                // Variant 0 returns a Float and variant 25 returns true. Every other variant
                // returns Unit, so callers must not assume a single return type.
                return consumed
            }
            1 -> {
                val event = p1 as String
                val props = p2 as Map<String, Any?>?
                track(event, props)
            }
            2 -> {
                val event = p1 as String
                val props = p2 as Map<String, Any?>?
                track(event, props)
            }
            4 -> {
                val effect = p1 as contactmodel.ContactUsEffect
                val modal = receiver as ContactUsFragment
                when (effect) {
                    is contactmodel.CloseContactUs -> NavHostFragment.findNavController(modal).popBackStack()
                    is contactmodel.PickAttachments -> {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        intent.type = "*/*"
                        modal.attachmentsLauncher.a(intent)
                    }
                    is contactmodel.ToggleContactSheet -> {
                        val sheet = modal.sheetController
                        // With no sheet controller, toggling does nothing. Otherwise a visible
                        // sheet is hidden, and a hidden one is shown through a launched job.
                        if (sheet != null) {
                            if (sheet.isVisible()) {
                                sheet.hide()
                            } else {
                                sheet.scope.launch(block = sheets.ShowSheetJob(sheet, null))
                            }
                        }
                    }
                    else -> {}
                }
            }
            7 -> {
                val effect = p1 as coursenpsmodel.CourseNpsEffect
                val dialog = receiver as CourseNpsBottomSheetDialog
                if (effect is coursenpsmodel.DismissNps) {
                    dialog.v0()
                }
            }
            17 -> {
                val effect = p1 as bodystatusmodel.BodyStatusEffect
                val fragment = receiver as BodyStatusFragment
                if (effect is bodystatusmodel.CloseBodyStatus) {
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
            }
            18 -> {
                val effect = p1 as fastingeditmodel.FastingEditingEffect
                val fragment = receiver as FastingEditingFragment
                when (effect) {
                    is fastingeditmodel.CloseEditing -> {
                        if (effect.changesSaved) {
                            val context = fragment.p0()
                            Messages.showMessage(context, R.string.journal_changes_are_saved)
                        }
                        NavHostFragment.findNavController(fragment).popBackStack()
                    }
                    is fastingeditmodel.PickFastingDateTime -> {
                        val start = effect.start
                        val requestKey = effect.requestKey
                        // Only the exact key "key_date_start" opens the start picker. Any other
                        // request key is treated as the end time.
                        val isStart = requestKey == "key_date_start"
                        val end = effect.end
                        if (isStart) {
                            val dialog = DialogFactory.dateTimePicker(
                                start ?: q_2.I0(),
                                EditMode.CREATE,
                                requestKey,
                                fragment.I(R.string.fasting_fast_start_time),
                                true
                            )
                            // The start picker's callback receives the current end time, and the
                            // end picker's receives the current start. Each choice is therefore
                            // checked against the opposite bound. The last argument (1 here, 0
                            // below) tells the two callbacks apart.
                            dialog.onDateTimeSelected = fastingedit.DateBoundCallback(end, fragment, 1)
                            dialog.B0(fragment.G(), null)
                        } else {
                            val dialog = DialogFactory.dateTimePicker(
                                end ?: q_2.I0(),
                                EditMode.CREATE,
                                requestKey,
                                fragment.I(R.string.fasting_fast_end_time),
                                true
                            )
                            dialog.onDateTimeSelected = fastingedit.DateBoundCallback(start, fragment, 0)
                            dialog.B0(fragment.G(), null)
                        }
                    }
                    fastingeditmodel.OpenFeelingSelector -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        // Every Feeling value is passed to the selector, in declaration order.
                        val items = feelings.Feeling.values().toList()
                        w_2.J0(
                            navController,
                            R.id.action_edit_fasting_to_feeling_selector,
                            androidx.core.os.bundleOf("arg_feeling_items" to items),
                            12
                        )
                    }
                    fastingeditmodel.BackFromEditing -> NavHostFragment.findNavController(fragment).popBackStack()
                    else -> {}
                }
            }
            20 -> {
                val effect = p1 as hydrationmodel.HydrationEffect
                val fragment = receiver as HydrationFragment
                when (effect) {
                    is hydrationmodel.CloseHydration -> NavHostFragment.findNavController(fragment).popBackStack()
                    is hydrationmodel.ShowHydrationOptions -> {
                        val dialog = hydrationdialogs.HydrationOptionsDialog()
                        dialog.onPositive = hydration.HydrationDialogCallback(fragment, 1)
                        dialog.onNegative = hydration.HydrationDialogCallback(fragment, 2)
                        dialog.B0(fragment.C(), null)
                    }
                    is hydrationmodel.ShowHydrationInfo -> {
                        val title = fragment.I(R.string.hydration_info_title)
                        val description = fragment.I(R.string.hydration_info_description)
                        DialogFactory.infoDialog(title, description).B0(fragment.C(), null)
                    }
                    is hydrationmodel.OpenAmountPicker -> {
                        DialogFactory.amountPicker(
                            effect.units,
                            amountpicker.AmountKind.HYDRATION,
                            effect.amount,
                            0.0f
                        ).B0(fragment.G(), null)
                    }
                    is hydrationmodel.HydrationSaved -> {
                        val isEdit = effect.isEdit
                        val isFasting = effect.isFasting
                        // This is true only for a new entry logged outside a fast. isEdit=false
                        // with isFasting=false gives true, and any edit gives false.
                        val isNewEntryOutsideFasting = !isEdit && !isFasting
                        val context = fragment.p0()
                        Messages.showMessage(
                            context,
                            if (isEdit) R.string.journal_changes_are_saved else R.string.hydration_successful
                        )
                        val triggerViewModel = fragment.insightTriggerViewModel
                        val param = effect.liquid.key
                        // The "liquid_logged" insight trigger is launched for every save, whether
                        // edited, new, fasting or not.
                        ViewModelJobs.launchJob(
                            triggerViewModel,
                            false,
                            null,
                            insightsscreen.TriggerInsightJob(triggerViewModel, "liquid_logged", param, null),
                            7
                        )
                        // The running fast's end, or the screen's close, moved to EffectFunction variant 20
                        // (ReactOnSavedHydrationLog).
                        ld.a_2.k(fragment).launch(block = hydration.HydrationSavedJob(fragment, isNewEntryOutsideFasting, null))
                    }
                    is hydrationmodel.PickLogTime -> {
                        val dialog = DialogFactory.dateTimePickerWithDefaults(
                            effect.dateTime,
                            EditMode.CREATE,
                            null,
                            fragment.I(R.string.fasting_set_time),
                            true,
                            4
                        )
                        dialog.onDateTimeSelected = callbacks.FragmentCallback(22, fragment)
                        dialog.B0(fragment.G(), null)
                    }
                    is hydrationmodel.ShowDateTimeError -> {
                        val title = fragment.I(R.string.hydration_date_time_error_title)
                        val description = fragment.I(R.string.hydration_date_time_error_description)
                        DialogFactory.infoDialog(title, description).B0(fragment.C(), null)
                    }
                    is hydrationmodel.ShowPopup -> {
                        val popupManager = fragment.popupManager
                        val popup = effect.popup
                        popupManager.dispatchStrategy(popup.withFallback(fragment.popupStrategyComponentsProvider))
                    }
                    else -> {}
                }
            }
            24 -> {
                val effect = p1 as legalmodel.LegalPopupPoliciesEffect
                val fragment = receiver as LegalPopupPoliciesFragment
                when (effect) {
                    is legalmodel.ShowNoInternet -> {
                        val context = fragment.p0()
                        Messages.showMessageWithType(
                            context,
                            R.string.no_internet_error,
                            MessageType.ERROR
                        )
                    }
                    is legalmodel.ShowLegalSheet -> {
                        val sheet = fragment.sheetController
                        if (sheet != null) {
                            // The legal sheet is shown only when a controller exists. Unlike
                            // variant 4, it is never hidden here.
                            sheet.scope.launch(block = sheets.ShowSheetJob(sheet, null))
                        }
                    }
                    is legalmodel.CloseLegal -> NavHostFragment.findNavController(fragment).popBackStack()
                    is legalmodel.OpenLegalPage -> {
                        val url = effect.url
                        val content = fragment.sheetContent
                        if (content != null) {
                            // The link page replaces the sheet content's current page, and nothing
                            // happens while sheetContent is null.
                            content.page.value = sheets.LinkPage(url)
                        }
                    }
                    is legalmodel.StartLegalIntent -> fragment.u0(effect.intent)
                    else -> {}
                }
            }
            27 -> {
                val effect = p1 as managesubscriptionmodel.ManageSubscriptionEffect
                val dialog = receiver as ManageSubscriptionDialog
                when (effect) {
                    is managesubscriptionmodel.DismissManageSubscription -> dialog.v0()
                    is managesubscriptionmodel.ShowResultMessage -> {
                        val messageRes = effect.messageRes
                        // A missing context skips the result message.
                        val context = dialog.D()
                        if (context != null) {
                            Messages.showWithBackground(context, messageRes, R.drawable.bg_message_success)
                        }
                    }
                    is managesubscriptionmodel.OpenManageUrl -> {
                        val url = effect.url
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        // The view intent is started before the dialog dismisses itself.
                        dialog.u0(intent)
                        dialog.v0()
                    }
                    else -> {}
                }
            }
            28 -> {
                val effect = p1 as mealmodel.MealEffect
                val fragment = receiver as MealFragment
                when (effect) {
                    is mealmodel.CloseMeal -> NavHostFragment.findNavController(fragment).popBackStack()
                    is mealmodel.PickMealTime -> {
                        val dialog = DialogFactory.dateTimePickerWithDefaults(
                            effect.dateTime,
                            EditMode.CREATE,
                            null,
                            fragment.I(R.string.fasting_set_time),
                            true,
                            4
                        )
                        dialog.onDateTimeSelected = meal.MealTimeCallback(0, fragment)
                        dialog.B0(fragment.G(), null)
                    }
                    // The fasting-break warnings moved to EffectFunction variant 28 (ShowWarningDialogue).
                    // The saved meal moved to EffectFunction variant 28 (ShowSavedDialogue).
                    is mealmodel.ShowMealError -> {
                        val messageRes = effect.messageRes
                        val context = fragment.p0()
                        Messages.showMessageWithType(context, messageRes, MessageType.ERROR)
                    }
                    else -> {}
                }
            }
            else -> {
                val effect = p1 as mealplanmodel.MealPlanDetailsEffect
                val fragment = receiver as MealPlanDetailsFragment
                when (effect) {
                    is mealplanmodel.CloseMealPlan -> {
                        val messageRes = effect.messageRes
                        // The close message is optional. A null resource closes the screen without
                        // a message.
                        if (messageRes != null) {
                            val context = fragment.p0()
                            Messages.showMessage(context, messageRes)
                        }
                        NavHostFragment.findNavController(fragment).popBackStack()
                    }
                    mealplanmodel.ConfirmMealPlanChange -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        w_2.J0(
                            navController,
                            R.id.action_meal_to_compose_warning,
                            DialogFactory.warningArgs(WarningType.CHANGED_MEAL_PLAN),
                            12
                        )
                    }
                    mealplanmodel.MealPlanChanged -> {
                        val context = fragment.p0()
                        Messages.showMessage(context, R.string.meal_plan_changed_toast)
                        val navController = NavHostFragment.findNavController(fragment)
                        navController.popBackStack(R.id.bottom_navigation, false, false)
                    }
                    else -> {}
                }
            }
        }
        // Unit is returned for every variant except 0 and 25, including when no effect branch
        // matches.
        return Unit
    }
}
