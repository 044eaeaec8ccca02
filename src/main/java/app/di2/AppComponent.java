/*
 * Activity-scoped dependency component that keeps the application component, the activity-retained
 * component and the activity itself. When it is constructed it builds three memoized providers.
 * Child components reuse these references: fragment builders get all three levels, while view
 * builders get only the application level. The view-model factory it returns pairs a fixed set of
 * view-model class names with a builder wired to the same application and retained components.
 * Apart from the three providers, nothing here is cached, so each builder or factory call returns
 * a new object.
 */
package app.di2;

import android.app.Activity;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.internal.LazyClassKeyMap;

public final class AppComponent implements dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, app.auth.AuthActivityInjector, debugmenu.EditRemoteConfigActivityInjector, app.fasting.ui2.ScreenMarker, app.onboarding.ui2.PlanOnboardingActivityInjector, app.onboarding.flow.OnboardingComponent, app.start.NavRouteMarker {
    /**
     * Alias of this, handed to child builders so they hold the activity component directly.
     */
    public final AppComponent self = this;

    /**
     * Application-level component; despite the field name it is an AppComponent2, and it is shared
     * with every child component created here.
     */
    public final AppComponent2 appModule;

    /**
     * Activity-retained parent component, passed on to fragment and view-model builders.
     */
    public final ScopedComponent scopedComponent;

    /**
     * The activity this component was built for, fixed at construction.
     */
    public final Activity activity;

    /**
     * App-update launcher, built on first get and then reused for this activity component.
     */
    public final dagger.internal.Provider<app.update.AppUpdateLauncher> appUpdateLauncherProvider;

    public final dagger.internal.Provider<tech.torravel.fastingapp.ui.debug_mode.DebugMenuInitializer> debugMenuDialogProvider;

    /**
     * Despite the field name, this provides a LoaderManager (binding index 2).
     */
    public final dagger.internal.Provider<app.download.LoaderManager> popupsManagerProvider;

    public AppComponent(AppComponent2 appComponent2, ScopedComponent scopedComponent, Activity activity) {
        this.appModule = appComponent2;
        this.scopedComponent = scopedComponent;
        this.activity = activity;
        // Each SwitchingProvider gets the application component, this component and a binding
        // index (0, 1 or 2). DoubleCheck makes creation lazy and memoized, so the instance is
        // built on the first get and the same one is returned afterwards.
        this.appUpdateLauncherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent2, this, 0, 0));
        this.debugMenuDialogProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent2, this, 1, 0));
        this.popupsManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(appComponent2, this, 2, 0));
    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(this.appModule, this.scopedComponent, this.self);
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder(this.appModule);
    }

    // Keys of all view models the factory can create, plus the builder for their component.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The set is built anew on every call. ImmutableSet.of with six leading names plus a
        // varargs array keeps first-seen order and drops exact duplicates; the two
        // ManageSubscriptionViewModel entries differ by package, so both stay. Adding the extra
        // key below rebuilds the set, and a name already present would still appear once.
        ImmutableSet<String> viewModelKeys = ImmutableSet.of("tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsViewModel", "tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsViewModel", "tech.torravel.fastingapp.ui.base.app_update.AppUpdateViewModel", "tech.torravel.fastingapp.ui.fasting.body_status_a.BodyStatusViewModel", "tech.torravel.fastingapp.ui.main.BottomNavigationViewModel", "tech.torravel.fastingapp.ui.recipes.settings.RecipesConfigurationsViewModel", new String[]{"tech.torravel.fastingapp.ui.contact_us.ContactUsViewModel", "tech.torravel.fastingapp.ui.courses.nps.CourseNpsBottomSheetViewModel", "tech.torravel.fastingapp.ui.courses.details.CoursePageViewModel", "tech.torravel.fastingapp.ui.courses.list.CoursesListViewModel", "tech.torravel.fastingapp.ui.insights.CoursesViewModel", "tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBViewModel", "tech.torravel.fastingapp.ui.profile.reminders.daily_insights.DailyInsightsReminderViewModel", "tech.torravel.fastingapp.ui.dashboard.DashboardViewModel", "tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel", "tech.torravel.fastingapp.ui.profile.delete_account.DeleteAccountViewModel", "tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsViewModel", "tech.torravel.fastingapp.ui.fasting.plans.EatingWindowViewModel", "tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailViewModel", "tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel", "tech.torravel.fastingapp.ui.fasting.edit.FastingEditingViewModel", "tech.torravel.fastingapp.ui.fasting.history.FastingHistoryViewModel", "tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsViewModel", "tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewViewModel", "tech.torravel.fastingapp.ui.fasting.plans.FastingPlansViewModel", "tech.torravel.fastingapp.services.fasting.QuasaBexViewModel", "tech.torravel.fastingapp.ui.dashboard.new_timer.FastingTimerViewModel", "tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailViewModel", "tech.torravel.fastingapp.ui.hydration.HydrationHistoryViewModel", "tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationReminderViewModel", "tech.torravel.fastingapp.ui.hydration.HydrationViewModel", "tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel", "tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel", "tech.torravel.fastingapp.ui.insights.category.InsightsCategoryViewModel", "tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeViewModel", "tech.torravel.fastingapp.ui.insights.InsightsViewModel", "tech.torravel.fastingapp.ui.journal.JournalViewModel", "tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesViewModel", "tech.torravel.fastingapp.ui.profile.legal.LegalViewModel", "tech.torravel.fastingapp.ui.library.LibraryViewModel", "tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingViewModel", "tech.torravel.fastingapp.ui.main.MainViewModel", "tech.torravel.fastingapp.ui.lordetec.ManageSubscriptionViewModel", "tech.torravel.fastingapp.ui.profile.manage_subscription.ManageSubscriptionViewModel", "tech.torravel.fastingapp.ui.meal_plan.details.MealPlanDetailsViewModel", "tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel", "tech.torravel.fastingapp.ui.meal_plan.host.MealPlanNavHostViewModel", "tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel", "tech.torravel.fastingapp.ui.dashboard.MealTrackerViewModel", "tech.torravel.fastingapp.ui.meal.MealViewModel", "tech.torravel.fastingapp.ui.dashboard.MyFastingPlanViewModel", "tech.torravel.fastingapp.ui.nps.NpsParamsViewModel", "tech.torravel.fastingapp.ui.auth.ObEmailViewModel", "tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionViewModel", "tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel", "tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel", "tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel", "tech.torravel.fastingapp.ui.bundling.product_bundling.ProductBundlingWfViewModel", "tech.torravel.fastingapp.ui.profile.ProfileViewModel", "tech.torravel.fastingapp.ui.onboarding.zenleto.PurchaseViewModel", "tech.torravel.fastingapp.ui.rate_us.RateUsViewModel", "tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel", "tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsViewModel", "tech.torravel.fastingapp.ui.meal_plan.recipes.RecipeListViewModel", "tech.torravel.fastingapp.ui.profile.reminders.RemindersViewModel", "tech.torravel.fastingapp.ui.meal_plan.renew.RenewMealPlanViewModel", "tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.PelvenoViewModel", "tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListViewModel", "tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel", "tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel", "tech.torravel.fastingapp.ui.start.StartViewModel", "tech.torravel.fastingapp.ui.statistic.StatisticViewModel", "tech.torravel.fastingapp.ui.dashboard.StepsCounterViewModel", "tech.torravel.fastingapp.ui.courses.subscription.SubscriptionBottomSheetDialogViewModel", "tech.torravel.fastingapp.ui.tooltip.TutorialViewModel", "tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanViewModel", "tech.torravel.fastingapp.ui.profile.weight.WeightHistoryViewModel", "tech.torravel.fastingapp.ui.profile.reminders.weight_in.WeightInReminderViewModel"});
        // The plan onboarding B's view model (ViewModelC id 170).
        viewModelKeys = ImmutableSet.<String>builder().addAll(viewModelKeys).add("tech.torravel.fastingapp.ui.onboarding.plans_b.PlanBViewModel").build();
        // The view-model builder gets this activity's own application and retained parents, not
        // new ones.
        ViewModelCBuilder componentBuilder = new ViewModelCBuilder();
        componentBuilder.appComponent2 = this.appModule;
        componentBuilder.scopedComponent = this.scopedComponent;
        // Maps.asMap gives a live view that maps every key in the set to true, and a name outside
        // the set maps to nothing. LazyClassKeyMap wraps that view keyed by class name, and the
        // factory receives it together with the builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(Maps.asMap(viewModelKeys, key -> true)), componentBuilder);
    }
}
