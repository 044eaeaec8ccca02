/*
 * Bundles callbacks for unrelated screens into one function object. invoke switches on kind, casts
 * the incoming value and the stored target to the types that branch expects, and returns one of
 * three things: a modified copy of the passed state, a Boolean, or Unit. State branches use the
 * target as the source of the change, and UI branches act on a view, fragment or binding. Kinds 8,
 * 12, 13, 14 and 18 go to handleError, kinds 0 and 28 go to validateStartTime, and kind 16 and
 * every unlisted kind go to onTextChanged. The creator must pair each kind with the matching
 * target type, or the first cast throws ClassCastException.
 */
package app.meal2

import android.animation.Animator
import android.text.Annotation
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.diet.mvi.DeleteAccountState
import allergy.AllergiesState
import allergy.AllergyItem
import app.api.ServerException
import app.chart.StatisticsChartView
import app.core2.ResourceText
import app.common.ToastStatus
import app.common.ToastUtils
import app.creating.CreatingProgressJob
import app.binding.DialogDownloadDataBinding
import app.binding.RateUsDialogBinding
import app.diet.selection.DietConfigurationState
import app.diet.selection.DietItem
import app.errors.AppError
import app.fasting.StartTimeFragment
import app.util3.TypeSystemHelpers
import app.ui.legal.LegalState
import app.mealdays.DayLoading
import app.mealdays.DayProgress
import app.mealdays.MealDaysState
import app.mealplan.LoadingState
import app.mealplan3.MealPlanHeader
import app.mealplan3.MealPlanStateHolder
import app.mealplanlist.MealPlanListContent
import app.mealplanlist.MealPlanListState
import app.meal.MealPlan
import app.network.NetworkUtils
import app.placement.FixedPlacement
import app.plan.PlanState
import app.plan.PlanTab
import app.onboarding.ui2.PlaybackState
import app.player.PlayerState
import app.profile.ProfileLoadingReset
import mealplan.RecipeListState
import app.recipes.saved.SavedRecipeTab
import app.recipes.mvi.SavedRecipeListState
import app.signup.DeleteOption
import statistics.ConfigProvider
import app.statistics.log.StatisticState
import app.fasting.model.Diet
import app.fasting.model.HealthTag
import app.ui5.AppUtils
import app.sync4.EmailValidator
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDateTime
import kn.r_2
import tech.torravel.fastingapp.ui.meal.MealFragment
import tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel
import tech.torravel.fastingapp.ui.meal_plan.recipes.RecipeListViewModel
import tech.torravel.fastingapp.ui.notification_prompt.NotificationPromptFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.tags.TagsFragment
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment
import tech.torravel.fastingapp.ui.profile.ProfileFragment
import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment
import tech.torravel.fastingapp.ui.profile.legal.LegalViewModel
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog
import tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListViewModel
import tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsViewModel
import tech.torravel.fastingapp.ui.widgets.item_views.EditableItemView

// Callbacks of several screens in one class; [kind] selects the callback, [target] is the object it works on.
class ActionLambda(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?>, r_2(1) {

    // Rejects a fast start time that lies in the future.
    fun validateStartTime(time: LocalDateTime): Boolean {
        // isValid starts true, so a time equal to or earlier than now passes; only a strictly
        // later time clears it.
        var isValid = true
        when (kind) {
            0 -> {
                // Only kind 0 uses MealFragment and a ToastStatus toast. isAfter here and > below
                // are the same strict comparison for LocalDateTime.
                if (time.isAfter(AppUtils.currentDateTime())) {
                    val tag = target as MealFragment
                    ToastUtils.showToast(tag.requireContext(), R.string.toast_fast_start_time_invalid, ToastStatus.ERROR)
                    isValid = false
                }
            }
            else -> {
                // Every kind other than 0 reaches this branch, including 28 from invoke, so the
                // target must be a StartTimeFragment.
                if (time > AppUtils.currentDateTime()) {
                    val tag = target as StartTimeFragment
                    ToastUtils.showToastResource(tag.requireContext(), R.string.toast_fast_start_time_invalid, R.drawable.bg_message_error)
                    isValid = false
                }
            }
        }
        return isValid
    }

    /**
     * Every branch returns true, whatever message was or was not shown. Kinds 8, 12, 13 and 14
     * pick a fragment; any other kind, which is 18 from invoke, falls to the PersonalFragment
     * branch.
     */
    fun handleError(error: AppError): Boolean {
        return when (kind) {
            8 -> {
                val tag = target as EnterEmailFragment
                // This is set before any toast, so it is false on every error path, even when no
                // message is shown.
                tag.viewModelLoading = false
                // A NetworkError always gets the connection message. Any other error is checked
                // against real connectivity first, so an error while offline also gets the
                // connection message. Online, only a 400 from a ServerException shows
                // invalid_email, and every other online error shows nothing.
                if (error is AppError.NetworkError) {
                    ToastUtils.showToastResource(tag.requireContext(), R.string.check_internet_connection, R.drawable.bg_message_error)
                } else if (NetworkUtils.isConnected(tag.requireContext())) {
                    // Both casts are safe casts. If the error is not a ServerError, or its cause
                    // is not a ServerException, cause is null and the 400 test is false.
                    val cause = (error as? AppError.ServerError)?.cause as? ServerException
                    if (cause?.code == 400) {
                        ToastUtils.showToastResource(tag.requireContext(), R.string.invalid_email, R.drawable.bg_message_error)
                    }
                } else {
                    ToastUtils.showToastResource(tag.requireContext(), R.string.check_internet_connection, R.drawable.bg_message_error)
                }
                true
            }
            12 -> {
                // Same decision order as kind 8, but this branch has no loading flag to reset.
                val fragment = target as GuidesEmailFragment
                if (error is AppError.NetworkError) {
                    ToastUtils.showToastResource(fragment.requireContext(), R.string.check_internet_connection, R.drawable.bg_message_error)
                } else if (NetworkUtils.isConnected(fragment.requireContext())) {
                    val cause = (error as? AppError.ServerError)?.cause as? ServerException
                    if (cause?.code == 400) {
                        ToastUtils.showToastResource(fragment.requireContext(), R.string.invalid_email, R.drawable.bg_message_error)
                    }
                } else {
                    ToastUtils.showToastResource(fragment.requireContext(), R.string.check_internet_connection, R.drawable.bg_message_error)
                }
                true
            }
            13 -> {
                // The loading reset is launched before the error is classified, so it runs for
                // every error reaching this fragment.
                val fragment = target as ProfileFragment
                val model = fragment.getViewModel()
                model.launch(block = ProfileLoadingReset(model, null))
                if (error is AppError.NetworkError) {
                    // Analytics logs error 0 for both no-connection paths. The toasts on this
                    // screen use the success background drawable.
                    fragment.getAnalyticsTracker().logEvent("manage_subscription__error__load", mapOf("error" to 0))
                    ToastUtils.showToastResource(fragment.requireContext(), R.string.no_internet_error, R.drawable.bg_message_success)
                } else if (NetworkUtils.isConnected(fragment.requireContext())) {
                    if (error is AppError.ServerError) {
                        val cause = error.cause as? ServerException
                        // An online error that is not a ServerError logs no event but still shows
                        // server_error. For example, a ServerException with code 503 logs 503,
                        // while a ServerError with any other cause logs 1.
                        val errorCode = cause?.code ?: 1
                        fragment.getAnalyticsTracker().logEvent("manage_subscription__error__load", mapOf("error" to errorCode))
                    }
                    ToastUtils.showToastResource(fragment.requireContext(), R.string.server_error, R.drawable.bg_message_success)
                } else {
                    fragment.getAnalyticsTracker().logEvent("manage_subscription__error__load", mapOf("error" to 0))
                    ToastUtils.showToastResource(fragment.requireContext(), R.string.no_internet_error, R.drawable.bg_message_success)
                }
                true
            }
            14 -> {
                // Only NetworkError, ServerError and ServerErrorAlt are handled here. Any other
                // error shows no toast and does not call hideProgress.
                if (error is AppError.NetworkError) {
                    val t = target as AccountSettingsFragment
                    ToastUtils.showToastResource(t.requireContext(), R.string.check_internet_connection, R.drawable.bg_message_error)
                    AccountSettingsFragment.hideProgress(t)
                } else if (error is AppError.ServerError || error is AppError.ServerErrorAlt) {
                    val t = target as AccountSettingsFragment
                    ToastUtils.showToastResource(t.requireContext(), R.string.email_invalid, R.drawable.bg_message_error)
                    AccountSettingsFragment.hideProgress(t)
                }
                true
            }
            else -> {
                // Only a NetworkError is acted on: a toast appears and the menu item is made
                // visible again. Other errors leave the screen unchanged.
                if (error is AppError.NetworkError) {
                    val fragment = target as PersonalFragment
                    ToastUtils.showToastResource(fragment.requireContext(), R.string.check_internet_connection, R.drawable.bg_message_error)
                    fragment.getMenuItem().setVisible(true)
                }
                true
            }
        }
    }

    /**
     * Kind 16 validates an email in the download-data dialog. Any other kind forwards the text to
     * the EditableItemView listener, and nothing happens when that listener is null.
     */
    fun onTextChanged(text: String) {
        when (kind) {
            16 -> {
                val tag = target as DialogDownloadDataBinding
                val txtError: View = tag.txtError
                // Both lines use the same check, so the error text shows exactly when the send
                // button is disabled. For example, invalid text shows the error and disables send.
                txtError.visibility = if (!EmailValidator.isValid(text)) View.VISIBLE else View.GONE
                val btnSend = tag.btnSend
                btnSend.isEnabled = EmailValidator.isValid(text)
            }
            else -> {
                val tag = target as EditableItemView
                tag.onValueChangeListener?.invoke(text)
            }
        }
    }

    /**
     * The return type depends on kind: a state copy or new state object, a Boolean from validation
     * or error handling, or Unit for UI-only actions.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> validateStartTime(value as LocalDateTime)
            // A non-null target plan is turned into a fresh header card. With a null plan, the
            // header already held by the state holder is reused.
            1 -> {
                val derived = value as MealPlanStateHolder
                val mealPlan = target as MealPlan?
                LoadingState(MealPlanHeader.create(mealPlan?.let { TypeSystemHelpers.buildMealPlanCard(it) } ?: derived.header, false))
            }
            // Only selectedTab changes; every other field of the plan state is carried over.
            2 -> {
                val state = value as PlanState
                val tab = target as PlanTab
                state.copy(selectedTab = tab)
            }
            3 -> {
                // The incoming state is only type-checked. The result is a new MealPlanListContent
                // built from the view model's current list, not from that state.
                value as MealPlanListState
                val meal = (target as MealPlanListViewModel).mealPlanList
                MealPlanListContent(meal)
            }
            4 -> {
                val state = value as MealDaysState
                val progress = target as DayProgress
                // Days still loading take the new progress, the others stay as they are.
                state.copy(dayStateMap = state.dayStateMap.mapValues { (_, day) -> if (day is DayLoading) progress else day })
            }
            5 -> {
                val state = value as RecipeListState
                val model = target as RecipeListViewModel
                // On page 1 the meal types list is cleared; later pages keep what is already
                // loaded. Every call sets page to -1 and isLoading to true.
                state.copy(mealTypesList = if (model.page == 1) emptyList() else state.mealTypesList, page = -1, isLoading = true)
            }
            6 -> {
                value as OnBackPressedCallback
                val tag = target as NotificationPromptFragment
                // The back-press callback is only type-checked; the fragment is sent a false
                // result.
                NotificationPromptFragment.sendResult(tag, false)
                Unit
            }
            7 -> {
                val state = value as PlayerState
                // The target is the current playback state to toggle from: PLAYING becomes PAUSED,
                // PAUSED becomes PLAYING, and any other state becomes PLAYING.
                val next = when (target as PlaybackState) {
                    PlaybackState.PLAYING ->
                        PlaybackState.PAUSED
                    PlaybackState.PAUSED ->
                        PlaybackState.PLAYING
                    else ->
                        PlaybackState.PLAYING
                }
                state.copy(playbackState = next)
            }
            // Kind 8 returns the Boolean from handleError, which is the EnterEmailFragment branch.
            8 -> handleError(value as AppError)
            11 -> {
                // Toggles the tapped tag in a new list copied from the shared sign-up state, and a
                // null tag list starts empty. For example, tags [A, B] with B tapped become [A],
                // and tapping C then gives [A, C].
                val it = value as HealthTag
                val tag = target as TagsFragment
                val sharedState = tag.getSignUpViewModel()
                val userTags = ArrayList<HealthTag>()
                sharedState.getCurrentState().tags?.toCollection(userTags)
                if (userTags.contains(it)) {
                    userTags.remove(it)
                } else {
                    userTags.add(it)
                }
                // setState receives a new list object, not the one held by the previous state.
                sharedState.setState(sharedState.getCurrentState().copy(tags = userTags))
                Unit
            }
            12 -> handleError(value as AppError)
            13 -> handleError(value as AppError)
            14 -> handleError(value as AppError)
            15 -> {
                val state = value as DeleteAccountState
                val option = target as DeleteOption
                // The when covers the three delete options, and the chosen text replaces only the
                // label.
                val text = when (option) {
                    DeleteOption.WEB ->
                        ResourceText(R.string.delete_account_web)
                    DeleteOption.ANDROID ->
                        ResourceText(R.string.delete_account_android)
                    DeleteOption.IOS ->
                        ResourceText(R.string.delete_account_ios)
                }
                state.copy(label = text)
            }
            16 -> {
                onTextChanged(value as String)
                Unit
            }
            17 -> {
                val state = value as LegalState
                // Web users see the refund policy text; everyone else sees the subscription terms
                // text.
                val label = if ((target as LegalViewModel).isWebUser) {
                    ResourceText(R.string.legal_refund_policy)
                } else {
                    ResourceText(R.string.legal_subscription_terms)
                }
                state.copy(optionalPolicyText = label)
            }
            // Kind 18 reaches the else branch of handleError, so its target must be a
            // PersonalFragment.
            18 -> handleError(value as AppError)
            19 -> {
                // The value arrives as any Number. Any non-zero value enables Continue and zero
                // disables it. The !! throws when the dialog has no binding.
                val isEnabled = (value as Number).toInt()
                val tag = target as RateUsDialog
                val binding = tag.binding!! as RateUsDialogBinding
                binding.btnContinue.isEnabled = isEnabled != 0
                Unit
            }
            20 -> {
                val state = value as SavedRecipeListState
                val model = target as SavedRecipeListViewModel
                // Every recipe key whose pending status equals SAVED becomes a pending removal, in
                // the map's iteration order. For example, {r1: SAVED, r2: other} gives [r1].
                state.copy(pendingRemovals = model.pendingStatuses.filterValues { it == SavedRecipeTab.SAVED }.keys.toList())
            }
            21 -> {
                val it = value as j2.w_2
                val tag = target as AllergyItem
                // Passes the value and the item's allergy to j2.t_2.f; kind 23 does the same with
                // a diet item's label.
                j2.t_2.f(it, tag.allergy)
                Unit
            }
            22 -> {
                val state = value as AllergiesState
                val error = target as AppError
                // As an expression this when must be exhaustive, so these cases cover every
                // AppError subtype. A NetworkError maps to the connection message and both server
                // errors map to the generic message.
                val stateError = when (error) {
                    is AppError.ServerError, is AppError.ServerErrorAlt ->
                        R.string.server_error_message
                    is AppError.NetworkError ->
                        R.string.check_internet_connection
                }
                state.copy(error = stateError)
            }
            23 -> {
                val it = value as j2.w_2
                val tag = target as DietItem
                j2.t_2.f(it, tag.label)
                Unit
            }
            24 -> {
                val state = value as DietConfigurationState
                val model = target as DietConfigurationsViewModel
                // Builds one DietItem per Diet entry in declaration order. Only the entry equal to
                // the view model's dietType is marked selected.
                state.copy(dietItems = Diet.entries.map { DietItem(it, it == model.dietType) })
            }
            25 -> {
                val view = value as StatisticsChartView
                val data = target as StatisticState
                // The chart is updated only when the statistic data and its getData() result are
                // both non-null; otherwise it keeps what it showed before.
                data.statisticData?.getData()?.let { view.setData(it) }
                Unit
            }
            26 -> {
                val state = value as StatisticState
                val source = target as ConfigProvider
                // The logger and the data both come from the same provider, so they always stay
                // paired.
                state.copy(statisticLogger = source.getLogger(), statisticData = source)
            }
            27 -> {
                // Links two anchors of the constrained item to the parent, offset by the placement.
                val scope = value as e3.m_2
                val parent = scope.c
                val placement = target as FixedPlacement
                // The y offset of the placement goes with the first anchor pair and the x offset
                // with the second.
                lc.n_2.u(scope.e, parent.c, placement.offset.y, 4)
                lc.n_2.v(scope.d, parent.b, placement.offset.x, 4)
                Unit
            }
            // Kind 28 takes the StartTimeFragment branch of validateStartTime.
            28 -> validateStartTime(value as LocalDateTime)
            else -> {
                // Kinds 9 and 10, and any other kind without a branch, end here. They need a
                // String value and an EditableItemView target.
                onTextChanged(value as String)
                Unit
            }
        }
    }
}
