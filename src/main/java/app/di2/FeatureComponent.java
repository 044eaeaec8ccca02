package app.di2;

import analytics.AnalyticsTracker;

import app.billing.sync.PaymentViewModelFactory;

import app.onboarding.tracking.ScreenTrackerFactory;

import paywall.BillingViewModelFactoryHolder;

public final class FeatureComponent implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, reminders.d_2, app.auth.i_2, app.auth.r_2, app.auth.ComponentEntryPoint, app.bundling.e_2, app.screens.e_2, app.coursepage.e_2, app.course.CoursesListFragmentInjector, ui.nps.compose.CourseNpsBottomSheetDialogInjector, app.pager.ReadLessonInjector, app.onboarding.ui.g_2, app.dashboard.DashboardUiMarker, app.bodystatus2.e_2, app.fasting.complete.FastingCompleteFragment_GeneratedInjector, app.ui.fragments2.FastingPlanDetailsFragmentInjector, app.actions.FastingEditingFragmentInjector, app.history.c_2, fy.c_2, fy.g_2, app.fasting.ui.b_2, app.hilt.fragment2.PlanPreviewInjector, timepicker2.TimePickerFragmentInjector, app.hydration3.HydrationFragment_GeneratedInjector, app.hydration.history.HydrationHistoryInjector, app.hydration.history2.e_2, app.insights4.InsightsFragment_GeneratedInjector, app.insights.category.o_2, app.insights.g_2, app.journal2.f_2, app.legal.popup.LegalPopupPoliciesFragmentInjector, library.e_2, app.fasting.ui2.ComponentHolder, app.loading.d_2, app.lordetec.e_2, app.meal2.MealFragment_GeneratedInjector, mealplan2.f_2, app.mealplan4.MealPlanHostFragmentInjector, app.notification3.c_2, m00.d_2, app.ui.layout.a_2, app.familiarity.FamiliarityFragmentInjector, s00.e_2, app.ui.constraint.b_2, app.ui.onboarding.d_2, accountexist.ui.AccountExistFragment_GeneratedInjector, y00.a_2, ui.hilt.CurrentBodyTypeFragmentInjector, c10.b_2, ui.hilt.fragment.CancellationReasonsFragmentInjector, app.onboarding.coroutines.b_2, app.diet.view.c_2, app.onboarding.email.d_2, app.onboarding.email.g_2, app.onboarding.email.ComponentHolder, app.hilt.fragment.m_2, j10.d_2, app.onboarding.listeners.c_2, app.fragment2.FastingAwarenessInjector, m10.a_2, app.onboarding.feedback.e_2, o10.b_2, ui.hilt2.GenderFragmentInjector, q10.a_2, r10.a_2, weltevio.jobs.j_2, u10.b_2, v10.b_2, app.occasion.f_2, app.occasion.h_2, app.occasion.m_2, app.onboarding2.b_2, z10.b_2, a20.b_2, c20.b_2, app.onboarding.tags.c_2, e20.d_2, app.ui.fragments.BaseHiltFragment_GeneratedInjector, app.ui.userfield.j_2, app.onboarding.targetweight.j_2, timepicker.e_2, n20.b_2, ui.guide.GuideDiscountFragment_GeneratedInjector, app.payment.guides.j_2, app.payment.guides.GuidesFragmentEntryPoint, z20.a_2, app.ui.unlock.e_2, promo.d_2, app.payment.upgradeplan.f_2, app.payment.unlockc4.d_2, app.profile.ComponentEntryPoint, app.accountsettings.l_2, app.profile.password.SetPasswordFragmentInjector, app.deleteaccount.ui.DeleteAccountInjector, m30.a_2, app.legal.hilt.LegalFragmentInjector, q30.c_2, app.personal.PersonalFragmentInjector, app.ui.picker.PickerDialogInjector, userfield.UserFieldPickerComposeDialogInjector, app.reminders2.i_2, app.reminder.insights.c_2, app.profile.reminders.HydrationEntryPoint, z30.k_2, app.weight.history.j_2, app.rateus.g_2, app.recipe.compose.RecipeDetailsFragmentInjector, app.recipes.saved.c_2, app.recipes.settings.ConfigurationsFragmentInjector, app.recipes.allergies.b_2, app.diet.ui.DietConfigurationsInjector, app.fasting4.d_2, app.ingredients.analytics.c_2, q40.f_2, app.dashboard3.h_2, app.dialog.d_2, app.dialog.WarningDialogComponent, app.dialog.DialogComponent {

    public final AppComponent2 appModule;

    public final AppComponent scopedComponent;

    public final SwitchFactory login;

    public final SwitchFactory guidesManager;

    public FeatureComponent(AppComponent2 appComponent2, ScopedComponent scopedComponent, AppComponent appComponent) {
        this.appModule = appComponent2;
        this.scopedComponent = appComponent;
        this.login = new SwitchFactory(0);
        this.guidesManager = new SwitchFactory(1);
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.scopedComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final ScreenTrackerFactory createHelper() {
        return new ScreenTrackerFactory((AnalyticsTracker) this.appModule.eventDispatcherProvider.get());
    }

    @Override
    public final BillingViewModelFactoryHolder createStatsService() {
        return new BillingViewModelFactoryHolder((PaymentViewModelFactory) this.appModule.paymentViewModelFactoryProvider.get());
    }
}
