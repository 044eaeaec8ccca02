package app.mealplan4

import actions.EffectAction
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import callbacks.CallbackAdapter
import coaching.InAppCoachingReason
import common.reportError
import app.dialog.DialogArguments
import familiarity.FastingFamiliarity
import fasteasy.dailyburn.fastingtracker.R
import app.analytics5.AnalyticsEvent2
import java.util.Locale
import links.buildLegalUrl
import links.openPrivacyPolicy
import mealplan.MealPlanSource
import mealplansettings.CloseMealPlanConfigurations
import mealplansettings.OpenMealPlanDetails
import app.core2.ResultStatus
import app.core2.ToastUtils
import navigation.navigateTo
import onboarding.ErrorOrigin
import statistic.StatisticActions
import app.dashboard3.StatisticFragment
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment
import tech.torravel.fastingapp.ui.meal_plan.details.MealPlanDetailsFragment
import tech.torravel.fastingapp.ui.onboarding.plans.choose_plan.ChoosePlanFragment
import tech.torravel.fastingapp.ui.onboarding.plans.familiarity.FastingFamiliarityCFragment
import tech.torravel.fastingapp.ui.onboarding.plans.in_app_coach.InAppCoachFragment
import tech.torravel.fastingapp.ui.onboarding.plans.intro_video.IntroVideoFragment
import tech.torravel.fastingapp.ui.onboarding.plans.model.FamiliaritySelected
import tech.torravel.fastingapp.ui.onboarding.plans.model.NextPlanScreen
import tech.torravel.fastingapp.ui.onboarding.plans.model.OpenEatingWindow
import tech.torravel.fastingapp.ui.onboarding.plans.model.OpenFastingPlans
import tech.torravel.fastingapp.ui.onboarding.plans.model.OpenPlanUrl
import tech.torravel.fastingapp.ui.onboarding.plans.model.PlanEffect
import tech.torravel.fastingapp.ui.onboarding.plans.model.PlanNoInternetError
import tech.torravel.fastingapp.ui.onboarding.plans.model.PlanServerError
import app.fasting.event.PlanState
import tech.torravel.fastingapp.ui.onboarding.plans.recommended_plan.RecommendedPlanFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import tech.torravel.fastingapp.ui.profile.legal.LegalFragment
import tech.torravel.fastingapp.ui.profile.legal.model.LegalBack
import tech.torravel.fastingapp.ui.profile.legal.model.LegalEffect
import app.ui.legal.OpenPolicy
import tech.torravel.fastingapp.ui.profile.legal.model.OpenPrivacyPolicy
import tech.torravel.fastingapp.ui.profile.legal.model.OpenTermsOfUse
import tech.torravel.fastingapp.ui.profile.manage_subscription.ManageSubscriptionFragment
import tech.torravel.fastingapp.ui.profile.manage_subscription.model.ManageSubscriptionBack
import tech.torravel.fastingapp.ui.profile.manage_subscription.model.ManageSubscriptionEffect
import tech.torravel.fastingapp.ui.profile.manage_subscription.model.OpenDeleteAccount
import tech.torravel.fastingapp.ui.profile.manage_subscription.model.OpenSubscriptionUrl
import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsFragment
import tech.torravel.fastingapp.ui.recipes.details.model.MarkAsCooked
import tech.torravel.fastingapp.ui.recipes.details.model.ReadCompleted
import tech.torravel.fastingapp.ui.recipes.details.model.RecipeDetailsAction
import tech.torravel.fastingapp.ui.recipes.details.model.RecipeDetailsEffect
import tech.torravel.fastingapp.ui.recipes.details.model.RecipeLoadError
import tech.torravel.fastingapp.ui.recipes.details.model.RecipeNoInternetError
import tech.torravel.fastingapp.ui.recipes.details.model.RecipeServerError
import tech.torravel.fastingapp.ui.recipes.details.model.SaveRecipe
import tech.torravel.fastingapp.ui.recipes.details.model.SaveRequestError
import tech.torravel.fastingapp.ui.recipes.details.model.UnsaveRecipe
import tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListFragment
import tech.torravel.fastingapp.ui.recipes.saved_list.model.EmptySavedList
import tech.torravel.fastingapp.ui.recipes.saved_list.model.OpenSavedRecipe
import tech.torravel.fastingapp.ui.recipes.saved_list.model.SavedListBack
import tech.torravel.fastingapp.ui.recipes.saved_list.model.SavedListLoadError
import tech.torravel.fastingapp.ui.recipes.saved_list.model.SavedListNoInternetError
import tech.torravel.fastingapp.ui.recipes.saved_list.model.SavedListServerError
import tech.torravel.fastingapp.ui.recipes.saved_list.model.SavedRecipeListEffect
import tech.torravel.fastingapp.ui.recipes.saved_list.model.UnsaveSavedRecipe
import tech.torravel.fastingapp.ui.recipes.settings.ConfigurationsFragment
import tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsFragment
import tech.torravel.fastingapp.ui.recipes.settings.allergies.model.AllergiesAction
import tech.torravel.fastingapp.ui.recipes.settings.allergies.model.AllergiesConfigurationsEffect
import tech.torravel.fastingapp.ui.recipes.settings.allergies.model.AllergiesError
import tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsFragment
import tech.torravel.fastingapp.ui.recipes.settings.diet.model.DietAction
import tech.torravel.fastingapp.ui.recipes.settings.diet.model.DietConfigurationsEffect
import tech.torravel.fastingapp.ui.recipes.settings.diet.model.DietError
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsFragment
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.model.IngredientsAction
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.model.IngredientsConfigurationsEffect
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.model.IngredientsError
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.model.IngredientsLoadError
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.model.IngredientsSaved
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.model.OpenIngredientsGroup
import tech.torravel.fastingapp.ui.recipes.settings.ingredients_groups.IngredientsGroupsConfigurationsFragment
import tech.torravel.fastingapp.ui.recipes.settings.meal_plan.MealPlanConfigurationsFragment
import tech.torravel.fastingapp.ui.recipes.settings.model.ConfigurationsBack
import tech.torravel.fastingapp.ui.recipes.settings.model.ConfigurationsEffect
import tech.torravel.fastingapp.ui.recipes.settings.model.OpenAllergiesConfigurations
import tech.torravel.fastingapp.ui.recipes.settings.model.OpenDietConfigurations
import tech.torravel.fastingapp.ui.recipes.settings.model.OpenIngredientsGroups
import tech.torravel.fastingapp.ui.recipes.settings.model.OpenMealPlanConfigurations
import tech.torravel.fastingapp.ui.statistic.model.OpenFastingHistory
import tech.torravel.fastingapp.ui.statistic.model.OpenHydrationHistory
import tech.torravel.fastingapp.ui.statistic.model.OpenProfile
import tech.torravel.fastingapp.ui.statistic.model.OpenWeightHistory
import tech.torravel.fastingapp.ui.statistic.model.StatisticCardClick
import tech.torravel.fastingapp.ui.statistic.model.StatisticChartClick
import tech.torravel.fastingapp.ui.statistic.model.StatisticEffect
import tech.torravel.fastingapp.ui.statistic.model.StatisticItemClick
import tech.torravel.fastingapp.ui.statistic.model.StepsStatisticClick
import tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog.ComposeBigWarningDialog
import tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog.ComposeWarningDialog
import tech.torravel.fitapps_arch.mvi.MviEffect
import tracking.AnalyticsTargets

/**
 * The kinds of EffectHandlerAdapter whose screens are still out of the build (every kind but 22),
 * moved here whole. Their invoke branches, handlers and ownerOf entries move back into
 * EffectHandlerAdapter when those screens compile.
 */
abstract class EffectHandlerAdapterPending(val kind: Int, protected val receiver: Any?) {

    /**
     * Dispatches on kind alone. The receiver and p1 are cast to the types for that kind, so a
     * mismatched pair fails with ClassCastException at the cast rather than being ignored. p2 is
     * never read; it only fills the second slot of the arity 2 declared in the super call. Every
     * kind not listed, which includes 23, ends in the StatisticFragment branch.
     */
    fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0, 1, 2, 3, 4 -> handleEffect2(p1 as MviEffect)
            10 -> {
                val e = p1 as Exception
                // Kind 10 handles an Exception, not an effect. It always reports with the SIGN_UP
                // origin and returns true, which matches the Z return in its descriptor. Every
                // other kind returns Unit.
                reportError(e, ErrorOrigin.SIGN_UP)
                true
            }
            12 -> {
                val effect = p1 as LegalEffect
                val fragment = receiver as LegalFragment
                when (effect) {
                    is OpenPolicy -> {
                        val context = fragment.requireContext()
                        // The refund policy link goes through buildLegalUrl. The subscription
                        // terms link is opened as written.
                        if (effect.isRefundPolicy) {
                            context.openUrl(buildLegalUrl("https://legal.app.example/page/refund-policy"))
                        } else {
                            context.openUrl("https://legal.app.example/page/subscription-terms")
                        }
                    }

                    OpenPrivacyPolicy -> {
                        fragment.requireContext().openPrivacyPolicy()
                    }

                    OpenTermsOfUse -> {
                        fragment.requireContext()
                            .openUrl(buildLegalUrl("https://legal.app.example/page/terms-of-use"))
                    }

                    LegalBack -> fragment.findNavController().popBackStack()
                    else -> Unit
                }
                Unit
            }
            13 -> {
                val effect = p1 as ManageSubscriptionEffect
                val fragment = receiver as ManageSubscriptionFragment
                val navController = fragment.findNavController()
                when (effect) {
                    ManageSubscriptionBack -> navController.popBackStack()

                    OpenDeleteAccount -> navController.navigateTo(R.id.action_manage_subscriptions_to_delete_account)

                    is OpenSubscriptionUrl -> {
                        // Opens the subscription URL with an implicit ACTION_VIEW intent, so the
                        // system picks the app that handles the URI.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(effect.url)
                        fragment.startActivity(intent)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            16 -> {
                val effect = p1 as ConfigurationsEffect
                val fragment = receiver as ConfigurationsFragment
                when (effect) {
                    ConfigurationsBack -> fragment.findNavController().popBackStack()

                    // Diet, ingredient groups and allergies open with no arguments and no
                    // navigation options.
                    OpenDietConfigurations -> fragment.findNavController().navigate(
                        R.id.action_recipes_configurations_to_diet_configurations,
                        null,
                        null,
                    )

                    OpenIngredientsGroups -> fragment.findNavController().navigate(
                        R.id.action_recipes_configurations_to_ingredients_group_configurations,
                        null,
                        null,
                    )

                    OpenAllergiesConfigurations -> fragment.findNavController().navigate(
                        R.id.action_recipes_configurations_to_allergies_configurations,
                        null,
                        null,
                    )

                    OpenMealPlanConfigurations -> {
                        val navController = fragment.findNavController()
                        val args = Bundle()
                        // The source is passed as a Serializable enum under arg_source_type,
                        // marking the configurations screen as the entry point.
                        args.putSerializable("arg_source_type", MealPlanSource.CONFIGURATIONS)
                        navController.navigate(
                            R.id.action_recipes_configurations_to_meal_plan_configurations,
                            args,
                            null,
                        )
                    }

                    else -> Unit
                }
                Unit
            }
            17 -> {
                val effect = p1 as AllergiesConfigurationsEffect
                val fragment = receiver as AllergiesConfigurationsFragment
                when (effect) {
                    AllergiesAction.BACK -> fragment.findNavController().popBackStack()
                    // Allergies, diet and ingredients all use the same big-warning action and
                    // SAVE_CHANGE arguments before saving.
                    AllergiesAction.SHOW_SAVE_WARNING -> {
                        fragment.findNavController().navigateTo(
                            R.id.action_diet_to_compose_big_warning,
                            ComposeBigWarningDialog.generateArgs(DialogArguments.SAVE_CHANGE)
                        )
                    }

                    AllergiesAction.CHANGED -> fragment.analyticsTracker.logEvent(
                        "recipes_allergies__changed",
                    )

                    // A successful save shows a fixed string resource. Errors carry their own
                    // message resource.
                    AllergiesAction.SAVED -> ToastUtils.showMessage(
                        fragment.requireContext(),
                        R.string.recipe_configurations_allergies_saved_success,
                        R.drawable.bg_message_success
                    )

                    is AllergiesError -> ToastUtils.showMessage(
                        fragment.requireContext(),
                        effect.messageRes,
                        R.drawable.bg_message_error
                    )

                    else -> Unit
                }
                Unit
            }
            18 -> {
                val effect = p1 as DietConfigurationsEffect
                val fragment = receiver as DietConfigurationsFragment
                when (effect) {
                    DietAction.BACK -> fragment.findNavController().popBackStack()
                    DietAction.SHOW_SAVE_WARNING -> fragment.findNavController().navigateTo(
                        R.id.action_diet_to_compose_big_warning,
                        ComposeBigWarningDialog.generateArgs(DialogArguments.SAVE_CHANGE)
                    )

                    DietAction.CHANGED -> fragment.analyticsTracker.logEvent(
                        "recipes_diet__changed",
                    )

                    DietAction.SAVED -> ToastUtils.showMessage(
                        fragment.requireContext(),
                        R.string.recipe_configurations_diet_saved_success,
                        R.drawable.bg_message_success
                    )

                    is DietError -> ToastUtils.showMessage(
                        fragment.requireContext(),
                        effect.messageRes,
                        R.drawable.bg_message_error
                    )

                    else -> Unit
                }
                Unit
            }
            // Kinds 19 and 20 both take ingredients effects. handleIngredientsEffect picks the
            // screen by kind.
            19, 20 -> handleIngredientsEffect(p1 as IngredientsConfigurationsEffect)
            21 -> handleEffect2(p1 as MviEffect)
            else -> {
                val event = p1 as StatisticEffect
                val fragment = receiver as StatisticFragment

                when (event) {
                    is OpenProfile -> {
                        fragment.findNavController().navigateTo(R.id.action_to_profile)
                    }

                    is StatisticCardClick -> {
                        val action = StatisticActions(fragment, 0)
                        // Card, chart and item clicks are all gated by the STATISTIC feature
                        // check. The action inside the callback runs only through checkAccess.
                        fragment.freemiumManager.checkAccess(AnalyticsEvent2.STATISTIC, CallbackAdapter(22, action))
                    }

                    is StatisticChartClick -> {
                        val action = StatisticActions(fragment, 1)
                        fragment.freemiumManager.checkAccess(AnalyticsEvent2.STATISTIC, CallbackAdapter(22, action))
                    }

                    is StepsStatisticClick -> {
                        // Steps uses its own STEPS_STATISTIC feature, and the action is passed
                        // straight to checkAccess without a CallbackAdapter wrapper.
                        fragment.freemiumManager.checkAccess(
                            AnalyticsEvent2.STEPS_STATISTIC,
                            StatisticActions(fragment, 3)
                        )
                    }

                    is StatisticItemClick -> {
                        // The clicked item goes into EffectAction together with the fragment, so
                        // the gated action knows which item to open.
                        val action = EffectAction(event, 20, fragment)
                        fragment.freemiumManager.checkAccess(AnalyticsEvent2.STATISTIC, CallbackAdapter(22, action))
                    }

                    OpenFastingHistory -> {
                        fragment.findNavController().navigateTo(R.id.action_to_fasting_history)
                    }

                    OpenHydrationHistory -> {
                        fragment.findNavController().navigateTo(R.id.action_to_hydration_history)
                    }

                    OpenWeightHistory -> {
                        fragment.findNavController().navigateTo(R.id.action_to_weight_history)
                    }

                    else -> Unit
                }
                Unit
            }
        }
    }

    /**
     * Kind 19 is the ingredients screen, and kind 20 reaches the else branch as the groups screen.
     */
    fun handleIngredientsEffect(event: IngredientsConfigurationsEffect) {
        when (kind) {
            19 -> {
                val view = receiver as IngredientsConfigurationsFragment
                when (event) {
                    IngredientsAction.BACK -> view.findNavController().popBackStack()
                    IngredientsAction.CHANGED -> {
                        view.analyticsTracker.logEvent(
                            "Ingredients_%s__changed".format(
                                view.requireArguments().getString("arg_group_service_name"),
                                Locale.US
                            ),
                            targets = AnalyticsTargets.defaultTargets(),
                        )
                    }
                    IngredientsAction.SHOW_SAVE_WARNING -> {
                        view.findNavController().navigateTo(
                            R.id.action_diet_to_compose_big_warning,
                            ComposeBigWarningDialog.generateArgs(DialogArguments.SAVE_CHANGE)
                        )
                    }
                    is IngredientsSaved -> {
                        val context = view.requireContext()
                        // The saved ingredient name is put into the success text before it is
                        // shown as a plain text message.
                        val message = view.requireContext().getString(
                            R.string.recipe_configurations_ingredients_saved_success,
                            event.name
                        )
                        ToastUtils.showTextMessage(R.drawable.bg_message_success, context, message)
                    }
                    is IngredientsError -> ToastUtils.showMessage(
                        view.requireContext(),
                        event.messageRes,
                        R.drawable.bg_message_error
                    )
                    else -> Unit
                }
            }
            else -> {
                val view = receiver as IngredientsGroupsConfigurationsFragment
                when (event) {
                    IngredientsAction.BACK -> view.findNavController().popBackStack()
                    is OpenIngredientsGroup -> {
                        // These bundle keys are read back by the ingredients screen, for example
                        // arg_group_service_name when it logs a change. Renaming a key here
                        // without changing the reader breaks that lookup.
                        view.findNavController().navigate(
                            R.id.action_ingredients_group_configurations_to_ingredients_configurations,
                            bundleOf(
                                "arg_group_id" to event.groupId,
                                "arg_group_service_name" to event.groupServiceName,
                                "arg_group_name" to event.groupName,
                            ),
                            null
                        )
                    }
                    is IngredientsLoadError -> {
                        view.analyticsTracker.logEvent(
                            "recipes_ingredients__error__load",
                            mapOf("error" to event.errorCode)
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * This covers kinds 0 to 4 and 21, the kinds whose effects are typed only as MviEffect.
     */
    fun handleEffect2(event: MviEffect) {
        when (kind) {
            // Kinds 0 to 4 hand the effect to the EffectScreen receiver unchanged. Every other
            // kind that reaches here is treated as the meal plan configurations screen.
            0, 1, 2, 3, 4 -> (receiver as EffectScreen).handleEffect(event)
            else -> {
                val fragment = receiver as MealPlanConfigurationsFragment
                // This when is a statement, so an effect other than the two listed does nothing.
                when (event) {
                    is OpenMealPlanDetails -> fragment.findNavController().navigateTo(
                        R.id.action_to_meal_plan_details,
                        MealPlanDetailsFragment.generateArgs(
                            mealPlan = event.mealPlan,
                            sourceType = event.sourceType
                        )
                    )
                    is CloseMealPlanConfigurations -> fragment.findNavController().popBackStack()
                }
            }
        }
    }
    companion object {
        /**
         * This table must stay in step with the receiver casts in invoke and with signatureOf. The
         * owner, name and signature are what this reference reports about itself, and kind is the
         * only key tying them together. Kinds 0 to 4, and any kind not listed, report
         * EffectScreen. Only kinds 0 to 4 actually cast the receiver to EffectScreen.
         */
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            10 -> SignUpViewModel::class.java
            12 -> LegalFragment::class.java
            13 -> ManageSubscriptionFragment::class.java
            16 -> ConfigurationsFragment::class.java
            17 -> AllergiesConfigurationsFragment::class.java
            18 -> DietConfigurationsFragment::class.java
            19 -> IngredientsConfigurationsFragment::class.java
            20 -> IngredientsGroupsConfigurationsFragment::class.java
            21 -> MealPlanConfigurationsFragment::class.java
            23 -> StatisticFragment::class.java
            else -> EffectScreen::class.java
        }
    }
}
