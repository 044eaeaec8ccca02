/*
 * Routes an effect from a screen's view model to the screen that shows it: each instance holds a
 * kind number and the screen object as the reference's receiver. The companion's tables turn the
 * kind into the owner class, method name and JVM signature passed to the super constructor. invoke
 * switches on the same kind, casts the receiver and the effect to that screen's types, and runs
 * navigation, analytics, toasts or activity starts. A kind must therefore agree across ownerOf,
 * signatureOf and invoke. A kind absent from ownerOf fails while the instance is being
 * constructed.
 */
package app.mealplan4

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import browser.openExternalUrl
import browser.openUrl
import links.buildLegalUrl
import links.openPrivacyPolicy
import app.ui.legal.NavigateBack
import app.ui.legal.NavigationEvent
import app.ui.legal.OpenOptionalTerms
import app.ui.legal.OpenPolicy
import app.ui.legal.OpenTerms
import tech.torravel.fastingapp.ui.profile.legal.LegalFragment
import android.net.Uri
import app.subscription.OpenManageSubscription
import subscription.OpenSupport
import tech.torravel.fastingapp.ui.profile.manage_subscription.ManageSubscriptionFragment
import app.dispatch3.EventStoreTask
import kotlin.jvm.internal.AdaptedFunctionReference
import app.onboarding.flow.OnboardingSource
import start.StartActions
import androidx.navigation.fragment.findNavController
import app.dashboard3.StatisticActionLambda
import app.dashboard3.StatisticFragment
import app.statistics.log.LogFastingAction
import app.statistics.log.LogHydrationAction
import app.statistics.log.MoveToFastingHistoryAction
import app.statistics.log.MoveToHydrationHistoryAction
import app.statistics.log.MoveToProfileAction
import app.statistics.log.MoveToWeightHistoryAction
import app.statistics.log.StartStepsTrackingAction
import app.statistics.log.TrackingAction
import fasteasy.dailyburn.fastingtracker.R
import app.restartApp
import app.dialog.DialogArguments
import extensions.showToast
import app.fasting4.FastingHelpers
import app.diet.mvi.Effect
import app.diet.mvi.MoveToBackEffect
import app.diet.mvi.MoveToLoginEffect
import app.diet.mvi.OpenConfirmDialogEffect
import app.diet.mvi.ShowErrorToastEffect
import tech.torravel.fastingapp.ui.profile.delete_account.DeleteAccountFragment
import navigation.navigateTo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.familiarity.FastingFamiliarityLevel
import app.fasting.event.NavigateToNextScreen
import app.fasting.event.NavigateToNextScreenFromFastingFamiliarity
import app.fasting.event.OpenFastingProtocolScreen
import app.fasting.event.OpenUrl
import app.fasting.event.ScreenEffect
import app.fasting.event.ShowEatingWindowDialogue
import app.fasting.event.ShowErrorMessage
import app.fasting.event.ShowNetworkErrorMessage
import app.flow2.OnboardingIntro
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import tech.torravel.fastingapp.ui.onboarding.plans.choose_plan.ChoosePlanFragment
import tech.torravel.fastingapp.ui.onboarding.plans.familiarity.FastingFamiliarityCFragment
import tech.torravel.fastingapp.ui.onboarding.plans.in_app_coach.InAppCoachFragment
import tech.torravel.fastingapp.ui.onboarding.plans.intro_video.IntroVideoFragment
import tech.torravel.fastingapp.ui.onboarding.plans.recommended_plan.RecommendedPlanFragment
import app.event.ShowMarkAsCookedDialog
import app.event.ShowNoNetworkWarning
import app.event.ShowNotRespondingServerWarning
import app.event.SimpleDialogEvent
import app.event.TrackError
import app.event.TrackReadCompleted
import app.event.TrackSaveRecipe
import app.event.TrackSavedRequestError
import app.event.TrackUnsaveRecipe
import app.event.UiEffect
import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsFragment
import tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListFragment
import app.recipes.mvi.ViewEffect
import tech.torravel.fastingapp.ui.auth.AuthActivity
import app.shared.AppUtils
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.start.StartActivity
import tech.torravel.fastingapp.ui.start.model.LoadingFinished
import tech.torravel.fastingapp.ui.start.model.OpenAuth
import app.launch.OpenMain
import tech.torravel.fastingapp.ui.start.model.OpenOnboarding
import app.launch.OpenPlanOnboarding
import tech.torravel.fastingapp.ui.start.model.OpenStartUrl
import tech.torravel.fastingapp.ui.start.model.ShowStartError
import tech.torravel.fastingapp.ui.start.model.StartEffect

/**
 * Bound suspend-adapted reference to a screen's effect handler; [kind] selects the screen.
 */
class EffectHandlerAdapter(
    val kind: Int,
    target: Any?,
) : AdaptedFunctionReference(2, target, ownerOf(kind), nameOf(kind), signatureOf(kind), 4),
    Function2<Any?, Any?, Any?> {

    /**
     * Dispatches on kind alone. The receiver and p1 are cast to the types for that kind, so a
     * mismatched pair fails with ClassCastException at the cast rather than being ignored. p2 is
     * never read; it only fills the second slot of the arity 2 declared in the super call. The
     * other kinds wait in EffectHandlerAdapterPending.kt until their screens are in the build.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The kinds handled here are exactly the ones ownerOf accepts (5–9, 11–15, 22, 23). Any
        // other kind has already thrown NoWhenBranchMatchedException inside the super constructor,
        // so the else arm at the end is only reached if kind is set some other way.
        return when (kind) {
            14 -> {
                // Kind 14 is the recipe details screen. The effect is cast to UiEffect and the
                // receiver to RecipeDetailsFragment, matching ownerOf(14).
                val event = p1 as UiEffect
                val fragment = receiver as RecipeDetailsFragment
                // The tracker is read once and shared by every tracking arm below.
                val tracker = fragment.analyticsTracker
                when (event) {
                    // This arm and the next match by equality against the two SimpleDialogEvent
                    // values, not by type. Here the first value pops the navigation back stack.
                    SimpleDialogEvent.first -> fragment.findNavController().popBackStack()
                    // Changing servings only logs an event.
                    SimpleDialogEvent.second -> tracker.trackEvent("recipe_details__serving_change__click")
                    is ShowMarkAsCookedDialog -> {
                        // analyticsParams plus the map builds a new map; on a duplicate key the
                        // right side wins, so is_saved always reflects the effect's flag.
                        tracker.trackEvent("recipe_details__mark_as_cooked__click", fragment.analyticsParams + mapOf("is_saved" to event.isSaved))
                        // The saved flag travels inside the dialog arguments under arg_is_saved.
                        val args = FastingHelpers.buildResultArgs(DialogArguments.MARK_AS_COOKED)
                        args.putBoolean("arg_is_saved", event.isSaved)
                        // navigateTo is the project's own NavController extension; it receives the
                        // action id and the prepared arguments.
                        fragment.findNavController().navigateTo(R.id.action_recipes_ditails_to_compose_long_warning, args)
                    }
                    is TrackReadCompleted -> tracker.trackEvent("recipe_details__read__completed", fragment.analyticsParams + mapOf("is_saved" to event.isSaved))
                    is TrackSaveRecipe -> tracker.trackEvent("recipe_details__save__click", recipeParams(event.recipe))
                    is TrackUnsaveRecipe -> tracker.trackEvent("recipe_details__unsave__click", recipeParams(event.recipe))
                    // Plain toasts: app.core2.ToastUtils is not in the build.
                    is ShowNoNetworkWarning -> fragment.requireContext().showToast(R.string.no_internet_error)
                    is ShowNotRespondingServerWarning -> fragment.requireContext().showToast(R.string.server_error)
                    is TrackError -> tracker.trackEvent("recipe__error__load", mapOf("error" to event.errorCode))
                    is TrackSavedRequestError -> tracker.trackEvent("saved__request_error", mapOf("error" to event.errorCode))
                    else -> Unit
                }
                // Forces the branch value to Unit whatever the inner when produced; for example,
                // popBackStack returns a Boolean.
                Unit
            }
            15 -> {
                // Kind 15 is the saved recipe list. Its effects come from app.recipes.mvi, so the
                // toast and tracking types here are different classes from the same-named ones in
                // kind 14.
                val effect = p1 as ViewEffect
                val fragment = receiver as SavedRecipeListFragment
                when (effect) {
                    // The singleton effects are matched through their instance fields; the
                    // data-carrying ones below are matched with is.
                    app.recipes.mvi.MoveToRecipeList.instance -> fragment.findNavController().popBackStack()
                    app.recipes.mvi.TrackEmptyScreenLoadEvent.instance -> fragment.analyticsTracker.trackEvent("recipes_saved__empty_screen__load")
                    is app.recipes.mvi.MoveToDetails -> fragment.findNavController().navigateTo(
                        R.id.action_recipes_saved_to_recipe_details,
                        AppUtils.createRecipeArgs(null, null, effect.recipe)
                    )
                    // Plain toasts: app.core2.ToastUtils is not in the build.
                    is app.recipes.mvi.ShowNoNetworkWarning -> fragment.requireContext().showToast(R.string.no_internet_error)
                    is app.recipes.mvi.ShowNotRespondingServerWarning -> fragment.requireContext().showToast(R.string.server_error)
                    is app.recipes.mvi.TrackUnsaveRecipe -> fragment.analyticsTracker.trackEvent("recipes_saved__unsave__click", recipeParams(effect.recipe))
                    is app.recipes.mvi.TrackScreenErrorLoad -> fragment.analyticsTracker.trackEvent("recipes_saved__error_screen__load", mapOf("error" to effect.code))
                    else -> Unit
                }
                Unit
            }
            22 -> {
                // Kind 22 is the start activity. Its effects decide where the app goes after
                // launch.
                val event = p1 as StartEffect
                val activity = receiver as StartActivity
                when (event) {
                    is OpenStartUrl -> {
                        // inApp picks the in-app browser helper; otherwise the address goes to the
                        // external one. Both helpers receive the same URL.
                        if (event.inApp) activity.openUrl(event.url) else activity.openExternalUrl(event.url)
                    }

                    is ShowStartError -> {
                        val error = event.error
                        // The button handler is built before the dialog because the dialog's
                        // delegate takes it as a constructor argument.
                        val onClickButton = StartActions(activity, 1)
                        // dialog is a delegated local: reading it calls EventStoreTask's getValue.
                        // The declared type allows null, and the safe call below then shows
                        // nothing.
                        val dialog: Dialog? by EventStoreTask(error, activity, onClickButton, 0)
                        dialog?.show()
                    }

                    // Clearing isSplashEnabled is the only work done for this effect.
                    LoadingFinished -> activity.isSplashEnabled = false
                    is OpenMain -> {
                        // The bundle starts empty. arg_launch_action is added only when the effect
                        // carries a launch action, so the main screen otherwise receives an empty
                        // bundle.
                        val args = Bundle()
                        val launchAction = event.launchAction
                        if (launchAction != null) {
                            args.putParcelable("arg_launch_action", launchAction)
                        }
                        activity.startActivity(AppUtils.createMainIntent(activity, args))
                        // The start activity finishes after launching main, so back from main does
                        // not return to it.
                        activity.finish()
                    }

                    is OpenPlanOnboarding -> {
                        activity.startActivity(
                            AppUtils.createPlanOnboardingIntent(activity, event.flow, event.launchAction)
                        )
                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity, not just this one as OpenMain does.
                        activity.finishAffinity()
                    }

                    // OpenAuth and OpenOnboarding start their activity without finishing this one.
                    OpenAuth -> {
                        activity.startActivity(Intent(activity, AuthActivity::class.java))
                    }

                    is OpenOnboarding -> {
                        activity.startActivity(
                            OnboardingActivity.generateIntent(
                                activity,
                                event.startParams,
                                OnboardingSource,
                                null
                            )
                        )
                    }

                    else -> Unit
                }
                Unit
            }
            // The plan onboarding's screens (PlanViewModel's effects): the next screen of the flow through the activity's
            // OnboardingViewModel; the eating window and the plans list through the graph's actions.
            5, 6, 7, 8, 9 -> {
                // A plain Fragment cast is enough here because only kind 6's arm needs the
                // concrete type, and that arm casts for itself.
                val fragment = receiver as Fragment
                // activityViewModels scopes the view model to the host activity. All five screens
                // therefore drive the same OnboardingViewModel, and its screen order and progress
                // state carry across them.
                val flow = fragment.activityViewModels<OnboardingViewModel>().value
                // The effect is cast once and bound to effect, so the arms can read its fields
                // after the type checks.
                when (val effect = p1 as ScreenEffect) {
                    NavigateToNextScreen.instance -> flow.openNextScreen()
                    // The choose-plan and get-ready screens: the progress is hidden before the eating window opens.
                    is ShowEatingWindowDialogue -> if (kind == 5 || kind == 9) {
                        flow.setProgressVisible(false)
                        fragment.findNavController().navigateTo(
                            R.id.action_fasting_to_eating_window,
                            bundleOf("arg_eating_start_start" to effect.eatingStartTime, "arg_eating_end_time" to effect.eatingEndTime,
                                "arg_load_screen_event_name" to "internal_fasting_plan__eating_window__load")
                        )
                    }
                    is OpenFastingProtocolScreen -> if (kind == 9) {
                        flow.setProgressVisible(false)
                        // This uses the plain navigate with null nav options, passing open_from
                        // set to internal. The other arms use the project's navigateTo.
                        fragment.findNavController().navigate(R.id.action_fasting_to_plans, bundleOf("open_from" to "internal"), null)
                    }
                    // The familiarity screen: with the in-app coach on, an advanced user gets the coach's screen and any other
                    // level skips it; then the flow moves on.
                    is NavigateToNextScreenFromFastingFamiliarity -> if (kind == 6) {
                        // The concrete cast matches ownerOf(6). The flag is read from the plan
                        // view model's current state value at the moment the effect arrives.
                        val hasInAppCoach = (fragment as FastingFamiliarityCFragment).planViewModel.state.value.hasInAppCoach
                        if (hasInAppCoach) {
                            // When the coach is on and the level is ADVANCED, skipped questions
                            // are restored. When the coach is on and the level is anything else,
                            // the coach screen's id is marked skipped. When the coach is off,
                            // neither call happens.
                            if (effect.fastingFamiliarityLevel == FastingFamiliarityLevel.ADVANCED) {
                                flow.restoreSkippedQuestions()
                            } else {
                                flow.onScreenSkipped(OnboardingIntro.IN_APP_COACH.id)
                            }
                        }
                        // openNextScreen runs for kind 6 in every case, after any skip
                        // bookkeeping, so the flow order sees the change first.
                        flow.openNextScreen()
                    }
                    // A plain toast: app.core2.ToastUtils (the message-styled one) is not in the build.
                    is ShowErrorMessage -> if (kind == 6) fragment.requireContext().showToast(R.string.server_error)
                    is ShowNetworkErrorMessage -> if (kind == 6) fragment.requireContext().showToast(R.string.no_internet_error)
                    is OpenUrl -> if (kind == 6) fragment.context?.openUrl(effect.url)
                    else -> Unit
                }
                Unit
            }
            // The legal screen (LegalViewModel's effects): the optional page is the refund policy for web users, the
            // subscription terms otherwise.
            11 -> {
                // Kind 11 is the delete-account screen. The effect is cast to the diet MVI Effect
                // type and the receiver to DeleteAccountFragment.
                val effect = p1 as Effect
                val fragment = receiver as DeleteAccountFragment
                when (effect) {
                    MoveToBackEffect.INSTANCE -> fragment.findNavController().popBackStack()
                    // The MVI effects are singletons compared by equality. Moving to login
                    // restarts the whole app from the host activity rather than navigating within
                    // the graph.
                    MoveToLoginEffect.INSTANCE -> fragment.requireActivity().restartApp()
                    OpenConfirmDialogEffect.INSTANCE -> {
                        // The delete-account confirmation is a dialog destination. Its arguments
                        // carry the DELETE_ACCOUNT dialog kind from buildResultArgs.
                        fragment.findNavController().navigateTo(
                            R.id.action_delete_account_to_compose_warning,
                            FastingHelpers.buildResultArgs(DialogArguments.DELETE_ACCOUNT)
                        )
                    }

                    // A plain toast: app.core2.ToastUtils (the error-styled one) is not in the build.
                    is ShowErrorToastEffect -> fragment.requireContext().showToast(effect.messageResId)

                    else -> Unit
                }
                Unit
            }
            12 -> {
                // Kind 12 is the legal screen. Each arm opens a page through the browser helpers,
                // except back, which pops the stack.
                val effect = p1 as NavigationEvent
                val fragment = receiver as LegalFragment
                when (effect) {
                    is OpenOptionalTerms -> {
                        val context = fragment.requireContext()
                        // Web users get the refund policy address wrapped by buildLegalUrl. Other
                        // users get the subscription terms address passed to openUrl as written,
                        // without that wrapper.
                        if (effect.isWebUser) {
                            context.openUrl(buildLegalUrl("https://legal.app.example/page/refund-policy"))
                        } else {
                            context.openUrl("https://legal.app.example/page/subscription-terms")
                        }
                    }

                    is OpenPolicy -> {
                        // The privacy policy address is chosen inside openPrivacyPolicy, not here.
                        fragment.requireContext().openPrivacyPolicy()
                    }

                    is OpenTerms -> {
                        // The terms address also goes through buildLegalUrl before opening.
                        fragment.requireContext()
                            .openUrl(buildLegalUrl("https://legal.app.example/page/terms-of-use"))
                    }

                    is NavigateBack -> fragment.findNavController().popBackStack()
                    else -> Unit
                }
                Unit
            }
            // The manage-subscription screen (its ManageSubscriptionViewModel's effects): back, on to account deletion,
            // and the store's subscription page in the app that views its address.
            13 -> {
                // Kind 13 is the manage-subscription screen. Unlike kind 12, it reads the shared
                // NavigationEvent type with a ManageSubscriptionFragment receiver.
                val effect = p1 as NavigationEvent
                val fragment = receiver as ManageSubscriptionFragment
                // The NavController is looked up once, before the when, and shared by both
                // navigation arms.
                val navController = fragment.findNavController()
                when (effect) {
                    is NavigateBack -> navController.popBackStack()

                    is OpenSupport -> navController.navigateTo(R.id.action_manage_subscriptions_to_delete_account)

                    is OpenManageSubscription -> {
                        // An implicit ACTION_VIEW intent lets the system pick the app for the
                        // address. startActivity throws ActivityNotFoundException if no installed
                        // app can view it, and nothing here catches that.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(effect.url)
                        // The intent is started from the fragment, so the host activity must be
                        // attached at this point.
                        fragment.startActivity(intent)
                    }

                    else -> Unit
                }
                Unit
            }
            // The statistics tab (StatisticViewModel's effects): the histories and the profile through the graph's
            // actions, logging a fast or a drink and step tracking as StatisticActionLambda's kinds, logging a weight in the picker.
            23 -> {
                // Kind 23 is the statistics tab. This branch has no trailing Unit, so invoke
                // returns whatever value the matched arm produces.
                val fragment = receiver as StatisticFragment
                // The singleton actions are compared by equality against their INSTANCE fields,
                // and LogWeight is matched by type.
                when (p1 as TrackingAction) {
                    MoveToProfileAction.INSTANCE -> fragment.findNavController().navigateTo(R.id.action_to_profile)
                    MoveToFastingHistoryAction.INSTANCE -> fragment.findNavController().navigateTo(R.id.action_to_fasting_history)
                    MoveToHydrationHistoryAction.INSTANCE -> fragment.findNavController().navigateTo(R.id.action_to_hydration_history)
                    MoveToWeightHistoryAction.INSTANCE -> fragment.findNavController().navigateTo(R.id.action_to_weight_history)
                    // Each StatisticActionLambda is built and invoked on the spot. Its second
                    // argument picks which action it runs for the fragment.
                    LogFastingAction.INSTANCE -> StatisticActionLambda(fragment, 0)()
                    LogHydrationAction.INSTANCE -> StatisticActionLambda(fragment, 1)()
                    StartStepsTrackingAction.INSTANCE -> StatisticActionLambda(fragment, 3)()
                    // The weight picker over the tabs, as the dashboard's weight-in opens it (BottomNavigationFragment saves its result).
                    is app.statistics.log.LogWeight -> (p1 as app.statistics.log.LogWeight).let { fragment.findNavController().navigateTo(R.id.action_dashboard_to_user_field_picker_compose, AppUtils.createUserFieldArgs(app.fasting.model.ProfileField.WEIGHT, it.units, it.currentWeight)) }
                    else -> Unit
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** A recipe's save/unsave click parameters. */
    private fun recipeParams(recipe: app.recipe2.Recipe): Map<String, Any?> = mapOf(
        "recipe_id" to recipe.id,
        "recipe_name" to recipe.title,
        "cooking_time" to recipe.cookingTime.toMinutes(),
        "cooking_level" to recipe.cookingLevel
    )

    /**
     * The tables live in the companion because the super constructor needs their results before
     * the instance exists, so they cannot read instance state.
     */
    companion object {
        // signatureOf falls back to this shared MVI signature for any kind not listed there.
        private const val MVI_EFFECT_SIGNATURE = "handleEffect(Ltech/torravel/fitapps_arch/mvi/MviEffect;)V"
        private const val PLAN_EFFECT_SIGNATURE =
            "handleEffect(Ltech/torravel/fastingapp/ui/onboarding/plans/model/PlanEffect;)V"

        /**
         * Kind 22 reports StartActivity. The other entries of this table wait in
         * EffectHandlerAdapterPending.kt with their kinds.
         */
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            // Each kind maps to the screen class that declares the handler. Any kind missing here
            // throws, so a new kind has to be added here as well as in invoke.
            5 -> ChoosePlanFragment::class.java
            6 -> FastingFamiliarityCFragment::class.java
            7 -> InAppCoachFragment::class.java
            8 -> IntroVideoFragment::class.java
            9 -> RecommendedPlanFragment::class.java
            11 -> DeleteAccountFragment::class.java
            12 -> LegalFragment::class.java
            13 -> ManageSubscriptionFragment::class.java
            14 -> RecipeDetailsFragment::class.java
            15 -> SavedRecipeListFragment::class.java
            22 -> StartActivity::class.java
            23 -> StatisticFragment::class.java
            else -> throw NoWhenBranchMatchedException()
        }

        // Kind 10 is the only one named handleError. ownerOf has no entry for 10, though, and it
        // is evaluated first among the super arguments, so constructing kind 10 throws before this
        // runs.
        private fun nameOf(kind: Int): String = if (kind == 10) "handleError" else "handleEffect"

        // Signatures use the JVM descriptor form: the method name, the parameter type in L…; form,
        // then the return type, where V is void and Z is boolean.
        private fun signatureOf(kind: Int): String = when (kind) {
            // The five plan screens all declare the same PlanEffect handler, so they share one
            // descriptor.
            5, 6, 7, 8, 9 -> PLAN_EFFECT_SIGNATURE
            // Kind 10's handler takes an Exception and returns a boolean, unlike every other kind,
            // which returns void.
            10 -> "handleError(Ljava/lang/Exception;)Z"
            11 -> "handleEffect(Ltech/torravel/fastingapp/ui/profile/delete_account/model/DeleteAccountEffect;)V"
            12 -> "handleEffect(Ltech/torravel/fastingapp/ui/profile/legal/model/LegalEffect;)V"
            13 -> "handleEffect(Ltech/torravel/fastingapp/ui/profile/manage_subscription/model/ManageSubscriptionEffect;)V"
            14 -> "handleEffect(Ltech/torravel/fastingapp/ui/recipes/details/model/RecipeDetailsEffect;)V"
            15 -> "handleEffect(Ltech/torravel/fastingapp/ui/recipes/saved_list/model/SavedRecipeListEffect;)V"
            16 -> "handleEffect(Ltech/torravel/fastingapp/ui/recipes/settings/model/ConfigurationsEffect;)V"
            17 -> "handleEffect(Ltech/torravel/fastingapp/ui/recipes/settings/allergies/model/AllergiesConfigurationsEffect;)V"
            18 -> "handleEffect(Ltech/torravel/fastingapp/ui/recipes/settings/diet/model/DietConfigurationsEffect;)V"
            // Kinds 19 and 20 share a descriptor, so their handlers take the same effect type.
            19, 20 -> "handleEffect(Ltech/torravel/fastingapp/ui/recipes/settings/ingredients/model/IngredientsConfigurationsEffect;)V"
            22 -> "handleEffect(Ltech/torravel/fastingapp/ui/start/model/StartEffect;)V"
            23 -> "handleEffect(Ltech/torravel/fastingapp/ui/statistic/model/StatisticEffect;)V"
            else -> MVI_EFFECT_SIGNATURE
        }
    }
}
