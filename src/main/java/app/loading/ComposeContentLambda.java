/*
 * A two-argument function object whose constructor fixes a target, a flags value and a pageIndex,
 * and each call forwards to one content method chosen by that index. i casts its first argument to
 * n_2 and its second to Number, then passes both to renderContent. renderContent passes flags,
 * with its lowest bit set, through t_2.m and casts target to the type bound to pageIndex. It then
 * calls that type's Content or renderContent method. The three fields are final and shared by
 * every call, so the index and the target's real type must agree when the object is built, or each
 * call throws ClassCastException.
 */
package app.loading;

import dialog.BaseTrackedDialogFragment;

import app.dashboard3.StatisticFragment;
import app.dialog.FastingTimePickerDialog;
import app.mealplan4.MealPlanHostFragment;
import app.recipe2.Nutrients;
import app.util2.BaseEncoder;

import kn.r_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingFragment;
import tech.torravel.fastingapp.ui.lordetec.ManageSubscriptionDialog;
import tech.torravel.fastingapp.ui.meal.MealFragment;
import tech.torravel.fastingapp.ui.meal_plan.details.MealPlanDetailsFragment;
import tech.torravel.fastingapp.ui.notification_prompt.NotificationPromptFragment;
import tech.torravel.fastingapp.ui.onboarding.plans.choose_plan.ChoosePlanFragment;
import tech.torravel.fastingapp.ui.onboarding.plans.familiarity.FastingFamiliarityCFragment;
import tech.torravel.fastingapp.ui.onboarding.plans.in_app_coach.InAppCoachFragment;
import tech.torravel.fastingapp.ui.onboarding.plans.intro_video.IntroVideoFragment;
import tech.torravel.fastingapp.ui.onboarding.plans.recommended_plan.RecommendedPlanFragment;
import tech.torravel.fastingapp.ui.profile.delete_account.DeleteAccountFragment;
import tech.torravel.fastingapp.ui.profile.legal.LegalFragment;
import tech.torravel.fastingapp.ui.profile.manage_subscription.ManageSubscriptionFragment;
import tech.torravel.fastingapp.ui.profile.personal.user_field.compose.UserFieldPickerComposeDialog;
import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsFragment;
import tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListFragment;
import tech.torravel.fastingapp.ui.recipes.settings.ConfigurationsFragment;
import tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsFragment;
import tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsFragment;
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsFragment;
import tech.torravel.fastingapp.ui.recipes.settings.ingredients_groups.IngredientsGroupsConfigurationsFragment;
import tech.torravel.fastingapp.ui.recipes.settings.meal_plan.MealPlanConfigurationsFragment;
import tech.torravel.fastingapp.ui.start.StartActivity;
import tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog.ComposeBigWarningDialog;
import tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog.ComposeWarningDialog;

import w0.n_2;
import w0.t_2;

public final class ComposeContentLambda extends r_2 implements Function2 {
    /**
     * The object renderContent acts on. Its runtime type must be the one listed for pageIndex in
     * renderContent, for example a MealFragment when pageIndex is 2 or a Nutrients value when it
     * is 17.
     */
    public final Object target;
    /**
     * Selects the branch in renderContent. Each of 0 through 28 names one type, and any other int,
     * negative ones included, falls to the FastingTimePickerDialog branch.
     */
    public final int pageIndex;
    /**
     * Combined with 1 in renderContent before t_2.m is applied, so the lowest bit reaching t_2.m
     * is set whatever value is stored here.
     */
    public final int flags;

    /**
     * The argument order is target, flags, pageIndex, which differs from the field order. A caller
     * that swaps the two ints still compiles but selects the wrong branch, which usually ends in a
     * cast failure.
     */
    public ComposeContentLambda(Object target, int flags, int pageIndex) {
        // Passes 2 to r_2's constructor, matching the two parameters that i takes as a Function2.
        super(2);
        this.pageIndex = pageIndex;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.pageIndex) {
            case 0:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 1:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 2:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 3:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 4:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 5:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 6:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 7:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 8:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 9:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 10:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 11:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 12:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 13:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 14:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 15:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 16:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 17:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 18:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 19:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 20:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 21:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 22:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 23:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 24:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 25:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 26:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 27:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            case 28:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            default:
                renderContent((n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
        }
    }

    // pageIndex selects which screen's content this shared lambda draws
    public final void renderContent(n_2 composer, int changed) {
        // Worked example: flags 6 (binary 110) OR 1 gives 7 (111), and 7 goes to t_2.m. With flags
        // 7 the OR changes nothing.
        int e = t_2.m(this.flags | 1);
        switch (this.pageIndex) {
            // Most branches call an instance method named Content or renderContent, and the name
            // is fixed per type. A new target type therefore needs its own case number, the
            // matching method name, and constructors that pass that number.
            case 0:
                ((MainLoadingFragment) this.target).Content(composer, e);
                return;
            case 1:
                ((ManageSubscriptionDialog) this.target).Content(composer, e);
                return;
            case 2:
                ((MealFragment) this.target).renderContent(composer, e);
                return;
            case 3:
                ((MealPlanDetailsFragment) this.target).Content(composer, e);
                return;
            case 4:
                ((MealPlanHostFragment) this.target).renderContent(composer, e);
                return;
            case 5:
                ((NotificationPromptFragment) this.target).Content(composer, e);
                return;
            case 6:
                ((ChoosePlanFragment) this.target).Content(composer, e);
                return;
            case 7:
                ((FastingFamiliarityCFragment) this.target).Content(composer, e);
                return;
            case 8:
                ((InAppCoachFragment) this.target).Content(composer, e);
                return;
            case 9:
                ((IntroVideoFragment) this.target).Content(composer, e);
                return;
            case 10:
                ((RecommendedPlanFragment) this.target).Content(composer, e);
                return;
            case 11:
                ((DeleteAccountFragment) this.target).Content(composer, e);
                return;
            case 12:
                ((LegalFragment) this.target).renderContent(composer, e);
                return;
            case 13:
                ((ManageSubscriptionFragment) this.target).Content(composer, e);
                return;
            case 14:
                ((UserFieldPickerComposeDialog) this.target).Content(composer, e);
                return;
            case 15:
                ((BaseTrackedDialogFragment) this.target).renderContent(composer, e);
                return;
            case 16:
                ((RecipeDetailsFragment) this.target).renderContent(composer, e);
                return;
            case 17:
                // The only branch that treats target as data: it is cast to Nutrients and handed
                // to the static BaseEncoder.NutrientsRow instead of having a method called on it.
                BaseEncoder.NutrientsRow((Nutrients) this.target, composer, e);
                return;
            case 18:
                ((SavedRecipeListFragment) this.target).Content(composer, e);
                return;
            case 19:
                ((ConfigurationsFragment) this.target).Content(composer, e);
                return;
            case 20:
                ((AllergiesConfigurationsFragment) this.target).Content(composer, e);
                return;
            case 21:
                ((DietConfigurationsFragment) this.target).Content(composer, e);
                return;
            case 22:
                ((IngredientsConfigurationsFragment) this.target).Content(composer, e);
                return;
            case 23:
                ((IngredientsGroupsConfigurationsFragment) this.target).Content(composer, e);
                return;
            case 24:
                ((MealPlanConfigurationsFragment) this.target).Content(composer, e);
                return;
            case 25:
                ((StartActivity) this.target).renderContent(composer, e);
                return;
            case 26:
                ((StatisticFragment) this.target).renderContent(composer, e);
                return;
            case 27:
                ((ComposeBigWarningDialog) this.target).renderContent(composer, e);
                return;
            case 28:
                ((ComposeWarningDialog) this.target).renderContent(composer, e);
                return;
            // Catches every pageIndex outside 0 to 28, so an out-of-range index is not rejected;
            // it only requires target to be a FastingTimePickerDialog.
            default:
                ((FastingTimePickerDialog) this.target).renderContent(composer, e);
                return;
        }
    }
}
