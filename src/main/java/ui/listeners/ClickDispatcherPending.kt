package ui.listeners

import actions.UnlockedAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import onboarding2.OnboardingBaseFragment
import com.google.android.material.datepicker.n_2
import common.navController
import common.toMarketingProduct
import common.toMarketingUser
import email.openEmailApp
import fasteasy.dailyburn.fastingtracker.R
import app.analytics5.AnalyticsEvent2
import app.hydration.history2.HydrationHistoryClickLambda
import app.hydration.ui.HydrationInfoDialogFragment
import app.insights4.InsightsFragment
import insights.StoryClickHandler
import java.time.LocalDate
import keyboard.showKeyboard
import marketing.InitiateCheckoutMarketingEvent
import navigation.navigateTo
import paywall.PaywallFragment
import app.story.Category
import app.story.Story
import app.insights.holder.BaseStoryViewHolder
import app.insights.InsightsTab
import timepicker2.TimePickerDialog2
import tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsFragment
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment
import tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewFragment
import tech.torravel.fastingapp.ui.fasting.widget.MyScheduleView
import tech.torravel.fastingapp.ui.hydration.HydrationFragment
import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment
import tech.torravel.fastingapp.ui.hydration.history.HydrationHistoryFragment
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment
import tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_picker_field.UserTimePickerFieldFragment
import tech.torravel.fastingapp.ui.payment.guides.discount.GuideDiscountFragment
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesSentFragment
import tech.torravel.fastingapp.ui.payment.guides.full.GuideFullFragment
import tech.torravel.fastingapp.ui.profile.account_settings.password.SettingsCheckEmailFragment
import tech.torravel.fastingapp.ui.profile.delete_data.DeleteDataDialog

/**
 * One listener serves many buttons. kind selects the branch and target must match that branch's
 * cast. Any kind above 28 is treated as a DeleteDataDialog.
 */
// ClickDispatcher's kinds whose targets are still out of the build (moved whole from it: all but 12, 13, 17, 18,
// 19, 20, 21 and 27); they move back into it when those screens compile.
class ClickDispatcherPending(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val controlView = (target as k_2).g
                val player = controlView.W0
                // Without a player, or when c(29) is false, the click does nothing and the popup Q
                // stays open.
                if (player != null && (player as m5.g_2).c(29)) {
                    // The current parameters are copied into a builder, changed, and written back
                    // through T(), rather than modified in place.
                    val parameters = (controlView.W0 as t5.k0_2).E()
                    val currentPlayer = controlView.W0
                    val builder = c6.i_2(parameters)
                    builder.a(1)
                    builder.g(1)
                    val newParameters = c6.j_2(builder)
                    (currentPlayer as t5.k0_2).T(newParameters)
                    val text = controlView.resources.getString(R.string.exo_track_selection_auto)
                    // Slot 1 of A.e gets the auto track selection label before the popup closes.
                    controlView.A.e[1] = text
                    controlView.Q.dismiss()
                }
            }
            1 -> {
                val holder = target as q_2
                val position = holder.c()
                val controlView = holder.x
                val anchor = controlView.p0
                // Positions 0 and 1 open a second menu at anchor p0, and the !! throws if p0 is
                // null. Every other position just closes the popup.
                if (position == 0) {
                    controlView.e(controlView.B, anchor!!)
                } else if (position == 1) {
                    controlView.e(controlView.L, anchor!!)
                } else {
                    controlView.Q.dismiss()
                }
            }
            2 -> {
                val controlView = (target as k_2).g
                val player = controlView.W0
                // Same player guard as kind 0, but no label is updated here.
                if (player != null && (player as m5.g_2).c(29)) {
                    val parameters = (controlView.W0 as t5.k0_2).E()
                    val currentPlayer = controlView.W0
                    val builder = c6.i_2(parameters)
                    builder.a(3)
                    builder.v = -3
                    val newParameters = c6.j_2(builder)
                    (currentPlayer as t5.k0_2).T(newParameters)
                    controlView.Q.dismiss()
                }
            }
            3 -> {
                (target as dd.b1_2).cancel()
            }
            4 -> {
                (target as PaywallFragment).onCloseClick()
            }
            5 -> {
                (target as n_2).C0()
                throw NullPointerException()
            }
            6 -> {
                val inputField = target as sg.d_2
                val editText = inputField.i
                // With no edit text, neither the clear nor q() runs.
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        text.clear()
                    }
                    inputField.q()
                }
            }
            7 -> {
                (target as sg.k_2).u()
            }
            8 -> {
                val inputField = target as sg.v_2
                val textView = inputField.f
                if (textView != null) {
                    // The selection end is saved before swapping the transformation method and put
                    // back afterwards. A value of -1 means no selection, so nothing is restored.
                    val selectionEnd = textView.selectionEnd
                    val currentView = inputField.f
                    // Toggles between masked and plain text based on the current method.
                    if (currentView != null && currentView.transformationMethod is PasswordTransformationMethod) {
                        inputField.f.transformationMethod = null
                    } else {
                        inputField.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        inputField.f.setSelection(selectionEnd)
                    }
                    inputField.q()
                }
            }
            9 -> {
                val fragment = target as FastingPlanDetailsFragment
                fragment.navController().l()
            }
            10 -> {
                val fragment = target as EatingWindowFragment
                fragment.navController().l()
            }
            11 -> {
                val fragment = target as FastingPlanPreviewFragment
                fragment.navController().l()
            }
            14 -> {
                val fragment = target as HydrationDailyHistoryFragment
                fragment.navController().navigateTo(
                    R.id.action_hydration_daily_history_to_hydration,
                    HydrationFragment.createArguments(
                        dateTime = (fragment.viewModel.selectedDate.value as LocalDate).atStartOfDay()
                    )
                )
            }
            15 -> {
                val fragment = target as HydrationHistoryFragment
                val freemiumManager = fragment.freemiumManager
                // The navigation is passed to runIfUnlocked rather than run directly.
                freemiumManager.runIfUnlocked(
                    AnalyticsEvent2.HYDRATION_HISTORY,
                    HydrationHistoryClickLambda(fragment, 2)
                )
            }
            16 -> {
                val dialog = target as HydrationInfoDialogFragment
                dialog.v0()
            }
            22 -> {
                val fragment = target as UserTimePickerFieldFragment
                fragment.trackScreenView()
                // The value is saved before goToNextStep so the step is stored before leaving it.
                fragment.userFieldViewModel().saveValue()
                fragment.viewModel.goToNextStep()
            }
            23 -> {
                val fragment = target as OnboardingBaseFragment
                val productId = fragment.selectedProductId()
                // With no product selected, nothing is tracked and no purchase starts.
                if (productId != null) {
                    fragment.trackPurchaseClick()
                    val user = fragment.userRepository().getUser(true)
                    val product = fragment.billingViewModel().findProduct(productId)
                    // The checkout marketing event is sent only when the product is found. The
                    // purchase still starts with productId either way.
                    if (product != null) {
                        val event = InitiateCheckoutMarketingEvent(product.toMarketingProduct(), user.toMarketingUser())
                        fragment.marketingTracker().send(event)
                    }
                    fragment.billingViewModel().purchase(productId)
                }
            }
            24 -> {
                val fragment = target as GuideDiscountFragment
                // onBuyClicked runs before startPayment, and kind 26 keeps the same order.
                fragment.onBuyClicked()
                fragment.paymentViewModel().startPayment()
            }
            25 -> {
                (target as GuidesSentFragment).viewModel.goToNextStep()
            }
            26 -> {
                val fragment = target as GuideFullFragment
                fragment.onBuyClicked()
                fragment.paymentViewModel().startPayment()
            }
            28 -> {
                val fragment = target as SettingsCheckEmailFragment
                val activity = fragment.requireActivity()
                activity.openEmailApp()
            }
            else -> {
                (target as DeleteDataDialog).navController().l()
            }
        }
    }
}
