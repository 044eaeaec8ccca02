package app.actions

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import app.binding.DialogDeleteDataBinding
import app.binding.EatingWindowBinding
import app.binding.FragmentEnterEmailABinding
import app.binding.FragmentEnterEmailBinding
import app.binding.FragmentObUserFieldABinding
import app.binding.FragmentUnlockC4Binding
import app.binding.GuidesEmailBinding
import app.binding.RenteRenBinding
import app.binding.SetPasswordBinding
import app.binding.TimePickerDialogBinding
import fasteasy.dailyburn.fastingtracker.R
import fasting.FastingPlan
import app.feedback.NpsDialogBinding
import hydration.dailyhistory.DailyHistoryViewHolder
import hydration.HydrationPickerDialog
import app.insights.holder.BaseInsightBlockViewHolder
import java.time.LocalTime
import app.util2.UiHelpers.Companion.requestFocusAndShowKeyboard
import links.openUrl
import app.core2.LanguageUtils
import app.ui3.SnackbarHelper
import app.fasting.model.HealthTag
import app.fasting.model.TitledItem
import app.fasting.complete.FastingMood
import navigation.safeNavigate
import navigation.sendFragmentResult
import app.feedback2.NpsDialogFragment
import app.feedback2.NpsScene
import timepicker2.TimePickerDialog2
import pickers.readUserFieldArg
import adapters.BaseListAdapter
import adapters.BindingViewHolder
import results.setFragmentResult
import app.story.Category
import targetzones.TargetZone
import tech.torravel.fastingapp.ui.fasting.edit.FeelingDialog
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment
import tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.EnterEmailAFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.RenteRenFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.target_zones.TargetZoneFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field_a.UserFieldAFragment
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment
import tech.torravel.fastingapp.ui.payment.v4_c.UnlockC4Fragment
import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment
import tech.torravel.fastingapp.ui.profile.delete_data.DeleteDataDialog
import tech.torravel.fastingapp.ui.profile.personal.user_field.UserFieldSelectorDialog
import tech.torravel.fastingapp.ui.profile.reminders.weight_in.ItemSelectorDialog
import tracking.TrackingOptions
import app.sync4.EmailValidator
import app.dialog.DiscardPasswordDialogType

/**
 * One listener serves many click sources. `kind` picks the branch, and each branch casts `target`
 * and `payload` to its own types, so a mismatched pair throws ClassCastException on click.
 */
// ClickDispatcher's kinds whose targets are still out of the build (moved whole from it: all but
// 1, 2, 3, 4, 8, 15 and 17); they move back into it when those screens compile.
class ClickDispatcherPending(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kinds 0 to 21 have their own branches. Any other value falls through to the generic
        // list-adapter branch at the end.
        when (kind) {
            0 -> {
                val dialog = target as FeelingDialog
                val item = payload as FastingMood
                dialog.setFragmentResult("key_selector_feeling", bundleOf("arg_selected_item" to item.apiKey))
                dialog.v0()
            }
            5 -> {
                val fragment = target as EnterEmailFragment
                val binding = payload as FragmentEnterEmailBinding
                val model = fragment.viewModel
                // The email is trimmed before submission, so surrounding spaces never reach
                // submitEmail.
                val email = binding.etEmail.text.toString().trim()
                model.launch(true) { model.submitEmail(email) }
            }
            6 -> {
                val fragment = target as EnterEmailAFragment
                val binding = payload as FragmentEnterEmailABinding
                val model = fragment.viewModel
                val email = binding.etEmail.text.toString().trim()
                model.launch(true) { model.submitEmail(email) }
            }
            7 -> {
                val fragment = target as RenteRenFragment
                val binding = payload as RenteRenBinding
                fragment.logContinue()
                val viewModel = fragment.viewModel
                val selectedDate = binding.datePickerView.getSelectedDate()
                viewModel.launch { viewModel.saveDate(selectedDate) }
                fragment.getFlowViewModel().goToNextScreen()
            }
            9 -> {
                val fragment = target as TargetZoneFragment
                val zone = payload as TargetZone
                val model = fragment.getSignUpViewModel()
                // Toggles the zone in the currently selected set
                val zones = ArrayList<TargetZone>()
                model.currentUserData().targetZones?.let { zones.addAll(it) }
                // The click toggles membership, e.g. [A] clicked on A gives [], and clicked on B
                // gives [A, B].
                if (zones.contains(zone)) {
                    zones.remove(zone)
                } else {
                    zones.add(zone)
                }
                model.updateUserData(model.currentUserData().copy(targetZones = zones))
            }
            10 -> {
                val fragment = target as UserFieldAFragment
                val binding = payload as FragmentObUserFieldABinding
                fragment.requestFocusAndShowKeyboard(binding.editCurrentValue)
            }
            11 -> {
                val fragment = target as GuidesEmailFragment
                val binding = payload as GuidesEmailBinding
                val model = fragment.viewModel
                val email = binding.etEmail.text.toString()
                model.launch(true) { model.sendGuides(email) }
            }
            12 -> {
                val binding = target as FragmentUnlockC4Binding
                val fragment = payload as UnlockC4Fragment
                binding.productFourth.isSelected = true
                // Position -1 clears the group's selection, so the fourth product is the only one
                // marked. Billing texts are refreshed after the change.
                binding.groupProducts.setSelectedPosition(-1)
                fragment.updateBillingTexts()
            }
            13 -> {
                val binding = target as SetPasswordBinding
                val fragment = payload as SetPasswordFragment
                // The discard warning opens only if at least one of the three password fields
                // holds text. With all fields empty, this click does nothing.
                if (binding.petNewPassword.text.isNotEmpty()
                    || binding.petConfirmNewPassword.text.isNotEmpty()
                    || binding.petCurrentPassword.text.isNotEmpty()
                ) {
                    fragment.findNavController().safeNavigate(
                        R.id.action_set_password_to_long_warning,
                        bundleOf("type" to DiscardPasswordDialogType.DISCARD),
                    )
                }
            }
            14 -> {
                val dialog = target as DeleteDataDialog
                val deleteStr = payload as String
                val etDelete = (dialog.binding!! as DialogDeleteDataBinding).etDelete
                // The typed text must equal the expected string exactly: case-sensitive and
                // untrimmed. A null text never matches, so no result is sent.
                if (etDelete.text?.toString() == deleteStr) {
                    dialog.G().e0("key_delete", bundleOf("key_delete" to deleteStr))
                    dialog.findNavController().popBackStack()
                }
            }
            16 -> {
                val dialog = target as UserFieldSelectorDialog
                val item = payload as TitledItem
                val arguments = dialog.requireArguments()
                // From API 33 the argument is read through readUserFieldArg. Older versions use
                // the untyped getSerializable. Both read the "arg_user_field" key.
                val userField = if (Build.VERSION.SDK_INT >= 33) {
                    readUserFieldArg(arguments)
                } else {
                    arguments.getSerializable("arg_user_field")
                }
                dialog.G().e0("key_selector_user_field", bundleOf(
                    "arg_user_field" to userField,
                    "arg_selected_item" to item
                ))
                dialog.v0()
            }
            18 -> {
                val dialog = target as ItemSelectorDialog
                val item = payload as String
                val itemKey = dialog.requireArguments().getString("arg_items_key")
                // The list key from the arguments is echoed back, so the receiver can tell which
                // item list the selection came from.
                dialog.G().e0("key_selector_item", Bundle().apply {
                    putString("arg_items_key", itemKey)
                    putString("arg_selected_item", item)
                })
                dialog.v0()
            }
            19 -> {
                val adapter = target as WeightHistoryAdapter
                val holder = payload as DailyHistoryViewHolder
                adapter.listener.onItemClicked(holder.getItem())
            }
            20 -> {
                // The page's locale parameter is the app's current language.
                openUrl(target as Context, "https://donations.example/donate/page-1/?locale=${LanguageUtils.getCurrentLanguage()}&product=fe&platform=android")
            }
            21 -> {
                val dialog = target as NpsDialogFragment
                val binding = payload as NpsDialogBinding
                // The scenes advance RATE → FEEDBACK → EMAIL. The email step returns null, which
                // ends the sequence.
                val nextScene = when (dialog.currentScene) {
                    NpsScene.RATE -> {
                        dialog.trackRateSubmit(
                            dialog.viewModel.ratingState.rating.value,
                            dialog.viewModel.npsConfig.getShowCount(),
                        )
                        NpsScene.FEEDBACK
                    }
                    NpsScene.FEEDBACK -> {
                        val rating = dialog.viewModel.ratingState.rating.value
                        val showCount = dialog.viewModel.npsConfig.getShowCount()
                        val feedbackValue = binding.etFeedback.text.toString()
                        val okToChat = dialog.viewModel.npsConfig.isOkToChat()
                        val props = NpsDialogFragment.buildEventProperties(rating, showCount)
                        props["feedback_text"] = feedbackValue
                        props["ok_to_chat"] = okToChat
                        dialog.trackEvent("nps_feedback__submit__click", props)
                        NpsDialogFragment.getScoreGroupProperties(showCount)
                        NpsScene.EMAIL
                    }
                    else -> {
                        // E-mail step: either shows the error or submits and closes the dialog
                        val dialogBinding = dialog.binding!! as NpsDialogBinding
                        val etEmail = dialogBinding.etEmail
                        // The error shows only if all of these hold: the email is invalid, the
                        // user agreed to be contacted, validation is not skipped, and either the
                        // field has text or the dialog cannot be dismissed. An empty email in a
                        // dismissible dialog goes straight to submission.
                        if (!EmailValidator.isValidEmail(etEmail.text.toString())
                            && dialog.viewModel.npsConfig.isOkToChat()
                            && !dialog.viewModel.skipEmailValidation
                            && (!(dialog.binding!! as NpsDialogBinding).etEmail.text.isNullOrEmpty() || !dialog.isDismissible())
                        ) {
                            dialogBinding.tvEmailError.visibility = View.VISIBLE
                        } else {
                            // The "email left" event is tracked only when the user agreed to be
                            // contacted. Feedback is submitted in either case.
                            if (dialog.viewModel.npsConfig.isOkToChat()) {
                                val rating = dialog.viewModel.ratingState.rating.value
                                val showCount = dialog.viewModel.npsConfig.getShowCount()
                                val props = NpsDialogFragment.buildEventProperties(rating, showCount)
                                props["email_left"] = true
                                dialog.trackEvent("nps_thanks_email__submit__click", props)
                                NpsDialogFragment.getScoreGroupProperties(showCount)
                            }
                            val viewModel = dialog.viewModel
                            // An empty field is sent as null rather than as an empty string.
                            val emailEntered = etEmail.text.toString()
                                .takeIf { it.isNotEmpty() }
                            viewModel.launch { viewModel.sendFeedbackEmail(emailEntered) }
                            dialog.v0()
                        }
                        null
                    }
                }
                // currentScene is updated even when it is null. No scene is shown in that case.
                dialog.currentScene = nextScene
                if (nextScene != null) {
                    dialog.showScene(nextScene, true)
                }
            }
            else -> {
                val adapter = target as BaseListAdapter<Any, *>
                val holder = payload as BindingViewHolder
                // A holder position outside the current list gives null, so no callback runs.
                adapter.currentList
                    .getOrNull(holder.c())
                    ?.let { item ->
                        adapter.callback?.invoke(item)
                    }
            }
        }
    }
}
