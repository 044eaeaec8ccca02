/*
 * Fragment-level dependency component built from the application component and the enclosing
 * activity component. It keeps both, and it creates two unmemoized providers that hand out a new
 * body-zone object on each get. View-model factory lookup is delegated to the activity component.
 * The two create methods build small wrapper objects around application-scoped bindings on each
 * call.
 */
package app.di2;

import analytics.AnalyticsTracker;

import app.billing.sync.PaymentViewModelFactory;

import app.onboarding.tracking.ScreenTrackerFactory;

import paywall.BillingViewModelFactoryHolder;

public final class FeatureComponent implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, app.auth.ComponentEntryPoint, app.course.CoursesListFragmentInjector, ui.nps.compose.CourseNpsBottomSheetDialogInjector, app.pager.ReadLessonInjector, app.dashboard.DashboardUiMarker, app.fasting.complete.FastingCompleteFragment_GeneratedInjector, app.ui.fragments2.FastingPlanDetailsFragmentInjector, fasting.plans.support.FastingPlansInjector, app.actions.FastingEditingFragmentInjector, app.hilt.fragment2.PlanPreviewInjector, timepicker2.TimePickerFragmentInjector, app.hydration3.HydrationFragment_GeneratedInjector, app.hydration.history.HydrationHistoryInjector, app.insights4.InsightsFragment_GeneratedInjector, app.legal.popup.LegalPopupPoliciesFragmentInjector, app.fasting.ui2.ComponentHolder, app.meal2.MealFragment_GeneratedInjector, app.mealplan4.MealPlanHostFragmentInjector, app.familiarity.FamiliarityFragmentInjector, accountexist.ui.AccountExistFragment_GeneratedInjector, ui.hilt.CurrentBodyTypeFragmentInjector, ui.hilt.fragment.CancellationReasonsFragmentInjector, app.onboarding.email.ComponentHolder, app.fragment2.FastingAwarenessInjector, ui.hilt2.GenderFragmentInjector, app.ui.fragments.BaseHiltFragment_GeneratedInjector, ui.guide.GuideDiscountFragment_GeneratedInjector, app.payment.guides.GuidesFragmentEntryPoint, app.profile.ComponentEntryPoint, app.profile.password.SetPasswordFragmentInjector, app.deleteaccount.ui.DeleteAccountInjector, app.legal.hilt.LegalFragmentInjector, app.personal.PersonalFragmentInjector, app.accountsettings.ProfileRepository, app.ui.picker.PickerDialogInjector, userfield.UserFieldPickerComposeDialogInjector, app.profile.reminders.HydrationEntryPoint, app.recipe.compose.RecipeDetailsFragmentInjector, app.recipes.settings.ConfigurationsFragmentInjector, app.diet.ui.DietConfigurationsInjector, app.dialog.WarningDialogComponent, app.dialog.DialogComponent, app.dialog.BigWarningDialogComponent, app.rateus.RateUsDialogInjector, app.reminder.NotificationPromptInjector, app.notification.permission.RemindersPermissionDialogInjector, app.insights.category.InsightsCategoryExtensionProvider, app.insights.InsightsReadModePermissionFragmentComponent, app.weight.history.WeightHistoryInjector, fasting.plans.support.EatingWindowInjector {

    public final AppComponent2 appModule;

    // Holds the activity component passed as the third constructor argument, not the retained one,
    // despite the field name.
    public final AppComponent scopedComponent;

    // SwitchFactory type 0: each get returns a new BodyShapeAltZones, and nothing is cached.
    public final SwitchFactory login;

    // SwitchFactory type 1: each get returns a new BodyShapeZones.
    public final SwitchFactory guidesManager;

    public FeatureComponent(AppComponent2 appComponent2, ScopedComponent scopedComponent, AppComponent appComponent) {
        this.appModule = appComponent2;
        this.scopedComponent = appComponent;
        this.login = new SwitchFactory(0);
        this.guidesManager = new SwitchFactory(1);
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means fragments see the same view-model keys and the same parent components
        // as their activity.
        return this.scopedComponent.getHiltInternalFactoryFactory();
    }

    public final ScreenTrackerFactory createHelper() {
        // A new ScreenTrackerFactory on each call, over whatever the application component's event
        // dispatcher provider returns, cast to AnalyticsTracker.
        return new ScreenTrackerFactory((AnalyticsTracker) this.appModule.eventDispatcherProvider.get());
    }

    public final BillingViewModelFactoryHolder createStatsService() {
        // Same pattern: a new holder on each call, wrapping the application component's payment
        // view-model factory.
        return new BillingViewModelFactoryHolder((PaymentViewModelFactory) this.appModule.paymentViewModelFactoryProvider.get());
    }
}
