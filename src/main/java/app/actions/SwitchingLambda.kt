/*
 * Lets one FlowCollector class serve many unrelated collection sites: each instance holds an
 * integer case selector and two captured objects, and emit casts them to whatever that case needs.
 * Some cases are end points that change UI, such as binding visibility, adapter contents,
 * navigation and text. Others act as operators: they transform or filter the incoming value and
 * pass the result to a downstream collector held in owner, suspending until it returns. The casts
 * are unchecked, so if caseIndex does not match the captured objects, the first emission throws
 * ClassCastException.
 */
package app.actions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import billing2.BillingPeriod
import billing.BillingProduct
import billingclient.BillingClientWrapper
import bottomnav.BottomNavState
import common.CoroutineUtils
import config.Configuration
import app.binding.FragmentDailyInsightsRemindersBinding
import app.binding.FragmentEnterEmailABinding
import app.binding.FragmentEnterEmailBinding
import app.binding.FragmentFastingHistoryBinding
import app.binding.FragmentObUserFieldABinding
import app.binding.GuidesEmailBinding
import app.binding.HydrationHistoryBinding
import app.binding.UpgradePlanBinding
import errors.ErrorStateMapper
import errors.NotFound
import errors.Unauthorized
import extensions.capitalizeFirst
import extensions.colorOf
import extensions.formattedStringOf
import extensions.logEvent
import extensions.logScreenEvent
import extensions.stringOf
import fasteasy.dailyburn.fastingtracker.R
import fastingedit.EditModeChanged
import features.FeatureGroupMapper
import handlers.ActionHandler
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.time.LocalDate
import java.time.LocalTime
import kotlin.collections.CollectionsKt
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import mappers.ItemsRepository
import mvi.Action
import mvi.BaseViewModel
import app.state4.Effect
import mvi.StateContainer
import mvi.StateHandle
import navigation.navigateSafe
import network.HttpStatusException
import app.ui5.AppUtils
import onboardingsteps.UserParamsStepFragment
import onboardingsteps.UserProfileStepFragment
import plans.PlanItem
import plans.ProductPlanItem
import pricing.formatPrice
import pricing.savingPercent
import products.ProductsFallback
import products.ProductsMapper
import recipesettings.ConfigurationChanged
import results.RequestFailure
import screens.OnboardingScreen
import screens.PurchaseScreen
import statistic.StatisticCategory
import statisticdata.StatisticFilter
import storage.StoredPreferences
import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingViewModel
import tech.torravel.fastingapp.ui.fasting.history.FastingHistoryFragment
import tech.torravel.fastingapp.ui.hydration.history.HydrationHistoryFragment
import tech.torravel.fastingapp.ui.main.BottomNavigationFragment
import tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.EnterEmailAFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field_a.UserFieldAFragment
import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment
import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanFragment
import tech.torravel.fastingapp.ui.profile.ProfileViewModel
import tech.torravel.fastingapp.ui.profile.reminders.daily_insights.DailyInsightsReminderFragment
import tech.torravel.fastingapp.ui.recipes.settings.ConfigurationsViewModel
import tech.torravel.fastingapp.ui.statistic.StatisticViewModel
import textutils.applySpan
import textutils.roundTo
import unitinput.UnitInputHelper
import units.UnitSystem
import app.meal3.MutableUser
import app.meal3.User
import app.meal3.UserFlowType
import app.ui7.WebViewController
import weightinfo.BmiCategory
import weightinfo.TargetWeightInfo
import weightinput.WeightInputHelper

/**
 * Flow collector shared by several screens; [caseIndex] selects what is done with each
 * collected value, [owner] and [argument] are the objects captured for that case.
 */
class SwitchingLambda(val owner: Any?, val caseIndex: Int, val argument: Any?) : FlowCollector<Any?> {

    /**
     * Dispatches on caseIndex, which is fixed at construction, so a given instance always takes
     * the same branch. The type of value depends only on that branch. Cases 3, 4, 5, 14 and 20 to
     * 25 forward to owner. Case 19 hands its result to a view model. The other cases update UI or
     * state directly and forward nothing.
     */
    override suspend fun emit(value: Any?) {
        when(caseIndex) {
            0 -> {
                val viewModel = owner as FastingEditingViewModel
                // Ignores the emitted value and acts as a trigger. Each emission re-sends
                // EditModeChanged with the current editModeState value, which must be a non-null
                // Boolean or the cast throws.
                viewModel.processEvent(argument as StateHandle, EditModeChanged(viewModel.editModeState.value as Boolean), true)
            }
            1 -> {
                // ensureActive throws CancellationException once the collecting job is cancelled,
                // so a late emission never reaches the binding of a torn-down view.
                CoroutineUtils.ensureActive(coroutineContext)
                val items = value as List<*>
                val binding = owner as FragmentFastingHistoryBinding
                // An empty list shows the empty-state layout, and the list is still submitted so
                // that an empty list also clears the rows.
                binding.layoutEmptyState.apply { isVisible = items.isEmpty() }

                val adapter = (argument as FastingHistoryFragment).historyAdapter
                adapter.submitItems(items)

                // The relayout runs 100 ms later on the main looper. Every emission posts a new
                // callback, and none are removed, so the binding stays referenced until each one
                // runs.
                Handler(Looper.getMainLooper()).postDelayed({ binding.root.requestLayout() }, 100L)
            }
            2 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                // This list may be null; null and empty both show the empty state, and the
                // nullable list is passed to submitItems as is.
                val items = value as List<*>?
                (owner as HydrationHistoryBinding).layoutEmptyState.apply { isVisible = items.isNullOrEmpty() }
                val adapter = (argument as HydrationHistoryFragment).historyAdapter
                adapter.submitItems(items)
            }
            3 -> {
                val collector = owner as FlowCollector<Any?>
                val fragment = argument as BottomNavigationFragment
                // Combines the emitted navigation state with the fragment's navArgs and forwards
                // the result downstream.
                val binaryKey = (value as BottomNavState).withArgs(fragment.navArgs)
                collector.emit(binaryKey)
            }
            4 -> {
                // Acts as a filter. The value is forwarded only while a meal plan is available,
                // and otherwise this emission is dropped with nothing sent downstream.
                if (MealPlanListViewModel.isMealPlanAvailable(argument as MealPlanListViewModel))
                    (owner as FlowCollector<Any?>).emit(value)
            }
            5 -> {
                val collector = owner as FlowCollector<Any?>
                // Pairs each emitted User with the sign-up result, and loadSignUpResult is called
                // again for every emission.
                val thing = Pair(
                    value as User,
                    SignUpViewModel.loadSignUpResult(argument as SignUpViewModel)
                )
                collector.emit(thing)
            }
            6 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                owner as EnterEmailFragment
                with(owner) {
                    // The screen event, with its validation-error flag, is logged before the email
                    // is stored and before navigation.
                    analytics().logScreenEvent(
                        OnboardingScreen.EMAIL_FORM.id,
                        mapOf("email_validation_error" to hasEmailValidationError)
                    )
                    val emailInput = (argument as FragmentEnterEmailBinding).etEmail
                    // The email comes from the input field at emission time, not from value, which
                    // this case ignores.
                    signUpViewModel().setEmail(emailInput.text.toString())
                    // Moves to the consent screen and passes the fragment's own arguments along
                    // unchanged.
                    AppUtils.findNavController(this)
                        .navigateSafe(OnboardingScreen.EMAIL_CONSENT.actionId, arguments)
                }
            }
            7 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                owner as EnterEmailAFragment
                with(owner) {
                    // Hides the keyboard first. Unlike case 6, this case logs nothing and advances
                    // through the onboarding view model rather than the nav controller.
                    hideKeyboard()
                    val emailInput = (argument as FragmentEnterEmailABinding).etEmail
                    signUpViewModel().setEmail(emailInput.text.toString())
                    onboardingViewModel().openNextScreen()
                }
            }
            8 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                // The emitted value is a warning text, and null means the input has no warning.
                val warningMessage = value as String?
                val binding = owner as FragmentObUserFieldABinding
                val tvError = binding.tvError
                // The error view is shown only when there is a warning and error display is
                // enabled. The text is assigned only in the shown branch, so hiding the view
                // leaves the old text in place.
                tvError.visibility =
                    if (warningMessage != null && (argument as UserFieldAFragment).inputState().isErrorEnabled()) {
                        binding.tvError.text = warningMessage
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Input counts as valid only with no warning and when the raw input value also
                // passes isInputValid. Both message blocks below require this.
                val isInputValid = warningMessage == null &&
                    UserFieldAFragment.isInputValid((argument as UserFieldAFragment).inputValue())

                val fragment = argument as UserFieldAFragment
                val user = fragment.signUpViewModel().user()
                // BMI is computed only when both height and weight are set; otherwise it stays
                // null and the BMI message is skipped.
                val bmi: Double? = if (user.height != null && user.weight != null) user.bmi() else null

                val weightUser = fragment.signUpViewModel().user()
                val currentWeight = weightUser.weight
                val targetWeight = weightUser.targetWeight
                // For example, weight 80 and target 72 give (80 - 72) / 80 * 100 = 10.0. The value
                // is -1.0 when either weight is missing, and a target above the current weight
                // also comes out negative, so both fail the >= 0.0 check below.
                val weightLossPercent = if (currentWeight != null && targetWeight != null) {
                    (currentWeight - targetWeight) / currentWeight * 100
                } else {
                    -1.0
                }

                val viewMessage = binding.viewMessage
                var messageShown = false

                // Two messages are tried in order: the BMI message on WEIGHT_A, then the
                // target-weight message on TARGET_WEIGHT_A, but only if nothing was shown yet. One
                // screen value cannot match both, so at most one message fills the view.
                if (isInputValid) {
                    fragment.screenData()
                    val screenData = fragment.screenData()
                    if (screenData?.screen == OnboardingScreen.WEIGHT_A && bmi != null) {
                        // Buckets use BMI rounded half-up to one decimal. For example, 24.96
                        // rounds to 25.0 and falls in OVERWEIGHT, while the title is formatted
                        // with the unrounded bmi.
                        val roundedBmi = bmi.roundTo(1, RoundingMode.HALF_UP)
                        val bmiCategory = when {
                            roundedBmi < 18.5 -> BmiCategory.UNDERWEIGHT
                            roundedBmi >= 18.5 && roundedBmi < 25.0 -> BmiCategory.NORMAL
                            roundedBmi >= 25.0 && roundedBmi < 30.0 -> BmiCategory.OVERWEIGHT
                            else -> BmiCategory.OBESE
                        }
                        val messageBinding = viewMessage.binding
                        // A fresh drawable is loaded and tinted each pass. If getDrawable returns
                        // null, the tint is skipped and the container background is set to null.
                        val background = ContextCompat.getDrawable(viewMessage.context, R.drawable.bg_rounded_12_surface)
                        background?.setTint(viewMessage.colorOf(bmiCategory.tintResId))
                        messageBinding.container.background = background
                        messageBinding.tvEmoji.text = viewMessage.stringOf(bmiCategory.emojiResId)
                        messageBinding.tvTitle.text = viewMessage.formattedStringOf(bmiCategory.titleResId, bmi)
                        messageBinding.tvMessage.text = viewMessage.stringOf(bmiCategory.messageResId)
                        messageShown = true
                    }
                }

                if (!messageShown && isInputValid) {
                    fragment.screenData()
                    val screenData = fragment.screenData()
                    if (screenData?.screen == OnboardingScreen.TARGET_WEIGHT_A && weightLossPercent >= 0.0) {
                        // toInt truncates, so 9.9 becomes 9 and falls in REALISTIC_TARGET, 10.0
                        // falls in HEALTH_BENEFITS, and 20 or more falls in CHALLENGING_GOAL.
                        val percent = weightLossPercent.toInt()
                        val targetWeightInfo = when {
                            percent < 5 -> TargetWeightInfo.EASY_WIN
                            5 <= percent && percent < 10 -> TargetWeightInfo.REALISTIC_TARGET
                            10 <= percent && percent < 20 -> TargetWeightInfo.HEALTH_BENEFITS
                            else -> TargetWeightInfo.CHALLENGING_GOAL
                        }
                        // The unit name is compared below against the UnitSystem enum names as
                        // strings.
                        val unitsName = fragment.signUpViewModel().user().unitsName(true)

                        val messageBinding = viewMessage.binding
                        val background = ContextCompat.getDrawable(viewMessage.context, R.drawable.bg_rounded_12_surface)
                        background?.setTint(viewMessage.colorOf(targetWeightInfo.tintResId))
                        messageBinding.container.background = background
                        messageBinding.tvEmoji.text = viewMessage.stringOf(targetWeightInfo.emojiResId)

                        // The title is built as a spannable so applySpan can colour the colorTitle
                        // text inside it with the category's text colour.
                        val title = SpannableStringBuilder(viewMessage.stringOf(targetWeightInfo.titleResId))
                        val colorTitle = viewMessage.stringOf(targetWeightInfo.colorTitleResId)
                        val textColorResId = targetWeightInfo.textColorResId
                        val color = viewMessage.context.getColor(textColorResId)
                        title.applySpan(colorTitle, ForegroundColorSpan(color))
                        messageBinding.tvTitle.text = title

                        if (targetWeightInfo.hasParamInMessage) {
                            // Picks the parameter text for the message by unit name. Any name
                            // other than METRIC or IMPERIAL falls through to the stone-unit text.
                            val weightParam = when (unitsName) {
                                UnitSystem.METRIC.name -> "4 %s".format(viewMessage.stringOf(R.string.units_kg))
                                UnitSystem.IMPERIAL.name -> "9 %s".format(viewMessage.stringOf(R.string.units_lb))
                                else -> "0.6 %s".format(viewMessage.stringOf(R.string.units_st))
                            }
                            messageBinding.tvMessage.text =
                                viewMessage.formattedStringOf(targetWeightInfo.messageResId, weightParam)
                        } else {
                            messageBinding.tvMessage.text = viewMessage.stringOf(targetWeightInfo.messageResId)
                        }
                        messageShown = true
                    }
                }

                // The message view is visible only when content was set in this pass.
                viewMessage.visibility =
                    if (messageShown) View.VISIBLE else View.GONE
            }
            // Ignores the emitted value and only asks the helper to refresh the captured input
            // field.
            9 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                (owner as WeightInputHelper).refreshInput(argument as EditText)
            }
            10 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                val user = value as User
                val step = owner as UserProfileStepFragment
                // The context comes from the captured fragment, not from the step. The data is
                // bound before any navigation.
                step.bindData((argument as Fragment).requireContext(), user)
                // A subscribed user skips ahead unless the step is on UPDATE_PLAN. Every such
                // emission can call openNextScreen again.
                if (user.hasSubscription) {
                    if (step.screenData?.screen != PurchaseScreen.UPDATE_PLAN) {
                        step.onboardingViewModel.openNextScreen()
                    }
                }
            }
            11 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                // Same binding pattern as case 10, but for a MutableUser and with no navigation.
                val user = value as MutableUser
                (owner as UserParamsStepFragment).bindData((argument as Fragment).requireContext(), user)
            }
            12 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                val fragment = owner as GuidesEmailFragment
                // The click event is logged before the email is read, stored and the email screen
                // is marked complete.
                fragment.analytics().logEvent("ob_guides_email__send__click")
                val email = (argument as GuidesEmailBinding).etEmail.text.toString()
                    .also { fragment.signUpViewModel().setEmail(it) }
                fragment.onboardingViewModel().completeScreen(OnboardingScreen.EMAIL.id)

                // The token argument is optional and is submitted only when present.
                val id = fragment.requireArguments().getString("arg_token")
                if (id != null) fragment.guidesViewModel.submitToken(id)

                // The bundle gets arg_email first, then putAll copies in the fragment arguments.
                // So if those arguments already hold arg_email, that value replaces the typed
                // email.
                AppUtils.findNavController(fragment)
                    .navigateSafe(
                        R.id.action_global_guides_sent,
                        bundleOf("arg_email" to email).apply { putAll(fragment.arguments) }
                    )
            }
            13 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                val products = value as List<*>
                val fragment = (owner as UpgradePlanFragment)
                // currentPlanItem is assigned before the empty check, so an empty list still
                // updates it before returning.
                fragment.currentPlanItem = CollectionsKt.P(products) as PlanItem?
                if (products.isEmpty()) return
                // Everything below reads the billing period, unit price and price of the element
                // cast to ProductPlanItem.
                val firstProduct = (CollectionsKt.G(products) as ProductPlanItem).product
                // Scales the captured product's monthly price to the current plan's period. For
                // example, a monthly price of 4.99 on a QUARTERLY plan gives 14.97. Any other
                // period throws, which ends this collection with that exception.
                val localizedPrice = when(firstProduct.billingPeriod) {
                    BillingPeriod.MONTHLY -> (argument as BillingProduct).monthlyPrice
                    BillingPeriod.QUARTERLY -> 3 * (argument as BillingProduct).monthlyPrice
                    BillingPeriod.HALF_YEARLY -> (argument as BillingProduct).monthlyPrice * 6
                    else -> throw IllegalAccessException("Unsupported billing period ${firstProduct.billingPeriod}")
                }
                val localizedBillingPeriodName = when(firstProduct.billingPeriod) {
                    BillingPeriod.MONTHLY -> "1 " + fragment.getString(R.string.billing_period_month)
                    BillingPeriod.QUARTERLY -> "3 " + fragment.getString(R.string.billing_period_months)
                    BillingPeriod.HALF_YEARLY -> "6 " + fragment.getString(R.string.billing_period_months)
                    else -> throw IllegalAccessException("Unsupported billing period ${firstProduct.billingPeriod}")
                }
                // Requires the fragment's view binding to be non-null at emission time.
                with(fragment.viewBinding!! as UpgradePlanBinding) {
                    val skuDetails = argument as BillingProduct
                    val currentPrice = firstProduct.unitPrice
                    upgradePlanView.apply {
                        val duration = 1000L
                        val startDelay = 250L
                        // For example, if savingPercent returns 40 and maxProgress is 100,
                        // fillPercent is 60 and targetProgress is (100 * 0.6).toInt() = 60.
                        val fillPercent = 100.0 - savingPercent(currentPrice, skuDetails.unitPrice)
                        val percent = maxProgress

                        targetProgress = (percent * (fillPercent / 100)).toInt()
                        // The animator sweeps currentProgress from 1 up to maxProgress over 1000
                        // ms after a 250 ms delay. The end listener then sets it to
                        // targetProgress; onAnimationEnd also runs if the animator is cancelled.
                        val valueAnimator = ValueAnimator.ofInt(1, percent)
                        valueAnimator.duration = duration
                        valueAnimator.startDelay = startDelay
                        valueAnimator.addUpdateListener { animation -> currentProgress = animation.animatedValue as Int }
                        valueAnimator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                currentProgress = targetProgress
                            }
                        })
                        valueAnimator.start()

                        binding.apply {
                            // Period labels must cover the same three periods as above, or they
                            // throw the same exception.
                            val units = when(firstProduct.billingPeriod) {
                                BillingPeriod.MONTHLY -> stringOf(R.string.billed_period_month)
                                BillingPeriod.QUARTERLY -> stringOf(R.string.billed_period_quarter)
                                BillingPeriod.HALF_YEARLY -> stringOf(R.string.billed_period_half_year_v2)
                                else -> throw IllegalAccessException("Unsupported billing period ${firstProduct.billingPeriod}")
                            }
                            tvCurrentPeriod.text = units.capitalizeFirst()
                            tvYearPeriod.text = stringOf(R.string.billed_period_year_v2).capitalizeFirst()
                        }
                        // Sets the per-period text in the inner view's own binding.
                        binding.tvCurrentEvery.text = when(firstProduct.billingPeriod) {
                            BillingPeriod.MONTHLY -> stringOf(R.string.paywall_every_month)
                            BillingPeriod.QUARTERLY -> stringOf(R.string.paywall_every_3_months)
                            BillingPeriod.HALF_YEARLY -> stringOf(R.string.paywall_every_6_months)
                            else -> throw IllegalAccessException("Unsupported billing period ${firstProduct.billingPeriod}")
                        }
                        // This is the inner view's saving text, computed inline. For example, a
                        // current unit price of 10 and a yearly unit price of 6 give (1 - 0.6) *
                        // 100 = 40.
                        binding.tvSavePercent.text = formattedStringOf(
                            R.string.paywall_save_percent_v2,
                            ((1 - skuDetails.unitPrice / currentPrice) * 100).roundToInt()
                        )
                    }
                    // This tvSavePercent belongs to the outer UpgradePlanBinding, which is a
                    // different view from binding.tvSavePercent inside the upgrade plan view.
                    tvSavePercent.text = fragment.getString(
                        R.string.paywall_save_percent_v2, savingPercent(currentPrice, skuDetails.unitPrice))
                    tvSavePercentBadge.text = fragment.getString(
                        R.string.paywall_save_percent_v4, savingPercent(currentPrice, skuDetails.unitPrice))
                    // Shows the scaled monthly price for the plan period alongside the current
                    // product's own price, each formatted in its own currency.
                    tvBilledPer.text = fragment.getString(R.string.paywall_price_billed_per_v2,
                        formatPrice(localizedPrice, skuDetails.currency, 14),
                        localizedBillingPeriodName,
                        formatPrice(firstProduct.price, firstProduct.currency, 14))

                    // The yearly line uses the captured product's full price with the year period
                    // label.
                    tvYearlyBilledPer.text = fragment.getString(R.string.paywall_price_billed_per,
                        formatPrice(skuDetails.price, skuDetails.currency, 12),
                        fragment.getString(R.string.billed_period_year_v2))
                }
            }
            14 -> {
                // WEB users get true without any provider check. ANDROID users get true only if
                // the billing provider is available, and any other flow type gives false. Because
                // of short-circuiting, the provider is fetched only for ANDROID.
                val flowType = (value as User).flowType
                val isGoogleBillService = ((flowType == UserFlowType.WEB)
                        || (flowType == UserFlowType.ANDROID &&
                            (argument as ProfileViewModel).billingServiceProvider.get().isAvailable))
                (owner as FlowCollector<Any?>).emit(isGoogleBillService)
            }
            15 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                val time = value as LocalTime
                val context = (argument as DailyInsightsReminderFragment).requireContext()
                // The time is formatted with the fragment's context and upper-cased before it is
                // shown.
                val text = CoroutineUtils.formatTime(time, context).uppercase()
                (owner as FragmentDailyInsightsRemindersBinding).itemTime.setValueText(text)
            }
            16 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                val configuration = value as Configuration
                val stateContainer = owner as StateContainer
                // State is replaced on every emission, but ConfigurationChanged is sent only after
                // the view model has loaded, so the first configuration does not raise the event.
                stateContainer.update { configuration }
                val viewModel = argument as ConfigurationsViewModel
                if (viewModel.hasLoaded) {
                    viewModel.processEvent(stateContainer, ConfigurationChanged, true)
                }
            }
            17 -> {
                CoroutineUtils.ensureActive(coroutineContext)
                // Only a true value starts a steps statistic request, and the request flag is
                // cleared after launchRequest returns.
                if (value as Boolean) {
                    val viewModel = (owner as StatisticViewModel)
                    val filter = StatisticFilter(StatisticCategory.STEPS, false)
                    viewModel.launchRequest(argument as StateContainer) { viewModel.loadStatistic(filter) }
                    viewModel.stepsRequestFlag.set(false)
                }
            }
            // Hands each emitted Action to the handler together with the captured web view
            // controller.
            18 -> (owner as ActionHandler).handle(value as Action, argument as WebViewController)
            19 -> {
                val viewModel = owner as BaseViewModel
                // The captured suspend function maps the value, and its result must be an Effect
                // for applyEffect.
                val transform = argument as suspend (Any?) -> Any?
                viewModel.applyEffect(transform(value) as Effect)
            }
            20 -> {
                // A null set forwards null. Keys the mapper cannot resolve are dropped by
                // mapNotNull before the list goes to CollectionsKt.o0.
                val names = value as Set<String>?
                val products = names?.let { keys ->
                    CollectionsKt.o0(keys.mapNotNull { (argument as FeatureGroupMapper).fromKey(it) })
                }
                (owner as FlowCollector<Any?>).emit(products)
            }
            21 -> {
                // A null value is replaced by the fallback default products, and any non-null
                // value is forwarded unchanged.
                val combinedProducts = value ?: (argument as ProductsFallback).defaultProducts
                (owner as FlowCollector<Any?>).emit(combinedProducts)
            }
            22 -> {
                val token = value as StoredPreferences
                // Maps the stored preferences through ProductsMapper and forwards the result.
                val client = (argument as ProductsMapper).map(token)
                (owner as FlowCollector<Any?>).emit(client)
            }
            23 -> {
                // Only the second element of the pair is used. It is stored on the billing wrapper
                // before its ISO-8601 form, such as 2024-01-31, is emitted.
                val lastLoggedDate = (value as Pair<*, *>).second as LocalDate
                (argument as BillingClientWrapper).lastLoggedDate = lastLoggedDate
                (owner as FlowCollector<Any?>).emit(lastLoggedDate.toString())
            }
            24 -> {
                val items = value as List<*>
                // Maps the list through the repository's item mapper and forwards the mapped list.
                val transformedList = (argument as ItemsRepository).itemMapper.mapItems(items)
                (owner as FlowCollector<Any?>).emit(transformedList)
            }
            25 -> {
                val tokenResult = value as RequestFailure
                argument as ErrorStateMapper
                val cause = tokenResult.error
                // Errors that are not HttpStatusException use code 0. For example, 401 maps to
                // Unauthorized, 404 to NotFound, and 500 or a non-HTTP error emits null.
                val code = if (cause is HttpStatusException) cause.code else 0
                val error = when (code) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> Unauthorized
                    HttpURLConnection.HTTP_NOT_FOUND -> NotFound
                    else -> null
                }
                (owner as FlowCollector<Any?>).emit(error)
            }
            else -> {
                // Catches every caseIndex not listed above, including negative values, and applies
                // the emitted unit system to the captured input field.
                CoroutineUtils.ensureActive(coroutineContext)
                val unitSystem = value as UnitSystem
                (owner as UnitInputHelper).applyUnitSystem(argument as EditText, unitSystem)
            }
        }
    }
}
