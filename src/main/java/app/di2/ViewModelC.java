/*
 * Gives Hilt's view-model factory a map from each view model's fully qualified class name to a
 * provider that constructs it. Every provider is a SwitchingProvider that holds this component and
 * an integer id. Its get() runs the branch for that id and builds the view model and its
 * dependency graph, taking shared objects from the AppComponent2 in appModule and the
 * SavedStateHandle given to the constructor. Helper methods such as context(), networkChecker()
 * and zenletoUnlockGate() build the pieces that several branches need. Nothing is cached in this
 * class, so each get() returns a new instance, and an id with no branch ends in an AssertionError.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import analytics.AnalyticsTracker;

import androidx.work.WorkManager;

import android.content.Context;

import app.coach.CoachManagerBox;
import app.core2.NetworkChecker;
import app.coroutines.FastingHistoryQuery;
import app.coroutines.GetLatestFastingSession;
import app.fasting.usecase.FastingFlowProvider;
import app.fasting.usecase.NextFastingDateCalculator;
import app.fasting.usecase.NextFastingTimeCalculator;
import app.fasting.usecase.PropertyTreatDaysInteractor;
import app.fasting.usecase.DeleteFastingInteractors;
import app.flow.FastingPlansChecker;
import app.mapper.LiquidMapper;
import app.prefs2.CaloriesPreferences;
import app.recipe.CacheService;
import app.state4.EventLogger;
import app.tracking.EventTracker;

import coach.InAppCoachManager;

import app.auth2.SignUpUseCase;
import app.coroutine2.GetMealsListByDateInteractor;
import app.coroutine5.PelvenoHolder;
import app.coroutine5.ProfileDataSender;
import app.coroutine5.PushTokenUploader;
import app.enummap.ScreenDataMapper;
import app.enummap.SignUpRequestMapper;
import app.enummap.UserMapper;
import app.enummap.ZenletoFlowMapper;
import app.fasting4.FastingHelpers;
import app.course.cache.CourseCache;
import app.course.progress.InvalidateCourseCacheInteractor;
import app.debug.flags.ContentTest;
import app.debug.flags.IsPelvenoRemindersSenderConfig;
import app.debug.flags.SystemRateUs;
import app.debug.flags.TooltipOnboarding;
import app.flags.Mode;
import app.flags.Variant;
import app.insights3.InvalidateMealCacheInteractor;
import app.jalvavio.JalvaVioCache;
import app.mapper2.RatingPromptPolicy;
import app.mapper2.LaunchCounter;
import app.mapper2.RatingScheduler;
import com.google.android.play.core.review.ReviewManager;
import rateus.GetRateUsShowCountInteractor;
import rateus.SetNeedToShowRateUsInteractor;
import tech.torravel.fastingapp.ui.rate_us.RateUsViewModel;
import user.SendUserFeedbackInteractor;
import app.network.api.StoryApi;
import app.network.api.UserApi;
import app.notification.NotificationScheduler;
import app.notification.permission.NotificationPermissionManager;
import app.onboarding.flow2.OnboardingFlowResolver;
import app.recipe.BatchService;
import app.recipe.TriggersRepository;
import app.reminders.FastingNotificationsEnabledProperty;
import app.reminders.PelvenoReminderSync;
import app.reminders.PelvenoRemindersEnabledProperty;
import app.reminders.PelvenoSenderDisabler;
import app.reminders.PelvenoSenderEnabler;
import app.reminders.RemindersMapSaver;
import app.sync2.AlarmPermissionChecker;
import app.sync3.DashboardTutorialProperty;
import app.sync3.TutorialStateHolder;
import app.triggers.InsightsFlagUpdater;
import app.triggers.LoadTriggerBlockItemsUseCase;
import app.triggers.MyInsightsLoader;
import app.triggers.SeedTriggerEventsUseCase;
import app.user2.PrefsHolder3;
import fasting2.GetAllowReminderPopupConfig;
import fasting2.NotificationPermissionAllowedStorage;
import fasting2.ReminderPopupConfigProvider;
import fasting2.ReminderPopupShownStorage;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import app.billing3.BillingDependencies;
import app.paging.ContextHolder;
import app.paging.ForceUpdateChecker;
import app.paging.LongPrefsStore;
import app.paging.ZenletoFlowLoader;
import app.recipe.UserRepository;
import app.reminders.BedtimeReminderResolver;
import app.reminders.FastingFlagStore;
import app.reminders.FastingGoalReachedReminderSyncer;
import app.reminders.FastingRemindersSync;
import app.reminders.FastingStateReminderProperty;
import app.reminders.FastingStateReminderSchedule;
import app.reminders.FastingStatusStore;
import app.reminders.LocalRemindersSync;
import app.reminders.ReminderTimeSync;
import app.reminders.ReminderTimesSyncer;
import app.reminders.RemindersRepositoryHolder;
import app.session.FirstOpenTracker;
import app.session.StringPrefsStore;
import app.user2.EmailValidator;
import app.user2.GetUserByIdInteractor;
import app.user2.PrefsManagerHolder;
import app.user2.PrefsValueStore;
import app.user2.ScheduledHydrationGoalUpdater;
import app.user2.SyncLegalPopupInteractor;
import app.zenleto.ZenletoFlowProcessor;
import app.zenleto.ZenletoLauncher;
import app.zenleto.flow.ZenletoRepository;

import coroutine.GetNeedToShowOnBoardingPlanInteractor;
import coroutine.GetPlanOnboardingFlowInteractor;


import kotlinx.coroutines.Dispatchers;

import pelveno.PelvenoClient;

import repository.RemindersRepository;


import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import insightsdomain.HasNewTriggerBlocksFlowInteractor;

import tech.torravel.fastingapp.services.fasting.QuasaBexViewModel;
import tech.torravel.fastingapp.ui.auth.ObEmailViewModel;
import tech.torravel.fastingapp.ui.base.app_update.AppUpdateViewModel;
import tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsViewModel;
import tech.torravel.fastingapp.ui.fasting.history.FastingHistoryViewModel;
import tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel;
import tech.torravel.fastingapp.ui.main.MainViewModel;
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel;
import tech.torravel.fastingapp.ui.dashboard.MealTrackerViewModel;
import tech.torravel.fastingapp.ui.dashboard.MyFastingPlanViewModel;
import tech.torravel.fastingapp.ui.dashboard.StepsCounterViewModel;
import tech.torravel.fastingapp.ui.dashboard.new_timer.FastingTimerViewModel;
import app.coroutines.GetFastingsBetweenUseCase;
import app.enummap.DailyStepsMapper;
import app.fasting.usecase.FastingHistoryProvider;
import app.fasting.usecase.FastingProgressCalculator;
import app.user2.DailyStepGoalSource;
import app.user2.GetDailyStepsInteractor2;
import app.user.UserRepositoryHolder;
import app.user2.FastingChallengeShowedStorage;
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingViewModel;
import app.account.SmClient;
import app.analytics5.ZenletoUnlockGate;
import app.coroutines.FastingDataHolder;
import app.debug.flags.AppMenuShareFeedback;
import app.debug.flags.AppMenuSubManage;
import app.debugmenu.prefs.DebugPreferences;
import app.fasting.history.FastingHistorySyncer;
import app.fasting.history.HydrationHistorySyncer;
import app.fasting.settings.StrategyConfig;
import app.fasting.usecase.FastingNotificationStore;
import app.hydration.PrefsBooleanAdapter;
import app.hydration.ZeroValuePortionsSync;
import app.hydration2.HistoryRepositoryHolder2;
import app.dashboard3.StatisticsFlowHolder;
import app.user2.DailyWeightQuery;
import domain.GetStepsByDateRangeFlowInteractor;
import hydration.GetHydrationHistoryByDateRangeInteractor;
import tech.torravel.fastingapp.ui.statistic.StatisticViewModel;
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel;
import app.coroutines.GetFastingByIdUseCase;
import app.fasting.usecase.FastingPersister;
import app.hydration2.PortionsDataSource;
import app.hydration2.ZeroValueRecordsLoader;
import app.insights2.ReadInsightsUseCase;
import app.insights2.SaveInsightsUseCase;
import app.paging.HealthDataPager;
import app.paging.WebManagementAvailability;
import app.subscription.sync.PurchaseConflictSyncInteractor;
import app.subscription.sync.ResolvePurchaseConflictInteractor;
import app.subscription.sync.SmClientHolder;
import app.subscription.sync.SmRetryInteractor;
import app.user2.FeatureFlagsSyncInteractor;
import app.user2.PremiumStatusProvider;
import app.user2.UserRepositoryHolder3;
import app.userstate.AppAccessState;
import app.zenleto.flow2.ZenletoFlowProvider;
import app.zenleto.flow2.ZenletoUnlockChecker;
import fasting2.PermissionInteractionsNumber;
import fasting2.PermissionInteractionsTracker;
import hydration.interactors.InteractorFactory;
import hydration.repository.HistoryRepository;
import kotlin.jvm.JvmClassMappingKt;
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel;
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel;
import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailViewModel;
import tech.torravel.fastingapp.ui.profile.legal.LegalViewModel;
import tech.torravel.fastingapp.ui.profile.ProfileViewModel;
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel;
import app.fasting.refresh.CurrentDateProvider;
import app.fasting.usecase.FastingPlansFlowProvider;
import app.mealplan2.DailyMealPlanMapper;
import app.mealplan2.PrefsMealPlanStore;
import app.paging.CurrentDateHolder;
import app.recipes.UnsaveRecipeStateHolder;
import app.remote.RemoteDataSource;
import app.shared.AppUtils;
import savedrecipes.SaveRecipeManager;
import app.coroutines.CountFastingSessions;
import app.coroutines.GetLongestFastDuration;
import app.debug.flags.MobileSubscriptionHandling;
import app.debug.flags.ShowFaqSection;
import app.user2.ManageSubscriptionUrlInteractor;
import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationReminderViewModel;
import tech.torravel.fastingapp.ui.profile.reminders.daily_insights.DailyInsightsReminderViewModel;
import tech.torravel.fastingapp.ui.profile.reminders.weight_in.WeightInReminderViewModel;
import tech.torravel.fastingapp.ui.profile.reminders.RemindersViewModel;
import tech.torravel.fastingapp.ui.start.StartViewModel;
import tech.torravel.fastingapp.ui.main.BottomNavigationViewModel;
import tech.torravel.fastingapp.ui.insights.InsightsViewModel;
import tech.torravel.fastingapp.ui.insights.CoursesViewModel;
import app.course.progress.InvalidateCourseCacheInteractor;
import app.insights.mapper.CategoryMapper;
import app.insights.mapper.StoryMapper;
import app.insights.mapper.StoryPageMapper;
import app.triggers.CategoryLoader;
import insightsdomain.HasNewSavedInsightsInteractor;
import coursesdomain.ApplyCourseInteractor;
import coursesdomain.ClearCoursesFlowInteractor;
import coursesdomain.FetchCoursesInteractor;
import coursesdomain.GetCoursesByIdInteractor;
import coursesdomain.GetCoursesFlowInteractor;
import tech.torravel.fastingapp.ui.tooltip.TutorialViewModel;
import app.debug.flags.LegalPopupRemoteConfigFlag;
import app.recipes.PrefsFlagWriterHint;
import app.recipes.PrefsFlagWriterTutorial;
import app.sync3.DashboardTutorialProperty;
import app.user2.LegalPopupVisibilityInteractor;
import steps.ForceOpenStepsInteractor;
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel;
import tech.torravel.fastingapp.ui.meal.MealViewModel;
import mealdata.CreateMealInteractor;
import mealdata.UpdateMealInteractor;
import app.fasting.usecase.FastingDayStateProvider;
import app.hydration.FastingUserDependencies;
import app.hydration.HydrationHistoryPersister;
import app.hydration.PersistHydrationDependencies;
import app.hydration2.AddDrinkInteractor;
import app.hydration2.ChangeSelectedPortionUseCase;
import app.hydration2.DailyHistoryFlowProvider;
import app.hydration2.GetLiquidFamiliesInteractor;
import app.hydration2.LiquidTypesStore;
import app.hydration2.PortionsByLiquidUseCase;
import app.hydration2.SyncHydrationInteractor;

/**
 * The view-model component: maps each Hilt view model's class name to the provider that creates
 * it.
 */
public final class ViewModelC implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

    /**
     * The application-level component that every branch and helper draws its preferences,
     * repositories, clients and flags from. It supplies them either through provider getters,
     * whose get() result is then cast, or through factory-style create and provide methods, which
     * are called again at each use.
     */
    public final AppComponent2 appModule;

    /**
     * The handle passed in at construction. Every view model built here that takes a
     * SavedStateHandle receives this same instance.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Each provider field below is assigned once in the constructor to a SwitchingProvider that
     * carries only an id. It is getHiltViewModelMap() that links the field to a class name. The
     * declaration order of these fields does not follow the ids or the order in which the
     * constructor assigns them.
     */
    public final dagger.internal.Provider fastingHistoryViewModelProvider;

    public final dagger.internal.Provider obEmailViewModelProvider;

    public final dagger.internal.Provider onboardingViewModelProvider;

    public final dagger.internal.Provider appUpdateViewModelProvider;

    public final dagger.internal.Provider fastingPlanDetailsViewModelProvider;

    public final dagger.internal.Provider insightTriggerViewModelProvider;

    public final dagger.internal.Provider legalViewModelProvider;

    public final dagger.internal.Provider quasaBexViewModelProvider;

    public final dagger.internal.Provider emailViewModelProvider;

    public final dagger.internal.Provider signUpViewModelProvider;

    public final dagger.internal.Provider startViewModelProvider;

    public final dagger.internal.Provider mainViewModelProvider;
    public final dagger.internal.Provider hydrationReminderViewModelProvider;

    public final dagger.internal.Provider mainLoadingViewModelProvider;

    public final dagger.internal.Provider dailyInsightsReminderViewModelProvider;

    public final dagger.internal.Provider weightInReminderViewModelProvider;

    public final dagger.internal.Provider bottomNavigationViewModelProvider;

    public final dagger.internal.Provider tutorialViewModelProvider;
    public final dagger.internal.Provider profileViewModelProvider;
    public final dagger.internal.Provider remindersViewModelProvider;
    public final dagger.internal.Provider personalViewModelProvider;
    public final dagger.internal.Provider dashboardViewModelProvider;

    public final dagger.internal.Provider fastingTimerViewModelProvider;

    public final dagger.internal.Provider myFastingPlanViewModelProvider;

    public final dagger.internal.Provider stepsCounterViewModelProvider;

    public final dagger.internal.Provider mealTrackerViewModelProvider;

    public final dagger.internal.Provider journalViewModelProvider;
    public final dagger.internal.Provider hydrationViewModelProvider;
    public final dagger.internal.Provider mealPlanViewModelProvider;
    public final dagger.internal.Provider mealPlanNavHostViewModelProvider;
    public final dagger.internal.Provider mealPlanListViewModelProvider;
    public final dagger.internal.Provider renewMealPlanViewModelProvider;
    public final dagger.internal.Provider mealPlanDetailsViewModelProvider;
    public final dagger.internal.Provider statisticViewModelProvider;
    public final dagger.internal.Provider fastingCompleteViewModelProvider;
    public final dagger.internal.Provider fastingEditingViewModelProvider;
    public final dagger.internal.Provider mealViewModelProvider;

    public final dagger.internal.Provider fastingPlansViewModelProvider;
    public final dagger.internal.Provider hydrationHistoryViewModelProvider;
    public final dagger.internal.Provider weightHistoryViewModelProvider;
    public final dagger.internal.Provider insightsViewModelProvider;

    public final dagger.internal.Provider coursesViewModelProvider;
    public final dagger.internal.Provider rateUsViewModelProvider;
    public final dagger.internal.Provider insightsCategoryViewModelProvider;
    public final dagger.internal.Provider coursesListViewModelProvider;
    public final dagger.internal.Provider insightsReadModeViewModelProvider;
    public final dagger.internal.Provider legalPopupPoliciesViewModelProvider;
    public final dagger.internal.Provider contactUsViewModelProvider;
    public final dagger.internal.Provider bodyStatusViewModelProvider;
    public final dagger.internal.Provider eatingWindowViewModelProvider;
    public final dagger.internal.Provider fastingPlanPreviewViewModelProvider;
    public final dagger.internal.Provider libraryViewModelProvider;
    public final dagger.internal.Provider npsParamsViewModelProvider;
    public final dagger.internal.Provider manageSubscriptionViewModelProvider;
    public final dagger.internal.Provider manageSubscriptionPopupViewModelProvider;
    public final dagger.internal.Provider deleteAccountViewModelProvider;
    public final dagger.internal.Provider subscriptionBottomSheetDialogViewModelProvider;
    public final dagger.internal.Provider pelvenoViewModelProvider;
    public final dagger.internal.Provider productBundlingWfViewModelProvider;
    public final dagger.internal.Provider accountSettingsViewModelProvider;
    public final dagger.internal.Provider setPasswordViewModelProvider;
    public final dagger.internal.Provider coursePageViewModelProvider;
    public final dagger.internal.Provider readLessonViewModelProvider;
    public final dagger.internal.Provider occasionViewModelProvider;
    public final dagger.internal.Provider guidesEmailViewModelProvider;
    public final dagger.internal.Provider planViewModelProvider;
    public final dagger.internal.Provider planBViewModelProvider;
    public final dagger.internal.Provider recipeDetailsViewModelProvider;
    public final dagger.internal.Provider recipeListViewModelProvider;
    public final dagger.internal.Provider savedRecipeListViewModelProvider;
    public final dagger.internal.Provider recipesConfigurationsViewModelProvider;
    public final dagger.internal.Provider dietConfigurationsViewModelProvider;
    public final dagger.internal.Provider allergiesConfigurationsViewModelProvider;
    public final dagger.internal.Provider ingredientsConfigurationsViewModelProvider;
    public final dagger.internal.Provider creatingBViewModelProvider;
    public final dagger.internal.Provider debugMenuViewModelProvider;
    public final dagger.internal.Provider purchaseViewModelProvider;
    public final dagger.internal.Provider upgradePlanViewModelProvider;

    /**
     * Creates one SwitchingProvider per view model, each with a distinct id. Every id given here
     * needs a matching branch in SwitchingProvider.get(), or that provider's first get() throws
     * AssertionError. Two fields given the same id would build the same view model under two class
     * names. Because every provider field is final, a new one must also be assigned here exactly
     * once, or the class does not compile.
     */
    public ViewModelC(AppComponent2 appComponent2, SavedStateHandle savedStateHandle) {
        this.appModule = appComponent2;
        this.savedStateHandle = savedStateHandle;
        // Example: when Hilt asks for FastingHistoryViewModel, the map returns this provider. Its
        // get() runs the id 0 branch, which builds the view model over the fasting repository from
        // appModule.
        this.fastingHistoryViewModelProvider = new SwitchingProvider(this, 0);
        this.obEmailViewModelProvider = new SwitchingProvider(this, 1);
        this.onboardingViewModelProvider = new SwitchingProvider(this, 2);
        this.appUpdateViewModelProvider = new SwitchingProvider(this, 3);
        this.fastingPlanDetailsViewModelProvider = new SwitchingProvider(this, 4);
        this.insightTriggerViewModelProvider = new SwitchingProvider(this, 5);
        this.legalViewModelProvider = new SwitchingProvider(this, 6);
        this.quasaBexViewModelProvider = new SwitchingProvider(this, 7);
        this.emailViewModelProvider = new SwitchingProvider(this, 8);
        this.signUpViewModelProvider = new SwitchingProvider(this, 9);
        this.startViewModelProvider = new SwitchingProvider(this, 10);
        this.mainViewModelProvider = new SwitchingProvider(this, 11);
        // Id 30 is assigned between ids 11 and 12. Only the id matters, not where it is assigned;
        // get() tests 30 between its tests for 12 and 13.
        this.hydrationReminderViewModelProvider = new SwitchingProvider(this, 30);
        this.mainLoadingViewModelProvider = new SwitchingProvider(this, 12);
        this.dailyInsightsReminderViewModelProvider = new SwitchingProvider(this, 13);
        this.weightInReminderViewModelProvider = new SwitchingProvider(this, 14);
        this.bottomNavigationViewModelProvider = new SwitchingProvider(this, 15);
        this.tutorialViewModelProvider = new SwitchingProvider(this, 16);
        this.profileViewModelProvider = new SwitchingProvider(this, 17);
        // The assignment order differs from the declaration order (journal, id 50, is set before
        // reminders, id 23). Java only requires that each final field is set once before the
        // constructor returns.
        this.journalViewModelProvider = new SwitchingProvider(this, 50);
        this.remindersViewModelProvider = new SwitchingProvider(this, 23);
        this.personalViewModelProvider = new SwitchingProvider(this, 76);
        this.hydrationViewModelProvider = new SwitchingProvider(this, 51);
        this.dashboardViewModelProvider = new SwitchingProvider(this, 40);
        this.fastingTimerViewModelProvider = new SwitchingProvider(this, 41);
        this.myFastingPlanViewModelProvider = new SwitchingProvider(this, 42);
        this.stepsCounterViewModelProvider = new SwitchingProvider(this, 43);
        this.mealTrackerViewModelProvider = new SwitchingProvider(this, 44);
        this.mealPlanViewModelProvider = new SwitchingProvider(this, 26);
        // The meal-plan screens use ids 185, 186, 187 and 268. Ids need not be contiguous, because
        // get() compares them one by one instead of indexing a table.
        this.mealPlanNavHostViewModelProvider = new SwitchingProvider(this, 185);
        this.mealPlanListViewModelProvider = new SwitchingProvider(this, 186);
        this.renewMealPlanViewModelProvider = new SwitchingProvider(this, 268);
        this.mealPlanDetailsViewModelProvider = new SwitchingProvider(this, 187);
        this.statisticViewModelProvider = new SwitchingProvider(this, 52);
        this.fastingCompleteViewModelProvider = new SwitchingProvider(this, 65);
        this.fastingEditingViewModelProvider = new SwitchingProvider(this, 70);
        this.mealViewModelProvider = new SwitchingProvider(this, 60);
        this.fastingPlansViewModelProvider = new SwitchingProvider(this, 63);
        this.hydrationHistoryViewModelProvider = new SwitchingProvider(this, 61);
        this.weightHistoryViewModelProvider = new SwitchingProvider(this, 73);
        this.insightsViewModelProvider = new SwitchingProvider(this, 24);
        this.coursesViewModelProvider = new SwitchingProvider(this, 25);
        this.rateUsViewModelProvider = new SwitchingProvider(this, 90);
        this.insightsCategoryViewModelProvider = new SwitchingProvider(this, 85);
        this.coursesListViewModelProvider = new SwitchingProvider(this, 87);
        this.insightsReadModeViewModelProvider = new SwitchingProvider(this, 86);
        this.legalPopupPoliciesViewModelProvider = new SwitchingProvider(this, 79);
        this.contactUsViewModelProvider = new SwitchingProvider(this, 80);
        this.bodyStatusViewModelProvider = new SwitchingProvider(this, 102);
        this.eatingWindowViewModelProvider = new SwitchingProvider(this, 99);
        this.fastingPlanPreviewViewModelProvider = new SwitchingProvider(this, 128);
        this.libraryViewModelProvider = new SwitchingProvider(this, 104);
        this.npsParamsViewModelProvider = new SwitchingProvider(this, 108);
        this.manageSubscriptionViewModelProvider = new SwitchingProvider(this, 106);
        this.manageSubscriptionPopupViewModelProvider = new SwitchingProvider(this, 107);
        this.deleteAccountViewModelProvider = new SwitchingProvider(this, 110);
        this.subscriptionBottomSheetDialogViewModelProvider = new SwitchingProvider(this, 112);
        this.pelvenoViewModelProvider = new SwitchingProvider(this, 144);
        this.productBundlingWfViewModelProvider = new SwitchingProvider(this, 150);
        this.accountSettingsViewModelProvider = new SwitchingProvider(this, 124);
        this.setPasswordViewModelProvider = new SwitchingProvider(this, 125);
        this.coursePageViewModelProvider = new SwitchingProvider(this, 120);
        this.readLessonViewModelProvider = new SwitchingProvider(this, 121);
        this.occasionViewModelProvider = new SwitchingProvider(this, 138);
        this.guidesEmailViewModelProvider = new SwitchingProvider(this, 165);
        this.planViewModelProvider = new SwitchingProvider(this, 132);
        this.planBViewModelProvider = new SwitchingProvider(this, 170);
        this.recipeDetailsViewModelProvider = new SwitchingProvider(this, 114);
        this.recipeListViewModelProvider = new SwitchingProvider(this, 115);
        this.savedRecipeListViewModelProvider = new SwitchingProvider(this, 116);
        this.recipesConfigurationsViewModelProvider = new SwitchingProvider(this, 117);
        this.dietConfigurationsViewModelProvider = new SwitchingProvider(this, 118);
        this.allergiesConfigurationsViewModelProvider = new SwitchingProvider(this, 175);
        this.ingredientsConfigurationsViewModelProvider = new SwitchingProvider(this, 176);
        // Ids 225, 230, 240 and 260 are the last tests in get(), so a request for one of these
        // passes through every earlier comparison before it matches.
        this.creatingBViewModelProvider = new SwitchingProvider(this, 225);
        this.debugMenuViewModelProvider = new SwitchingProvider(this, 230);
        this.purchaseViewModelProvider = new SwitchingProvider(this, 240);
        this.upgradePlanViewModelProvider = new SwitchingProvider(this, 260);
    }

    /**
     * Returns the application context as the ApplicationContextModule factory provides it from
     * appModule's context. checkNotNullFromProvides throws a NullPointerException if that is null
     * instead of passing null on. Each call repeats the lookup, and some branches, such as id 132,
     * call it more than once.
     */
    public final Context context() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule.getAppContext());
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    // The local clean-up the account screens run when the user logs out or resets the password.
    public final app.user2.AppStartupSyncInteractor appStartupSyncInteractor() {
        AppComponent2 appModule = this.appModule;
        // The one prefsManager is passed to the interactor directly and also inside
        // PelvenoRemindersEnabledProperty, so both work on the same preferences object.
        CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
        // The saver wraps the RemindersRepository from appModule's provider 36, the same provider
        // that MainViewModel's saver (id 11) and localRemindersSync() use.
        RemindersMapSaver remindersMapSaver = new RemindersMapSaver((RemindersRepository) appModule.getProvider36().get());
        // The NPS preferences come from the notification use case's getPrefManager(). The debug
        // menu (id 230) gets its NPS preferences the same way, and it also calls this method, as
        // the account settings and set-password branches (ids 124 and 125) do.
        return new app.user2.AppStartupSyncInteractor(new app.feedback.DeleteLocalNpsDataInteractor(AppComponent2.createNotificationUseCase(appModule).getPrefManager()),
                (ZenletoRepository) appModule.getProvider21().get(), prefsManager, (UserRepository) appModule.getFastingPlanSubject().get(),
                (NotificationScheduler) appModule.notificationSchedulerProvider.get(),
                new PelvenoSenderDisabler(remindersMapSaver, new PelvenoRemindersEnabledProperty(prefsManager)),
                (SmClient) appModule.getSmClient().get(), AppComponent2.provideAppShortcutManager(appModule));
    }

    // The application context, as the view models' connectivity checker takes it.
    public final NetworkChecker networkChecker() {
        // Builds a new checker over context() on every call. Many view models here take one as a
        // constructor argument, so each of them gets its own checker.
        return new NetworkChecker(context());
    }

    // An interactor of the hydration library's factory, by class.
    public final Object hydrationInteractor(Class<?> type) {
        // Turns the Java class into its Kotlin KClass and asks the hydration InteractorFactory
        // from appModule for an instance of that type, returned as Object. Callers cast the
        // result, so casting it to a type other than the class passed in fails with a
        // ClassCastException at the caller. Each call asks the factory again; whether two calls
        // share an instance depends on the factory.
        return ((InteractorFactory) this.appModule.getDiFactory().get()).createInteractor(JvmClassMappingKt.getKotlinClass(type));
    }

    // The paid status the dashboard's widgets gate on.
    public final PremiumStatusProvider premiumStatusProvider() {
        // Built over the DebugPreferences from the billing SDK provider and a subscription status
        // source from appModule. Ids 12 and 15 build the same object inline instead of calling
        // this method.
        return new PremiumStatusProvider((DebugPreferences) this.appModule.getBillingSdk().get(), this.appModule.createSubscriptionStatusSource());
    }

    // The feature gate: a locked feature opens the unlock flow.
    public final ZenletoUnlockGate zenletoUnlockGate() {
        // Each call builds a new gate over context(), a flow provider with its own mappers, the
        // user flow interactor and a new premiumStatusProvider(). The dashboard cards (ids 40 to
        // 44) each call this method, so none of them share a gate.
        return new ZenletoUnlockGate(context(), new ZenletoFlowProvider(new ZenletoFlowMapper(new ScreenDataMapper())), this.appModule.createUserFlowInteractor(), premiumStatusProvider());
    }

    public final PelvenoClient pelvenoClient() {
        // Casts the object from appModule's pelvenoClientProvider. Ids 8, 9, 10, 11 and 144 all
        // take the client through this method.
        return (PelvenoClient) this.appModule.pelvenoClientProvider.get();
    }

    public final PushTokenUploader pushTokenUploader() {
        // Combines the promo preferences, the user repository and the String that appModule's
        // provider 24 yields. SignUpViewModel (id 9) and MainViewModel (id 11) each call this and
        // get their own uploader.
        return new PushTokenUploader(this.appModule.createPromoPreferences(), (UserRepository) this.appModule.getFastingPlanSubject().get(), (String) this.appModule.getProvider24().get());
    }

    // The onboarding flows of the Zenleto repository.
    public final ZenletoFlowLoader zenletoFlowLoader() {
        // This returns app.paging.ZenletoFlowLoader. Ids 10 and 12 also use
        // app.zenleto.flow2.ZenletoFlowLoader, a different class with the same simple name, which
        // is why those branches write it fully qualified. Each call builds a new loader.
        return new ZenletoFlowLoader((ZenletoRepository) this.appModule.getProvider21().get(), new ZenletoFlowMapper(new ScreenDataMapper()), this.appModule.createSharedPrefs(), context());
    }

    // The backend's reminders config written into the local reminder properties.
    public final LocalRemindersSync localRemindersSync() {
        // One prefsManager feeds every syncer below. createPlanFlowStore() is called separately
        // for each of the five syncers that take a plan flow store.
        AppComponent2 appModule = this.appModule;
        CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
        // FastingRemindersSync takes its arguments by position, so their order must match its
        // constructor. RemindersRepositoryHolder wraps the same provider-36 repository that the
        // reminders map savers use.
        return new LocalRemindersSync(new RemindersRepositoryHolder((RemindersRepository) appModule.getProvider36().get()), new FastingRemindersSync(new ReminderTimeSync(prefsManager), new FastingStatusStore(prefsManager, appModule.createPlanFlowStore()), new FastingGoalReachedReminderSyncer(prefsManager, appModule.createPlanFlowStore()), new ReminderTimesSyncer(prefsManager), new FastingStateReminderProperty(prefsManager, appModule.createPlanFlowStore()), new FastingStateReminderSchedule(prefsManager, appModule.createPlanFlowStore()), new FastingFlagStore(prefsManager, appModule.createPlanFlowStore()), new BedtimeReminderResolver(prefsManager)));
    }

    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The keys are class names as strings, which LazyClassKeyMap matches against the Class
        // that the Hilt factory looks up. A key that differs from the view model's exact fully
        // qualified name is therefore never found. The 30 passed to builderWithExpectedSize is
        // only a capacity hint, and the builder grows past it. Guava's build() throws
        // IllegalArgumentException on a duplicate key, so the two ManageSubscriptionViewModel
        // entries only work because their packages differ. The map is rebuilt on every call.
        return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(30)
                .put("tech.torravel.fastingapp.ui.base.app_update.AppUpdateViewModel", this.appUpdateViewModelProvider)
                .put("tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailViewModel", this.emailViewModelProvider)
                .put("tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsViewModel", this.fastingPlanDetailsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.fasting.history.FastingHistoryViewModel", this.fastingHistoryViewModelProvider)
                .put("tech.torravel.fastingapp.ui.insights.InsightTriggerViewModel", this.insightTriggerViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.legal.LegalViewModel", this.legalViewModelProvider)
                .put("tech.torravel.fastingapp.ui.auth.ObEmailViewModel", this.obEmailViewModelProvider)
                .put("tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel", this.onboardingViewModelProvider)
                .put("tech.torravel.fastingapp.services.fasting.QuasaBexViewModel", this.quasaBexViewModelProvider)
                .put("tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel", this.signUpViewModelProvider)
                .put("tech.torravel.fastingapp.ui.start.StartViewModel", this.startViewModelProvider)
                .put("tech.torravel.fastingapp.ui.main.MainViewModel", this.mainViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationReminderViewModel", this.hydrationReminderViewModelProvider)
                .put("tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingViewModel", this.mainLoadingViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.reminders.daily_insights.DailyInsightsReminderViewModel", this.dailyInsightsReminderViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.reminders.weight_in.WeightInReminderViewModel", this.weightInReminderViewModelProvider)
                .put("tech.torravel.fastingapp.ui.main.BottomNavigationViewModel", this.bottomNavigationViewModelProvider)
                .put("tech.torravel.fastingapp.ui.tooltip.TutorialViewModel", this.tutorialViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.ProfileViewModel", this.profileViewModelProvider)
                .put("tech.torravel.fastingapp.ui.journal.JournalViewModel", this.journalViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.reminders.RemindersViewModel", this.remindersViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel", this.personalViewModelProvider)
                .put("tech.torravel.fastingapp.ui.hydration.HydrationViewModel", this.hydrationViewModelProvider)
                .put("tech.torravel.fastingapp.ui.dashboard.DashboardViewModel", this.dashboardViewModelProvider)
                .put("tech.torravel.fastingapp.ui.dashboard.new_timer.FastingTimerViewModel", this.fastingTimerViewModelProvider)
                .put("tech.torravel.fastingapp.ui.dashboard.MyFastingPlanViewModel", this.myFastingPlanViewModelProvider)
                .put("tech.torravel.fastingapp.ui.dashboard.StepsCounterViewModel", this.stepsCounterViewModelProvider)
                .put("tech.torravel.fastingapp.ui.dashboard.MealTrackerViewModel", this.mealTrackerViewModelProvider)
                .put("tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel", this.mealPlanViewModelProvider)
                .put("tech.torravel.fastingapp.ui.meal_plan.host.MealPlanNavHostViewModel", this.mealPlanNavHostViewModelProvider)
                .put("tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel", this.mealPlanListViewModelProvider)
                .put("tech.torravel.fastingapp.ui.meal_plan.renew.RenewMealPlanViewModel", this.renewMealPlanViewModelProvider)
                .put("tech.torravel.fastingapp.ui.meal_plan.details.MealPlanDetailsViewModel", this.mealPlanDetailsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.statistic.StatisticViewModel", this.statisticViewModelProvider)
                .put("tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel", this.fastingCompleteViewModelProvider)
                .put("tech.torravel.fastingapp.ui.fasting.edit.FastingEditingViewModel", this.fastingEditingViewModelProvider)
                .put("tech.torravel.fastingapp.ui.meal.MealViewModel", this.mealViewModelProvider)
                .put("tech.torravel.fastingapp.ui.fasting.plans.FastingPlansViewModel", this.fastingPlansViewModelProvider)
                .put("tech.torravel.fastingapp.ui.hydration.HydrationHistoryViewModel", this.hydrationHistoryViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.weight.WeightHistoryViewModel", this.weightHistoryViewModelProvider)
                .put("tech.torravel.fastingapp.ui.insights.InsightsViewModel", this.insightsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.insights.CoursesViewModel", this.coursesViewModelProvider)
                .put("tech.torravel.fastingapp.ui.rate_us.RateUsViewModel", this.rateUsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.insights.category.InsightsCategoryViewModel", this.insightsCategoryViewModelProvider)
                .put("tech.torravel.fastingapp.ui.courses.list.CoursesListViewModel", this.coursesListViewModelProvider)
                .put("tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeViewModel", this.insightsReadModeViewModelProvider)
                .put("tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesViewModel", this.legalPopupPoliciesViewModelProvider)
                .put("tech.torravel.fastingapp.ui.contact_us.ContactUsViewModel", this.contactUsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.fasting.body_status_a.BodyStatusViewModel", this.bodyStatusViewModelProvider)
                .put("tech.torravel.fastingapp.ui.fasting.plans.EatingWindowViewModel", this.eatingWindowViewModelProvider)
                .put("tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewViewModel", this.fastingPlanPreviewViewModelProvider)
                .put("tech.torravel.fastingapp.ui.library.LibraryViewModel", this.libraryViewModelProvider)
                .put("tech.torravel.fastingapp.ui.nps.NpsParamsViewModel", this.npsParamsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.manage_subscription.ManageSubscriptionViewModel", this.manageSubscriptionViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.delete_account.DeleteAccountViewModel", this.deleteAccountViewModelProvider)
                .put("tech.torravel.fastingapp.ui.lordetec.ManageSubscriptionViewModel", this.manageSubscriptionPopupViewModelProvider)
                .put("tech.torravel.fastingapp.ui.courses.subscription.SubscriptionBottomSheetDialogViewModel", this.subscriptionBottomSheetDialogViewModelProvider)
                .put("tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.PelvenoViewModel", this.pelvenoViewModelProvider)
                .put("tech.torravel.fastingapp.ui.bundling.product_bundling.ProductBundlingWfViewModel", this.productBundlingWfViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsViewModel", this.accountSettingsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel", this.setPasswordViewModelProvider)
                .put("tech.torravel.fastingapp.ui.courses.details.CoursePageViewModel", this.coursePageViewModelProvider)
                .put("tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel", this.readLessonViewModelProvider)
                .put("tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionViewModel", this.occasionViewModelProvider)
                .put("tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailViewModel", this.guidesEmailViewModelProvider)
                .put("tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel", this.planViewModelProvider)
                .put("tech.torravel.fastingapp.ui.onboarding.plans_b.PlanBViewModel", this.planBViewModelProvider)
                .put("tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsViewModel", this.recipeDetailsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.meal_plan.recipes.RecipeListViewModel", this.recipeListViewModelProvider)
                .put("tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListViewModel", this.savedRecipeListViewModelProvider)
                .put("tech.torravel.fastingapp.ui.recipes.settings.RecipesConfigurationsViewModel", this.recipesConfigurationsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsViewModel", this.dietConfigurationsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsViewModel", this.allergiesConfigurationsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel", this.ingredientsConfigurationsViewModelProvider)
                .put("tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBViewModel", this.creatingBViewModelProvider)
                .put("tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel", this.debugMenuViewModelProvider)
                .put("tech.torravel.fastingapp.ui.onboarding.zenleto.PurchaseViewModel", this.purchaseViewModelProvider)
                .put("tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanViewModel", this.upgradePlanViewModelProvider)
                .build());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The assisted map is empty, so every view model in this component is found through
        // getHiltViewModelMap() alone.
        return ImmutableMap.of();
    }

    /**
     * One Provider class serves every view model. The id chooses which constructor get() runs, so
     * there is no need for a separate provider class per view model.
     */
    public static final class SwitchingProvider implements dagger.internal.Provider {

        public final ViewModelC component;

        /**
         * Fixed at construction. It must equal one of the ids tested in get().
         */
        public final int id;

        public SwitchingProvider(ViewModelC component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final Object get() {
            // get() tests the id against each branch in source order, which is not numeric order,
            // and returns from the first match. Every branch builds its objects anew, so repeated
            // get() calls on the same provider return distinct view models.
            int i = this.id;
            if (i == 0) {
                FastingPlansChecker repository = (FastingPlansChecker) this.component.appModule.getRepository().get();
                // The one repository instance serves both the history query and the delete
                // interactor, so the list and the deletes go through the same FastingPlansChecker.
                return new FastingHistoryViewModel(new FastingHistoryQuery(repository, new LiquidMapper(1)), new DeleteFastingInteractors(repository));
            }
            if (i == 1) {
                // ObEmailViewModel has no constructor dependencies.
                return new ObEmailViewModel();
            }
            if (i == 2) {
                // OnboardingViewModel takes only the component's shared SavedStateHandle.
                return new OnboardingViewModel(this.component.savedStateHandle);
            }
            if (i == 3) {
                // appUpdateManagerProvider.get() is passed without a cast. The same provider feeds
                // ForceUpdateChecker in ids 10 and 12. Each branch that takes an EventLogger
                // creates a new one.
                return new AppUpdateViewModel(this.component.appModule.appUpdateManagerProvider.get(), this.component.networkChecker(), (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 4) {
                // createPlanStore is a static method on AppComponent2 that receives the component,
                // unlike the instance create methods. FastingFlowProvider reads the app
                // preferences.
                return new FastingPlanDetailsViewModel(this.component.appModule.createInsertFastingSession(), AppComponent2.createPlanStore(this.component.appModule), new FastingFlowProvider((CaloriesPreferences) this.component.appModule.getAppPreferences().get()));
            }
            if (i == 5) {
                // The trigger-block flow reads the CacheService from appModule's provider 30. The
                // same provider serves MainViewModel, the dashboard and the insights screens (ids
                // 11, 24, 40, 85, 86).
                return new InsightTriggerViewModel((WorkManager) this.component.appModule.workManagerProvider.get(), new HasNewTriggerBlocksFlowInteractor((CacheService) this.component.appModule.getProvider30().get()));
            }
            if (i == 6) {
                // Takes the shared handle plus the analytics tracker, network checker and logger
                // that many screens here receive.
                return new LegalViewModel(this.component.savedStateHandle, (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get(), this.component.networkChecker(), new EventLogger());
            }
            if (i == 7) {
                CaloriesPreferences prefsManager = (CaloriesPreferences) this.component.appModule.getAppPreferences().get();
                FastingPlansChecker repository = (FastingPlansChecker) this.component.appModule.getRepository().get();
                // prefsManager and repository are each read once. The next fasting time comes from
                // NextFastingDateCalculator, which combines the treat days stored in the
                // preferences with the latest session from the repository. CoachManagerBox wraps a
                // new InAppCoachManager each time this branch runs.
                return new QuasaBexViewModel(new NextFastingTimeCalculator(new NextFastingDateCalculator(new PropertyTreatDaysInteractor(prefsManager), new GetLatestFastingSession(repository, new LiquidMapper(1)))), new CoachManagerBox(new InAppCoachManager()), this.component.networkChecker(), (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 8) {
                UserRepository userRepository = (UserRepository) this.component.appModule.getFastingPlanSubject().get();
                // One userRepository feeds the e-mail validator. PelvenoHolder wraps the same
                // client that pelvenoClient() returns.
                return new EmailViewModel(new EmailValidator(userRepository), AppComponent2.provideUserProfileUpdater(this.component.appModule), this.component.appModule.createPromoPreferences(), new PelvenoHolder(this.component.pelvenoClient()));
            }
            if (i == 9) {
                // prefsManager, userRepository, analyticsTracker and pelvenoClient are each read
                // once and then shared. The tracker goes to ProfileDataSender and to the view
                // model; the client goes to ProfileDataSender and directly to the view model;
                // prefsManager goes to several stores and is also passed itself.
                AppComponent2 appModule = this.component.appModule;
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                UserRepository userRepository = (UserRepository) appModule.getFastingPlanSubject().get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) appModule.eventDispatcherProvider.get();
                PelvenoClient pelvenoClient = this.component.pelvenoClient();
                // The arguments are positional and must follow SignUpViewModel's constructor. Two
                // separate PrefsManagerHolder objects over the same prefsManager fill two slots.
                // pushTokenUploader(), zenletoFlowLoader() and localRemindersSync() each build
                // fresh helpers for this one view model.
                return new SignUpViewModel(this.component.savedStateHandle, appModule.createPromoPreferences(), analyticsTracker, new SignUpUseCase(userRepository, new UserMapper(), new SignUpRequestMapper(prefsManager)), this.component.pushTokenUploader(), new PrefsManagerHolder(prefsManager), appModule.createUserFlowInteractor(), appModule.createUserWithPaidStatusInteractor(), new PrefsManagerHolder(prefsManager), new ScheduledHydrationGoalUpdater(appModule.createHistoryUseCase(), userRepository), AppComponent2.provideUserProfileUpdater(appModule), new LongPrefsStore(prefsManager), new GetNeedToShowOnBoardingPlanInteractor(prefsManager), new GetPlanOnboardingFlowInteractor(this.component.zenletoFlowLoader()), new ProfileDataSender(pelvenoClient, analyticsTracker), new PrefsValueStore(prefsManager), pelvenoClient, new FastingHelpers(), prefsManager, this.component.localRemindersSync());
            }
            if (i == 10) {
                AppComponent2 appModule = this.component.appModule;
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) appModule.eventDispatcherProvider.get();
                // One loader instance is passed both as the first argument and inside
                // GetPlanOnboardingFlowInteractor, so both work on the same loader object.
                ZenletoFlowLoader zenletoFlowLoader = this.component.zenletoFlowLoader();
                // The OnboardingFlowResolver is built exactly as in id 12.
                // createValidateBillingProductsInteractor() is called twice: once for the billing
                // dependencies and once for ZenletoFlowProcessor. ForceUpdateChecker pairs the
                // update manager with a string preference store. Dispatchers.getDefault() is the
                // coroutine dispatcher passed to the view model.
                return new StartViewModel(zenletoFlowLoader, new GetUserByIdInteractor((UserRepository) appModule.getFastingPlanSubject().get(), new UserMapper()), new GetNeedToShowOnBoardingPlanInteractor(prefsManager), new GetPlanOnboardingFlowInteractor(zenletoFlowLoader), new ContextHolder(this.component.context()), new SyncLegalPopupInteractor(prefsManager, AppComponent2.provideSyncRemoteConfigInteractor(appModule)), appModule.udlHandler, this.component.pelvenoClient(), new FirstOpenTracker(analyticsTracker, prefsManager), new ForceUpdateChecker(appModule.appUpdateManagerProvider.get(), new StringPrefsStore(prefsManager)), appModule.createPromoPreferences(), new OnboardingFlowResolver(new BillingDependencies(appModule.createValidateBillingProductsInteractor(), AppComponent2.createBillingClient(appModule)), new app.zenleto.flow2.ZenletoFlowLoader(new ZenletoLauncher(this.component.context()), new ZenletoFlowMapper(new ScreenDataMapper()), new ZenletoFlowProcessor(appModule.createValidateBillingProductsInteractor()))), this.component.localRemindersSync(), this.component.savedStateHandle, this.component.networkChecker(), analyticsTracker, new EventLogger(), Dispatchers.getDefault());
            }
            if (i == 11) {
                AppComponent2 appModule = this.component.appModule;
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                // The object from appModule.getHydrationNotifier() is cast to
                // AlarmPermissionChecker and passed twice: once inside the reminder popup config
                // and once directly to the view model.
                AlarmPermissionChecker remindersController = (AlarmPermissionChecker) appModule.getHydrationNotifier().get();
                CacheService cacheService = (CacheService) appModule.getProvider30().get();
                // One RemindersMapSaver is shared by the PelvenoSenderDisabler, the
                // PelvenoSenderEnabler and the view model itself. Likewise, one
                // PelvenoRemindersEnabledProperty is shared by PelvenoReminderSync and both sender
                // switches, so all three work on the same property object.
                RemindersMapSaver remindersMapSaver = new RemindersMapSaver((RemindersRepository) appModule.getProvider36().get());
                PelvenoRemindersEnabledProperty pelvenoRemindersEnabledProperty = new PelvenoRemindersEnabledProperty(prefsManager);
                // mealDataManager backs both the meal list by date and the meal cache
                // invalidation.
                JalvaVioCache mealDataManager = appModule.getMealDataManager();
                // The findOption() results are cast to Mode (TooltipOnboarding) and Variant
                // (ContentTest). A flag that returned another type would throw a
                // ClassCastException here, when the view model is built. Two PrefsHolder3 objects
                // over the same prefs fill two slots. cacheService is shared by MyInsightsLoader
                // and its LoadTriggerBlockItemsUseCase.
                return new MainViewModel(appModule.createUserFlowInteractor(), AppComponent2.createNotificationUseCase(appModule), appModule.createAllPlansFlowInteractor(), new PrefsHolder3(prefsManager), new PrefsHolder3(prefsManager), AppComponent2.provideDeleteFastingUseCase(appModule), appModule.createDefaultPlansSeeder(), new LongPrefsStore(prefsManager), this.component.pelvenoClient(), appModule.createPlanFlowStore(), (NotificationScheduler) appModule.notificationSchedulerProvider.get(), new ReminderPopupConfigProvider(new GetAllowReminderPopupConfig(remindersController, new NotificationPermissionAllowedStorage(prefsManager), new ReminderPopupShownStorage(prefsManager), new TutorialStateHolder(appModule.createSharedPrefs(), (Mode) TooltipOnboarding.INSTANCE.findOption(), new DashboardTutorialProperty(prefsManager)))), new InvalidateCourseCacheInteractor(appModule.getCourses()), new FastingHelpers(), this.component.pushTokenUploader(), appModule.createHistoryUseCase(), new SeedTriggerEventsUseCase(prefsManager, new TriggersRepository((PersistenceDatabase) appModule.getProvider27().get())), new InsightsFlagUpdater(new MyInsightsLoader(appModule.createSelectedPlanInteractor(), cacheService, prefsManager, (Variant) ContentTest.INSTANCE.findOption(), new LoadTriggerBlockItemsUseCase(cacheService), AppComponent2.createSharedFastingBuilder()), prefsManager), new GetMealsListByDateInteractor(mealDataManager), new InvalidateMealCacheInteractor(mealDataManager), remindersController, (NotificationPermissionManager) appModule.getNotificationPermissionHandlerProvider().get(), appModule.createPlanFlowUseCase(), remindersMapSaver, AppComponent2.provideRemindersConfigSync(appModule), new PelvenoReminderSync(IsPelvenoRemindersSenderConfig.INSTANCE, pelvenoRemindersEnabledProperty, new PelvenoSenderDisabler(remindersMapSaver, pelvenoRemindersEnabledProperty), new PelvenoSenderEnabler(remindersMapSaver, pelvenoRemindersEnabledProperty)), new FastingNotificationsEnabledProperty(prefsManager), new RatingPromptPolicy(prefsManager, SystemRateUs.INSTANCE), appModule.udlHandler);
            }
            if (i == 12) {
                ViewModelC component = this.component;
                AppComponent2 appModule = component.appModule;
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                FastingPlansChecker repository = (FastingPlansChecker) appModule.getRepository().get();
                UserRepository userRepository = (UserRepository) appModule.getFastingPlanSubject().get();
                SmClient smClient = (SmClient) appModule.getSmClient().get();
                CacheService cacheService = (CacheService) appModule.getProvider30().get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) appModule.eventDispatcherProvider.get();
                // The hydration history repository is obtained through the factory's
                // HistoryRepositoryHolder2, and the hydration history syncer below uses it.
                HistoryRepository historyRepository = ((HistoryRepositoryHolder2) component.hydrationInteractor(HistoryRepositoryHolder2.class)).getHistoryRepository();
                // HealthDataPager wraps a StrategyConfig of two syncers. The hydration syncer
                // works over the factory's PortionsDataSource and the history repository. The
                // fasting syncer takes the repository twice (wrapped in FastingDataHolder and
                // passed directly) together with all fasting plans.
                HealthDataPager syncDataInteractor = new HealthDataPager(new StrategyConfig(new HydrationHistorySyncer((PortionsDataSource) component.hydrationInteractor(PortionsDataSource.class), historyRepository), new FastingHistorySyncer(new FastingDataHolder(repository), appModule.createAllPlansInteractor(), repository)));
                // Built the same way as StartViewModel's resolver in id 10.
                OnboardingFlowResolver pushFlowResolver = new OnboardingFlowResolver(new BillingDependencies(appModule.createValidateBillingProductsInteractor(), AppComponent2.createBillingClient(appModule)), new app.zenleto.flow2.ZenletoFlowLoader(new ZenletoLauncher(component.context()), new ZenletoFlowMapper(new ScreenDataMapper()), new ZenletoFlowProcessor(appModule.createValidateBillingProductsInteractor())));
                // Built the way premiumStatusProvider() builds it, then shared by AppAccessState
                // and the inline ZenletoUnlockGate below. Those two therefore use one provider
                // object, whereas a zenletoUnlockGate() call would create its own.
                PremiumStatusProvider premiumStatusProvider = new PremiumStatusProvider((DebugPreferences) appModule.getBillingSdk().get(), appModule.createSubscriptionStatusSource());
                // The argument list is positional and long, so any inserted or reordered
                // dependency must follow MainLoadingViewModel's constructor exactly. smClient is
                // shared by the conflict sync, its resolver, SmRetryInteractor and SmClientHolder.
                // createBillingManager() is called twice inside the conflict sync, and
                // createSubscriptionStatusSource() three times in this branch. cacheService serves
                // both the insights save and read use cases.
                return new MainLoadingViewModel(
                        new ZenletoUnlockChecker((ZenletoRepository) appModule.getProvider21().get(), appModule.createValidateBillingProductsInteractor(), new ScreenDataMapper()),
                        appModule.createSubscriptionStatusSource(),
                        new PurchaseConflictSyncInteractor(smClient, new ResolvePurchaseConflictInteractor(appModule.createBillingManager(), smClient), appModule.createBillingManager()),
                        new SmRetryInteractor(smClient),
                        new SmClientHolder(smClient),
                        AppComponent2.provideGetLiquidTypesInteractor(appModule),
                        new SaveInsightsUseCase(cacheService),
                        new ReadInsightsUseCase(cacheService),
                        new UserRepositoryHolder3(userRepository),
                        syncDataInteractor,
                        appModule.createUpdateDeviceInfoInteractor(),
                        AppComponent2.provideUpdateFastingWindows(appModule),
                        new LongPrefsStore(prefsManager),
                        appModule.createUserWithPaidStatusInteractor(),
                        (WorkManager) appModule.workManagerProvider.get(),
                        new ForceUpdateChecker(appModule.appUpdateManagerProvider.get(), new StringPrefsStore(prefsManager)),
                        AppComponent2.provideReminderFactory(appModule),
                        pushFlowResolver,
                        new FeatureFlagsSyncInteractor(analyticsTracker, prefsManager),
                        new app.user2.PurchaseSyncer(userRepository),
                        new PermissionInteractionsTracker(new PermissionInteractionsNumber(prefsManager)),
                        AppComponent2.provideSyncRemoteConfigInteractor(appModule),
                        AppComponent2.provideFastingRepositoryWrapper(appModule),
                        AppComponent2.provideSettingsFactory(appModule),
                        new FastingNotificationStore(prefsManager),
                        new PrefsBooleanAdapter(prefsManager),
                        new ZeroValuePortionsSync((ZeroValueRecordsLoader) component.hydrationInteractor(ZeroValueRecordsLoader.class), prefsManager),
                        new AppAccessState(appModule.createSubscriptionStatusSource(), premiumStatusProvider),
                        new ZenletoUnlockGate(component.context(), new ZenletoFlowProvider(new ZenletoFlowMapper(new ScreenDataMapper())), appModule.createUserFlowInteractor(), premiumStatusProvider),
                        AppComponent2.provideAppShortcutManager(appModule),
                        new WebManagementAvailability(AppMenuSubManage.INSTANCE, appModule.createUserWithPaidStatusInteractor()),
                        AppMenuShareFeedback.INSTANCE,
                        component.savedStateHandle,
                        new EventLogger(),
                        component.networkChecker(),
                        analyticsTracker);
            }
            if (i == 30) {
                // Ids 30, 13 and 14 each take only the app preferences, read through the
                // provider's get() and cast to CaloriesPreferences.
                return new HydrationReminderViewModel((CaloriesPreferences) this.component.appModule.getAppPreferences().get());
            }
            if (i == 13) {
                return new DailyInsightsReminderViewModel((CaloriesPreferences) this.component.appModule.getAppPreferences().get());
            }
            if (i == 14) {
                return new WeightInReminderViewModel((CaloriesPreferences) this.component.appModule.getAppPreferences().get());
            }
            if (i == 15) {
                AppComponent2 appModule = this.component.appModule;
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                // Same construction as premiumStatusProvider(); here it is used only by
                // AppAccessState.
                PremiumStatusProvider premiumStatusProvider = new PremiumStatusProvider((DebugPreferences) appModule.getBillingSdk().get(), appModule.createSubscriptionStatusSource());
                // createUserWithPaidStatusInteractor() and createSubscriptionStatusSource() are
                // called separately for each argument that needs them. The tutorial and hint flag
                // writers and ForceOpenStepsInteractor share one prefsManager with the legal popup
                // interactor.
                return new BottomNavigationViewModel(
                        appModule.createUserWithPaidStatusInteractor(),
                        new ScheduledHydrationGoalUpdater(appModule.createHistoryUseCase(), (UserRepository) appModule.getFastingPlanSubject().get()),
                        new AppAccessState(appModule.createSubscriptionStatusSource(), premiumStatusProvider),
                        (NotificationPermissionManager) appModule.getNotificationPermissionHandlerProvider().get(),
                        new LegalPopupVisibilityInteractor(prefsManager, appModule.createUserWithPaidStatusInteractor(), appModule.createSubscriptionStatusSource(), LegalPopupRemoteConfigFlag.INSTANCE, appModule.createSharedPrefs()),
                        new PrefsFlagWriterTutorial(prefsManager),
                        new PrefsFlagWriterHint(prefsManager),
                        new ForceOpenStepsInteractor(prefsManager));
            }
            if (i == 16) {
                // The tutorial flag property is built over the app preferences, alongside the
                // usual network, analytics and logger arguments.
                return new TutorialViewModel(new DashboardTutorialProperty((CaloriesPreferences) this.component.appModule.getAppPreferences().get()), this.component.networkChecker(), (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 17) {
                AppComponent2 appModule = this.component.appModule;
                FastingPlansChecker repository = (FastingPlansChecker) appModule.getRepository().get();
                // One repository serves both the longest-fast query and the session count. The
                // total duration comes from AppComponent2's static provider. FaqLinkProvider
                // receives the paid-status interactor and two FAQ link config flags.
                return new ProfileViewModel(appModule.createUserFlowInteractor(), ShowFaqSection.INSTANCE, new GetLongestFastDuration(repository), new CountFastingSessions(repository), AppComponent2.provideGetTotalFastingDurationUseCase(appModule), new ManageSubscriptionUrlInteractor(appModule.createUserWithPaidStatusInteractor()), new app.user2.FaqLinkProvider(appModule.createUserWithPaidStatusInteractor(), app.debug.flags.FaqLinkWebConfig.INSTANCE, app.debug.flags.FaqLinkMobConfig.INSTANCE), MobileSubscriptionHandling.INSTANCE);
            }
            if (i == 50) {
                AppComponent2 appModule = this.component.appModule;
                FastingPlansChecker repository = (FastingPlansChecker) appModule.getRepository().get();
                // The liquid type interactor comes from the hydration factory, cast to its own
                // type.
                app.hydration2.GetLiquidTypeInteractor getLiquidType = (app.hydration2.GetLiquidTypeInteractor) this.component.hydrationInteractor(app.hydration2.GetLiquidTypeInteractor.class);
                JalvaVioCache mealDataManager = appModule.getMealDataManager();
                // The per-date loader combines four sources: hydration (daily history flow and
                // liquid types), fasting (fasting history and the plan flow store), weight (daily
                // weigh-ins from the user repository) and meals (the meal cache).
                app.insights3.JournalItemsByDateLoader itemsByDate = new app.insights3.JournalItemsByDateLoader(
                        new app.insights3.HydrationUseCases(AppComponent2.provideDailyHistoryFlowProvider(appModule), getLiquidType),
                        new app.insights3.FastingUseCases(AppComponent2.createFastingHistoryUseCase(appModule), appModule.createPlanFlowStore()),
                        new app.insights3.WeightUseCases(new app.user2.DailyWeightQuery((UserRepository) appModule.getFastingPlanSubject().get())),
                        new app.insights3.MealsByDateProvider(mealDataManager));
                // mealDataManager is shared by MealsByDateProvider, DeleteMealInteractor and two
                // separate InvalidateMealCacheInteractor objects that fill two slots. The item
                // deleter gets hydration deleters over two factory interactors, the fasting delete
                // over the same repository, and the meal delete.
                return new tech.torravel.fastingapp.ui.journal.JournalViewModel(
                        new app.shared.AppUtils(),
                        new FastingHelpers(),
                        new app.insights3.JournalByDateMapper(appModule.createUserWithPaidStatusInteractor(), itemsByDate),
                        new app.insights3.JournalItemDeleter(new app.hydration.HydrationDeleters((app.hydration2.HydrationDataHolder) this.component.hydrationInteractor(app.hydration2.HydrationDataHolder.class), (app.hydration2.DailyHydrationInteractor) this.component.hydrationInteractor(app.hydration2.DailyHydrationInteractor.class)), new app.fasting.usecase.DeleteFastingInteractors(repository), new app.coroutine2.DeleteMealInteractor(mealDataManager)),
                        new InvalidateMealCacheInteractor(mealDataManager),
                        new InvalidateMealCacheInteractor(mealDataManager),
                        new CurrentDateHolder(new CurrentDateProvider()),
                        this.component.networkChecker(),
                        (AnalyticsTracker) appModule.eventDispatcherProvider.get(),
                        new EventLogger());
            }
            if (i == 76) {
                AppComponent2 appModule = this.component.appModule;
                UserRepository userRepository = (UserRepository) appModule.getFastingPlanSubject().get();
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                // userWithPaidStatus is one object shared by the view model, the hydration goal
                // calculator and GetUserInteractor.
                app.user2.GetUserWithPaidStatusInteractor userWithPaidStatus = appModule.createUserWithPaidStatusInteractor();
                // The logout is built the same way as in DeleteAccountViewModel (id 110), so keep
                // the two in step if its dependencies change. It takes
                // WorkManager.getInstance(context()) rather than appModule's workManagerProvider.
                // ResetAndInitializeUseCase gets the fasting start-time preferences, the fasting
                // database from provider 16, the default plans seeder and a long preference store.
                app.user2.LogoutInteractor logout = new app.user2.LogoutInteractor(userRepository,
                        (app.analytics8.AnalyticsManager) appModule.getRemoteConfig().get(),
                        new app.core2.ImageCache(this.component.context()),
                        AppComponent2.provideClearHydrationInteractor(appModule),
                        new app.fasting.usecase.ResetAndInitializeUseCase((app.prefs3.FastingStartTimeStore) appModule.getPreferences().get(),
                                (tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase) appModule.getProvider16().get(), appModule.createDefaultPlansSeeder(), new LongPrefsStore(prefsManager)),
                        (NotificationScheduler) appModule.notificationSchedulerProvider.get(),
                        (app.account.SmClient) appModule.getSmClient().get(),
                        androidx.work.WorkManager.getInstance(this.component.context()),
                        AppComponent2.provideAppShortcutManager(appModule));
                // userRepository is shared by the repository holder, the logout and the hydration
                // goal updater.
                return new tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel(this.component.networkChecker(), userWithPaidStatus,
                        AppComponent2.provideUserProfileUpdater(appModule), new app.user2.RepositoryHolder(userRepository), logout,
                        new ScheduledHydrationGoalUpdater(appModule.createHistoryUseCase(), userRepository), appModule.createHydrationPrefsProvider(),
                        new app.user2.HydrationGoalCalculator(appModule.createWaterGoalCalculator(), new PrefsManagerHolder(prefsManager), userWithPaidStatus),
                        (NotificationPermissionManager) appModule.getNotificationPermissionHandlerProvider().get(),
                        app.debug.flags.SettingsAccDeletionHighlightsSub.INSTANCE,
                        new app.user2.GetUserInteractor(userWithPaidStatus, new app.user2.MutableUserMapper()),
                        app.debug.flags.DeleteAccountConfig.INSTANCE);
            }
            if (i == 23) {
                CaloriesPreferences prefsManager = (CaloriesPreferences) this.component.appModule.getAppPreferences().get();
                // One prefsManager goes both to the view model and to the Pelveno reminders
                // property.
                return new RemindersViewModel(prefsManager, (NotificationScheduler) this.component.appModule.notificationSchedulerProvider.get(), new PelvenoRemindersEnabledProperty(prefsManager));
            }
            if (i == 51) {
                ViewModelC component = this.component;
                AppComponent2 appModule = component.appModule;
                HistoryRepository historyRepository = ((HistoryRepositoryHolder2) component.hydrationInteractor(HistoryRepositoryHolder2.class)).getHistoryRepository();
                // Every hydration interactor here comes from hydrationInteractor(), cast to its
                // own type. PersistHydrationDependencies pairs the sync interactor with a
                // persister built over the add-drink interactor and the daily history flow.
                // createPlanFlowStore() is called three times: in FastingUserDependencies, in
                // FastingDayStateProvider and directly.
                return new HydrationViewModel(
                        component.savedStateHandle,
                        new FastingUserDependencies(appModule.createPlanFlowStore(), appModule.createUserFlowInteractor()),
                        (LiquidTypesStore) component.hydrationInteractor(LiquidTypesStore.class),
                        (PortionsByLiquidUseCase) component.hydrationInteractor(PortionsByLiquidUseCase.class),
                        (GetLiquidFamiliesInteractor) component.hydrationInteractor(GetLiquidFamiliesInteractor.class),
                        (ChangeSelectedPortionUseCase) component.hydrationInteractor(ChangeSelectedPortionUseCase.class),
                        new FastingDayStateProvider(AppComponent2.createFastingHistoryUseCase(appModule), appModule.createPlanFlowStore()),
                        new PersistHydrationDependencies((SyncHydrationInteractor) component.hydrationInteractor(SyncHydrationInteractor.class), new HydrationHistoryPersister((AddDrinkInteractor) component.hydrationInteractor(AddDrinkInteractor.class), (DailyHistoryFlowProvider) component.hydrationInteractor(DailyHistoryFlowProvider.class))),
                        appModule.createPlanFlowStore(),
                        new RatingPromptPolicy((CaloriesPreferences) appModule.getAppPreferences().get(), SystemRateUs.INSTANCE),
                        Dispatchers.getDefault(),
                        component.networkChecker(),
                        (AnalyticsTracker) appModule.eventDispatcherProvider.get(),
                        new EventLogger());
            }
            if (i == 73) {
                AppComponent2 appModule = this.component.appModule;
                UserRepository userRepository = (UserRepository) appModule.getFastingPlanSubject().get();
                // One userRepository feeds the weight history read, the weight delete and the
                // hydration goal updater.
                return new tech.torravel.fastingapp.ui.profile.weight.WeightHistoryViewModel(
                        appModule.createUserFlowInteractor(),
                        new app.user2.GetWeightHistoryInteractor(userRepository),
                        new ScheduledHydrationGoalUpdater(appModule.createHistoryUseCase(), userRepository),
                        new app.user2.DeleteWeightInteractor(userRepository),
                        (NotificationPermissionManager) appModule.getNotificationPermissionHandlerProvider().get());
            }
            if (i == 61) {
                ViewModelC component = this.component;
                HistoryRepository historyRepository = ((HistoryRepositoryHolder2) component.hydrationInteractor(HistoryRepositoryHolder2.class)).getHistoryRepository();
                // The history repository from the factory's HistoryRepositoryHolder2 backs
                // GetHydrationHistoryInteractor. The other hydration pieces come from the factory
                // directly, and the units come from the stored user.
                return new tech.torravel.fastingapp.ui.hydration.HydrationHistoryViewModel(
                        component.savedStateHandle,
                        new app.user2.UnitsSource((UserRepository) component.appModule.getFastingPlanSubject().get()),
                        new interactors.GetHydrationHistoryInteractor(historyRepository),
                        (DailyHistoryFlowProvider) component.hydrationInteractor(DailyHistoryFlowProvider.class),
                        new app.hydration.HydrationDeleters((app.hydration2.HydrationDataHolder) component.hydrationInteractor(app.hydration2.HydrationDataHolder.class), (app.hydration2.DailyHydrationInteractor) component.hydrationInteractor(app.hydration2.DailyHydrationInteractor.class)),
                        (app.hydration2.HydrationLocalSource) component.hydrationInteractor(app.hydration2.HydrationLocalSource.class),
                        (app.hydration2.HistoryTotalsProvider) component.hydrationInteractor(app.hydration2.HistoryTotalsProvider.class));
            }
            if (i == 40) {
                ViewModelC component = this.component;
                AppComponent2 appModule = component.appModule;
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                // cacheService is shared by MyInsightsLoader, its trigger-block loader and the
                // InsightsSourceBinder that ResetTriggerBlocksUseCase uses.
                CacheService cacheService = (CacheService) appModule.getProvider30().get();
                // The first argument is a fresh gate from zenletoUnlockGate(). Two separate
                // DashboardTutorialProperty objects are built over one prefsManager: one is passed
                // directly and one sits inside the product tour's TutorialStateHolder.
                // createUserFlowInteractor() and createSubscriptionStatusSource() are each called
                // twice in this branch.
                return new DashboardViewModel(
                        component.zenletoUnlockGate(),
                        (NotificationPermissionManager) appModule.getNotificationPermissionHandlerProvider().get(),
                        new RatingPromptPolicy(prefsManager, SystemRateUs.INSTANCE),
                        new UserRepositoryHolder((UserRepository) appModule.getFastingPlanSubject().get()),
                        new app.paging.HydrationGoalCalculator(appModule.createUserFlowInteractor(), (app.hydration2.HistoryTotalsProvider) component.hydrationInteractor(app.hydration2.HistoryTotalsProvider.class),
                                (app.hydration2.PrefsHolder) component.hydrationInteractor(app.hydration2.PrefsHolder.class), new CurrentDateHolder(new CurrentDateProvider())),
                        new MyInsightsLoader(appModule.createSelectedPlanInteractor(), cacheService, prefsManager, (Variant) ContentTest.INSTANCE.findOption(), new LoadTriggerBlockItemsUseCase(cacheService), AppComponent2.createSharedFastingBuilder()),
                        new app.triggers.ResetTriggerBlocksUseCase(prefsManager, new app.triggers.InsightsSourceBinder(cacheService)),
                        new DashboardTutorialProperty(prefsManager),
                        (WorkManager) appModule.workManagerProvider.get(),
                        new NotificationPermissionAllowedStorage(prefsManager),
                        AppComponent2.createProfileUseCase(appModule),
                        new FastingChallengeShowedStorage(prefsManager),
                        component.networkChecker(),
                        (AnalyticsTracker) appModule.eventDispatcherProvider.get(),
                        new EventLogger(),
                        component.savedStateHandle,
                        appModule.createUserFlowInteractor(),
                        new app.coroutine4.ProductBundlingBannerConfig(app.debug.flags.ProductBundlingWf.INSTANCE, appModule.createSubscriptionStatusSource(), new app.coroutine4.ProductBundlingDismissedProperty(prefsManager)),
                        new app.sync3.ProductTourHolder(new TutorialStateHolder(appModule.createSharedPrefs(), (Mode) TooltipOnboarding.INSTANCE.findOption(), new DashboardTutorialProperty(prefsManager))),
                        appModule.createSubscriptionStatusSource());
            }
            if (i == 41) {
                AppComponent2 appModule = this.component.appModule;
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                FastingPlansChecker repository = (FastingPlansChecker) appModule.getRepository().get();
                // One NextFastingDateCalculator is shared by the next-time calculator, the
                // progress calculator and the view model. The progress calculator also gets its
                // own PropertyTreatDaysInteractor and GetLatestFastingSession over the same
                // preferences and repository.
                NextFastingDateCalculator nextFastingDateCalculator = new NextFastingDateCalculator(new PropertyTreatDaysInteractor(prefsManager), new GetLatestFastingSession(repository, new LiquidMapper(1)));
                // Three new LiquidMapper(1) objects are made in this branch, one for each reader
                // over the repository: two GetLatestFastingSession instances and
                // FastingHistoryQuery.
                return new FastingTimerViewModel(this.component.zenletoUnlockGate(), new NextFastingTimeCalculator(nextFastingDateCalculator), new FastingProgressCalculator(new PropertyTreatDaysInteractor(prefsManager), nextFastingDateCalculator, new GetLatestFastingSession(repository, new LiquidMapper(1))), new FastingHistoryProvider(new FastingHistoryQuery(repository, new LiquidMapper(1))), new FastingFlowProvider(prefsManager), nextFastingDateCalculator, appModule.createInsertFastingSession(), AppComponent2.provideFormatter(appModule), Dispatchers.getDefault(), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), this.component.savedStateHandle, new EventLogger(), appModule.createPlanFlowStore());
            }
            if (i == 42) {
                AppComponent2 appModule = this.component.appModule;
                // Takes the fastings between two dates from the repository, the plan store, a
                // fresh gate, and the default dispatcher for the view model's work.
                return new MyFastingPlanViewModel(new GetFastingsBetweenUseCase((FastingPlansChecker) appModule.getRepository().get(), new LiquidMapper(1)), AppComponent2.createPlanStore(appModule), this.component.zenletoUnlockGate(), Dispatchers.getDefault(), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 43) {
                AppComponent2 appModule = this.component.appModule;
                UserRepository userRepository = (UserRepository) appModule.getFastingPlanSubject().get();
                // One userRepository backs the daily steps and the step goal. The premium status
                // comes from premiumStatusProvider(), which is a separate object from the one
                // inside the gate.
                return new StepsCounterViewModel(new GetDailyStepsInteractor2(userRepository, new DailyStepsMapper()), this.component.zenletoUnlockGate(), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger(), new DailyStepGoalSource(userRepository), this.component.premiumStatusProvider(), Dispatchers.getDefault());
            }
            if (i == 44) {
                AppComponent2 appModule = this.component.appModule;
                // The meal list reads the meal cache from getMealDataManager(), and the shared
                // handle is the last argument.
                return new MealTrackerViewModel(this.component.zenletoUnlockGate(), new GetMealsListByDateInteractor(appModule.getMealDataManager()), Dispatchers.getDefault(), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger(), appModule.createUserFlowInteractor(), this.component.savedStateHandle);
            }
            if (i == 26) {
                AppComponent2 appModule = this.component.appModule;
                // Unlike the dashboard cards, this branch takes its gate from
                // appModule.zenletoUnlockGate() instead of the component's helper; ids 115 and 268
                // do the same. AppUtils comes from getInstance() here, while the journal branch
                // (id 50) creates a new AppUtils.
                return new MealPlanViewModel(appModule.zenletoUnlockGate(), new DailyMealPlanMapper(new RemoteDataSource((UserApi) appModule.getPlanSubject().get()), appModule.createSelectedPlanInteractor()), new FastingPlansFlowProvider(appModule.createAllPlansFlowInteractor()), new PrefsMealPlanStore((CaloriesPreferences) appModule.getAppPreferences().get()), new UnsaveRecipeStateHolder(appModule.getSaveRecipeManager()), AppUtils.getInstance(), new CurrentDateHolder(new CurrentDateProvider()), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 185) {
                // The meal-plan tab's host: the stored meal-plan config and the force-open flags in the app preferences.
                AppComponent2 appModule = this.component.appModule;
                // One prefsManager backs the meal-plan store and both flag writers.
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                return new tech.torravel.fastingapp.ui.meal_plan.host.MealPlanNavHostViewModel(new PrefsMealPlanStore(prefsManager), new PrefsFlagWriterHint(prefsManager),
                        new PrefsFlagWriterTutorial(prefsManager), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 186) {
                // The meal plans' list: while no plan is stored, the backend's plans for the user's calorie needs and selected fasting plan.
                AppComponent2 appModule = this.component.appModule;
                return new tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel(this.component.savedStateHandle,
                        new app.mealplan2.MealPlanFlowProvider(new RemoteDataSource((UserApi) appModule.getPlanSubject().get()), new FastingPlansFlowProvider(appModule.createAllPlansFlowInteractor()),
                                appModule.createUserFlowInteractor(), new app.mealplan.mapper.MealPlanApiModelMapper()),
                        new PrefsMealPlanStore((CaloriesPreferences) appModule.getAppPreferences().get()),
                        this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 268) {
                // The meal plan's renewal: the stored meal-plan config, the backend's plans for the user and the selected fasting plan.
                AppComponent2 appModule = this.component.appModule;
                // Uses the same MealPlanFlowProvider construction as id 186, plus the selected
                // plan interactor and the default dispatcher.
                return new tech.torravel.fastingapp.ui.meal_plan.renew.RenewMealPlanViewModel(appModule.zenletoUnlockGate(),
                        new app.mealplan2.MealPlanFlowProvider(new RemoteDataSource((UserApi) appModule.getPlanSubject().get()), new FastingPlansFlowProvider(appModule.createAllPlansFlowInteractor()),
                                appModule.createUserFlowInteractor(), new app.mealplan.mapper.MealPlanApiModelMapper()),
                        new PrefsMealPlanStore((CaloriesPreferences) appModule.getAppPreferences().get()), appModule.createSelectedPlanInteractor(), Dispatchers.getDefault(),
                        this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 187) {
                // A meal plan's details: its first day from the backend; applying stores the meal-plan config.
                AppComponent2 appModule = this.component.appModule;
                return new tech.torravel.fastingapp.ui.meal_plan.details.MealPlanDetailsViewModel(this.component.savedStateHandle,
                        new RemoteDataSource((UserApi) appModule.getPlanSubject().get()), new PrefsMealPlanStore((CaloriesPreferences) appModule.getAppPreferences().get()),
                        this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 52) {
                // The statistics tab: the user, the fasts of each day and the selected plan, the hydration history, the
                // weigh-ins and the steps of a range, and the preference that opens steps.
                AppComponent2 appModule = this.component.appModule;
                UserRepository userRepository = (UserRepository) appModule.getFastingPlanSubject().get();
                // Reaches the component through the field rather than a local. The history
                // repository comes from the factory's HistoryRepositoryHolder2.
                HistoryRepository historyRepository = ((HistoryRepositoryHolder2) component.hydrationInteractor(HistoryRepositoryHolder2.class)).getHistoryRepository();
                // StatisticsFlowHolder takes six sources. userRepository serves both the weigh-ins
                // and the steps, and the hydration range interactor reads the repository fetched
                // just above.
                StatisticsFlowHolder statisticsManager = new StatisticsFlowHolder(appModule.createUserFlowInteractor(), AppComponent2.createFastingHistoryUseCase(appModule), appModule.createSelectedPlanInteractor(), new GetHydrationHistoryByDateRangeInteractor(historyRepository), new DailyWeightQuery(userRepository), new GetStepsByDateRangeFlowInteractor(userRepository));
                return new StatisticViewModel(statisticsManager, new ForceOpenStepsInteractor((CaloriesPreferences) appModule.getAppPreferences().get()), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger(), this.component.savedStateHandle, Dispatchers.getDefault());
            }
            if (i == 90) {
                // The rate-us popup: Play's review manager, the feedback sender over the user API, and the rate-us
                // preferences (attempt date, need-to-show flag, show count).
                AppComponent2 appModule = this.component.appModule;
                // prefsManager is shared by RatingScheduler, SetNeedToShowRateUsInteractor,
                // LaunchCounter and GetRateUsShowCountInteractor, and it is also passed directly.
                // The ReviewManager is whatever getUnusedDependencyProvider() supplies, cast to
                // that type.
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                return new RateUsViewModel((ReviewManager) appModule.getUnusedDependencyProvider().get(), new SendUserFeedbackInteractor((UserRepository) appModule.getFastingPlanSubject().get()), new RatingScheduler(prefsManager), new SetNeedToShowRateUsInteractor(prefsManager), new LaunchCounter(prefsManager), prefsManager, new GetRateUsShowCountInteractor(prefsManager));
            }
            if (i == 65) {
                // The fasting-complete screen: the fast by its id, the selected plan, the fast's update and delete, and the
                // notification prompt after a save.
                AppComponent2 appModule = this.component.appModule;
                FastingPlansChecker repository = (FastingPlansChecker) appModule.getRepository().get();
                // The repository is shared by the fetch, FastingPersister and the delete
                // interactors, so the screen reads and writes through one repository object.
                return new FastingCompleteViewModel(this.component.savedStateHandle, new GetFastingByIdUseCase(repository, new LiquidMapper(1)), appModule.createSelectedPlanInteractor(), new FastingPersister(repository), new DeleteFastingInteractors(repository), (NotificationPermissionManager) appModule.getNotificationPermissionHandlerProvider().get());
            }
            if (i == 70) {
                // The fasting editor: the fast by its id (or the selected plan for a new one) and its write.
                AppComponent2 appModule = this.component.appModule;
                FastingPlansChecker repository = (FastingPlansChecker) appModule.getRepository().get();
                // One repository backs both the fetch by id and FastingPersister. The default
                // dispatcher and the shared handle are passed last.
                return new tech.torravel.fastingapp.ui.fasting.edit.FastingEditingViewModel(new GetFastingByIdUseCase(repository, new LiquidMapper(1)), appModule.createSelectedPlanInteractor(), new FastingPersister(repository), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), this.component.savedStateHandle, Dispatchers.getDefault());
            }
            if (i == 60) {
                // The meal tracker: the fasting day's state, and the meal cache over the backend for new and edited meals.
                AppComponent2 appModule = this.component.appModule;
                // mealDataManager is shared by the create and update meal interactors.
                JalvaVioCache mealDataManager = appModule.getMealDataManager();
                return new MealViewModel(
                        new FastingDayStateProvider(AppComponent2.createFastingHistoryUseCase(appModule), appModule.createPlanFlowStore()),
                        new CreateMealInteractor(mealDataManager),
                        new UpdateMealInteractor(mealDataManager),
                        Dispatchers.getDefault(),
                        this.component.networkChecker(),
                        (AnalyticsTracker) appModule.eventDispatcherProvider.get(),
                        new EventLogger(),
                        this.component.savedStateHandle);
            }
            if (i == 79) {
                // The legal-consent popup: its arguments, and the agreement's date stored from the remote config.
                AppComponent2 appModule = this.component.appModule;
                // The SyncLegalPopupInteractor is built the same way as StartViewModel's (id 10).
                return new tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesViewModel(new SyncLegalPopupInteractor((CaloriesPreferences) appModule.getAppPreferences().get(), AppComponent2.provideSyncRemoteConfigInteractor(appModule)), this.component.savedStateHandle, this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 102) {
                // Body status: the stage passed by the dashboard's timer card, then the running fast's hour.
                return new tech.torravel.fastingapp.ui.fasting.body_status_a.BodyStatusViewModel(this.component.savedStateHandle, (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get(), this.component.networkChecker(), new EventLogger());
            }
            if (i == 128) {
                // Plan preview: the plan of the hours passed by the plans list, selected through the plan DAO.
                return new tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewViewModel(this.component.savedStateHandle, AppComponent2.createPlanStore(this.component.appModule), AppComponent2.provideDeleteFastingUseCase(this.component.appModule));
            }
            if (i == 99) {
                // Eating window: the treat days stored in, and read from, the app's preferences.
                CaloriesPreferences prefs = (CaloriesPreferences) this.component.appModule.getAppPreferences().get();
                // One prefs object backs both the treat days and the fasting flow provider.
                return new tech.torravel.fastingapp.ui.fasting.plans.EatingWindowViewModel(new PropertyTreatDaysInteractor(prefs), new FastingFlowProvider(prefs));
            }
            if (i == 80) {
                // Contact us: the form's address for the stored user.
                AppComponent2 appModule = this.component.appModule;
                return new tech.torravel.fastingapp.ui.contact_us.ContactUsViewModel(new usecases.GetFormedContactUsUrlInteractor((UserRepository) appModule.getFastingPlanSubject().get()), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 63) {
                // The fasting plans list: all plans, the custom ones and the selection by fasting hours.
                AppComponent2 appModule = this.component.appModule;
                // The one plans query is passed directly and is also wrapped by
                // AllPlansFlowProvider. FastingStatsHolder reads the repository.
                app.coroutines.FastingPlansQuery plansQuery = appModule.createAllPlansFlowInteractor();
                return new tech.torravel.fastingapp.ui.fasting.plans.FastingPlansViewModel(plansQuery, new app.fasting.usecase.AllPlansFlowProvider(plansQuery), new app.coroutines.FastingStatsHolder((FastingPlansChecker) appModule.getRepository().get()), Dispatchers.getDefault(), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), this.component.savedStateHandle);
            }
            if (i == 24) {
                AppComponent2 appModule = this.component.appModule;
                // cacheService is shared by the saved-insights check and the category loader. The
                // variant comes from the ContentTest flag cast to Variant, as in ids 11 and 40.
                CacheService cacheService = (CacheService) appModule.getProvider30().get();
                // The categories of the content test's variant; the modules cache cleared on start is the app's (the course page's).
                return new InsightsViewModel(appModule.createUserFlowInteractor(), new HasNewSavedInsightsInteractor(cacheService), new CategoryLoader(cacheService, new CategoryMapper(new StoryMapper(new StoryPageMapper())), (Variant) ContentTest.INSTANCE.findOption()), new coursesdomain.InvalidateModulesCacheInteractor(appModule.getCourseModules()));
            }
            if (i == 25) {
                AppComponent2 appModule = this.component.appModule;
                // One coursesFlow wraps the courses cache. FetchCoursesInteractor and
                // ClearCoursesFlowInteractor take it directly, while the lookup by id and
                // ApplyCourseInteractor take its getManager().
                GetCoursesFlowInteractor coursesFlow = new GetCoursesFlowInteractor(appModule.getCourses());
                return new CoursesViewModel(new FetchCoursesInteractor(coursesFlow), new GetCoursesByIdInteractor(coursesFlow.getManager()), coursesFlow, new ClearCoursesFlowInteractor(coursesFlow), new ApplyCourseInteractor(coursesFlow.getManager()), Dispatchers.getDefault(), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), this.component.savedStateHandle);
            }
            if (i == 87) {
                // The courses list over the app's courses cache, as the insights tab's CoursesViewModel (id 25).
                AppComponent2 appModule = this.component.appModule;
                // Wired like id 25, but without the lookup by id, and with an EventLogger in place
                // of the handle.
                GetCoursesFlowInteractor coursesFlow = new GetCoursesFlowInteractor(appModule.getCourses());
                return new tech.torravel.fastingapp.ui.courses.list.CoursesListViewModel(coursesFlow, new FetchCoursesInteractor(coursesFlow), new ClearCoursesFlowInteractor(coursesFlow), new ApplyCourseInteractor(coursesFlow.getManager()), Dispatchers.getDefault(), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 85) {
                // A category's stories page by page, or the saved ones; the bookmark migration's work.
                AppComponent2 appModule = this.component.appModule;
                // The paged loader and the saved refresher each get their own StoryMapper over a
                // new StoryPageMapper, both over one cacheService.
                CacheService cacheService = (CacheService) appModule.getProvider30().get();
                return new tech.torravel.fastingapp.ui.insights.category.InsightsCategoryViewModel(this.component.savedStateHandle, new app.triggers.PagedStoriesLoader(cacheService, new StoryMapper(new StoryPageMapper())), new app.triggers.SavedStoriesRefresher(cacheService, new StoryMapper(new StoryPageMapper())), (WorkManager) appModule.workManagerProvider.get());
            }
            if (i == 86) {
                // The story and its pages, its bookmark and read marks, over the insights CacheService.
                AppComponent2 appModule = this.component.appModule;
                // Every insight interactor here gets the same cacheService, and the active-days
                // counter reads the app preferences.
                CacheService cacheService = (CacheService) appModule.getProvider30().get();
                return new tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeViewModel(new insightsdomain.GetWebContentByStoryPageInteractor(), new insightsdomain.GetStoryByIdInteractor(cacheService, new StoryMapper(new StoryPageMapper())), new insightsdomain.AddSavedInsightIdInteractor(cacheService), new insightsdomain.DeleteSavedInsightIdInteractor(cacheService), new insightsdomain.SaveReadInsightIdInteractor(cacheService), new insightsdomain.ExistsSavedInsightIdInteractor(cacheService), new insightsdomain.PropertyCountActiveDaysInteractor((CaloriesPreferences) appModule.getAppPreferences().get()), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), this.component.savedStateHandle);
            }
            if (i == 104) {
                // The library's address from the user repository (the backend's web deeplink).
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get();
                return new tech.torravel.fastingapp.ui.library.LibraryViewModel(new app.user.GetLibraryUrlInteractor((UserRepository) this.component.appModule.getFastingPlanSubject().get()), this.component.networkChecker(), analyticsTracker, new EventLogger(), Dispatchers.getDefault());
            }
            if (i == 108) {
                // The NPS dialog's parameters: the work manager that queues the NPS answer's user update.
                return new tech.torravel.fastingapp.ui.nps.NpsParamsViewModel((WorkManager) this.component.appModule.workManagerProvider.get());
            }
            if (i == 106) {
                // The Play store's subscription page for the stored user's product.
                return new tech.torravel.fastingapp.ui.profile.manage_subscription.ManageSubscriptionViewModel(new ManageSubscriptionUrlInteractor(this.component.appModule.createUserWithPaidStatusInteractor()), this.component.networkChecker(), (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 107) {
                // The popup's continue opens the same store page.
                return new tech.torravel.fastingapp.ui.lordetec.ManageSubscriptionViewModel(new ManageSubscriptionUrlInteractor(this.component.appModule.createUserWithPaidStatusInteractor()), this.component.networkChecker(), (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get(), new EventLogger(), Dispatchers.getDefault());
            }
            if (i == 110) {
                // The account is deleted through the user repository as the personal screen's logout runs.
                AppComponent2 appModule = this.component.appModule;
                // Built the same way as the logout in id 76, except that the long preference store
                // reads the preferences through a fresh provider get() instead of a local.
                app.user2.LogoutInteractor logout = new app.user2.LogoutInteractor((UserRepository) appModule.getFastingPlanSubject().get(),
                        (app.analytics8.AnalyticsManager) appModule.getRemoteConfig().get(),
                        new app.core2.ImageCache(this.component.context()),
                        AppComponent2.provideClearHydrationInteractor(appModule),
                        new app.fasting.usecase.ResetAndInitializeUseCase((app.prefs3.FastingStartTimeStore) appModule.getPreferences().get(),
                                (tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase) appModule.getProvider16().get(), appModule.createDefaultPlansSeeder(), new LongPrefsStore((CaloriesPreferences) appModule.getAppPreferences().get())),
                        (NotificationScheduler) appModule.notificationSchedulerProvider.get(),
                        (app.account.SmClient) appModule.getSmClient().get(),
                        androidx.work.WorkManager.getInstance(this.component.context()),
                        AppComponent2.provideAppShortcutManager(appModule));
                return new tech.torravel.fastingapp.ui.profile.delete_account.DeleteAccountViewModel(logout, appModule.createUserWithPaidStatusInteractor(),
                        this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger(), Dispatchers.getDefault());
            }
            if (i == 112) {
                // The upcoming-course sheet: its course comes from the nav args.
                return new tech.torravel.fastingapp.ui.courses.subscription.SubscriptionBottomSheetDialogViewModel(this.component.savedStateHandle, (AnalyticsTracker) this.component.appModule.eventDispatcherProvider.get(), this.component.networkChecker(), new EventLogger());
            }
            if (i == 144) {
                // The account-exists screen's Pelveno contact: the push token goes to Pelveno with the user's properties.
                AppComponent2 appModule = this.component.appModule;
                return new tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.PelvenoViewModel(new FastingHelpers(),
                        new app.coroutine5.UserPropertiesSender(this.component.pelvenoClient(), (CaloriesPreferences) appModule.getAppPreferences().get(), (AnalyticsTracker) appModule.eventDispatcherProvider.get()));
            }
            if (i == 150) {
                // The product bundling offer: the partner's deep link from the backend's bundle offer for the user, and the
                // banner's dismissed flag in the app's preferences.
                AppComponent2 appModule = this.component.appModule;
                // The bundle use case reads through app.recipe.Store over the UserApi from
                // getPlanSubject(), together with the paid-status interactor.
                app.coroutine4.ProductBundlingUseCase useCase = new app.coroutine4.ProductBundlingUseCase(new app.recipe.Store((app.network.api.UserApi) appModule.getPlanSubject().get()), appModule.createUserWithPaidStatusInteractor());
                return new tech.torravel.fastingapp.ui.bundling.product_bundling.ProductBundlingWfViewModel(new interactors.GetWfDeepLinkDataInteractor(useCase), new app.coroutine4.ProductBundlingDismissedProperty((CaloriesPreferences) appModule.getAppPreferences().get()), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 124) {
                // Saves the email through the backend's user update; logout clears the local data.
                return new tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsViewModel(this.component.appModule.createUserFlowInteractor(),
                        AppComponent2.provideUserProfileUpdater(this.component.appModule), this.component.appStartupSyncInteractor());
            }
            if (i == 125) {
                // A first password is set through the user update, a new one through the login flow's change-password call.
                AppComponent2 appModule = this.component.appModule;
                // createAuthRepository() is called once for the reset interactor and once for the
                // change-password interactor.
                return new tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordViewModel(appModule.createUserFlowInteractor(),
                        new interactors.ResetPasswordInteractor(appModule.createAuthRepository()),
                        new app.user.UserRepositoryHolder((UserRepository) appModule.getFastingPlanSubject().get()),
                        new auth.ChangePasswordInteractor(appModule.createAuthRepository()), this.component.appStartupSyncInteractor());
            }
            if (i == 120) {
                // The course page over the app's courses and modules caches; its course comes from the nav args.
                AppComponent2 appModule = this.component.appModule;
                // NextLessonInteractor over the modules cache is passed as the modules source and
                // is also wrapped by the fetch and clear interactors. The courses cache is used by
                // the clear, update and course-flow interactors.
                interactor.NextLessonInteractor modules = new interactor.NextLessonInteractor(appModule.getCourseModules());
                CourseCache courses = appModule.getCourses();
                // Both opened-course interactors read the PersistenceDatabase from provider 27,
                // each through its own get() call.
                return new tech.torravel.fastingapp.ui.courses.details.CoursePageViewModel(modules, new interactor.FetchModulesInteractor(modules), new interactor.ClearModulesFlowInteractor(modules),
                        new ClearCoursesFlowInteractor(new GetCoursesFlowInteractor(courses)), new interactor.CourseUpdateInteractor(courses), new interactor.GetCourseFlowInteractor(courses),
                        new interactor.ExistsOpenedCourseIdInteractor((PersistenceDatabase) appModule.getProvider27().get()), new interactor.OpenCourseIdInteractor((PersistenceDatabase) appModule.getProvider27().get()),
                        Dispatchers.getDefault(), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger(), this.component.savedStateHandle);
            }
            if (i == 121) {
                // The lesson reader over the app's modules cache (the course page's) and the app's courses cache; its lesson, course and module
                // come from the nav args.
                AppComponent2 appModule = this.component.appModule;
                app.course.cache.CourseModulesCache modules = appModule.getCourseModules();
                // Four lesson interactors share the one modules cache object, and the course flow
                // reads the courses cache.
                return new tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel(new interactor.GetNextLessonAndModuleIdByIdInteractor(modules), new interactor.GetWebContentForLessonPageInteractor(modules),
                        new interactor.CompleteLessonInteractor(modules), new interactor.NeedToShowToastInteractor(modules), new interactor.GetCourseFlowInteractor(appModule.getCourses()),
                        this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), this.component.savedStateHandle);
            }
            if (i == 165) {
                // The guides e-mail screen's view model (the onboarding activity's): the backend's e-mail check and
                // guides request, the profile update of a signed-in user, the stored user.
                AppComponent2 appModule = this.component.appModule;
                // One userRepository is shared by the e-mail validator and the guides purchase use
                // case.
                UserRepository userRepository = (UserRepository) appModule.getFastingPlanSubject().get();
                return new tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailViewModel(new app.user2.EmailValidator(userRepository),
                        new guides.GuidesPurchasedUseCase(userRepository), AppComponent2.provideUserProfileUpdater(appModule),
                        appModule.createPromoPreferences(), appModule.createUserFlowInteractor());
            }
            if (i == 138) {
                // The occasion steps' shared view model (the onboarding activity's).
                return new tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionViewModel(new app.user2.WeightPlanner());
            }
            if (i == 170) {
                // The plan onboarding B's view model, shared by its screens through the activity: the user, the level's
                // recommended plans and the plan's selection as the plan onboarding A has them.
                AppComponent2 appModule = this.component.appModule;
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                // SelectPlanById wraps AppComponent2's static delete-fasting provider, and
                // StoredRecommendedPlans reads all plans. ViewModelConfig bundles the default
                // dispatcher with a new EventLogger.
                return new tech.torravel.fastingapp.ui.onboarding.plans_b.PlanBViewModel(appModule.createUserFlowInteractor(),
                        new onboardingplan.StoredRecommendedPlans(appModule.createAllPlansFlowInteractor()),
                        new user.UserFastingLevelUpdater((UserRepository) appModule.getFastingPlanSubject().get()),
                        appModule.createDefaultPlansSeeder(), new fastingplan.SelectPlanById(AppComponent2.provideDeleteFastingUseCase(appModule)),
                        new LongPrefsStore(prefsManager), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(),
                        new app.state4.ViewModelConfig(Dispatchers.getDefault(), new EventLogger()));
            }
            if (i == 132) {
                // The plan onboarding's view model, shared by its screens through the activity.
                AppComponent2 appModule = this.component.appModule;
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                // Two empty anonymous subclasses are passed, of GetRecommendedPlanBListInteractor
                // and CalculateRecommendedDailyHydrationGoalInteractor. With empty bodies they
                // compile only if those types leave nothing abstract, so they run the types' own
                // behaviour. createAllPlansFlowInteractor() is called twice, and context() twice:
                // once for PlayerHolder and once for the ConnectivityManager system service.
                return new tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel(appModule.createDefaultPlansSeeder(),
                        new user.UserFastingLevelUpdater((UserRepository) appModule.getFastingPlanSubject().get()),
                        appModule.createUserFlowInteractor(), new onboardingplan.GetRecommendedPlanBListInteractor() {},
                        new onboardingplan.StoredRecommendedPlans(appModule.createAllPlansFlowInteractor()), appModule.createAllPlansFlowInteractor(),
                        new onboardingplan.NeedToShowOnBoardingPlanStore(prefsManager),
                        new fastingplan.SelectPlanById(AppComponent2.provideDeleteFastingUseCase(appModule)),
                        new fastingplan.SavePlanEatingWindow(appModule.createInsertFastingSession()),
                        new DashboardTutorialProperty(prefsManager), new user.CalculateRecommendedDailyHydrationGoalInteractor() {},
                        new LongPrefsStore(prefsManager), new app.coach.PrefsBooleanStore(prefsManager),
                        app.debug.flags.VideoIntro.INSTANCE, new app.playback.control.PlayerHolder(this.component.context()),
                        this.component.context().getSystemService(android.net.ConnectivityManager.class),
                        app.debug.flags.InAppCoachConfig.INSTANCE, Dispatchers.getDefault(), this.component.networkChecker(),
                        (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 114) {
                // A recipe's details from the backend (recipes/{id}), its save state through the app's SaveRecipeManager,
                // the units from the stored user.
                AppComponent2 appModule = this.component.appModule;
                app.network.api.UserApi api = (app.network.api.UserApi) appModule.getPlanSubject().get();
                // api and saveRecipeManager are each fetched once. saveRecipeManager backs
                // SaveRecipeCommand, RecipeSaveCommandAlt and UnsaveRecipeStateHolder, and
                // RecipeRepository also takes the local database from provider 27.
                savedrecipes.SaveRecipeManager saveRecipeManager = appModule.getSaveRecipeManager();
                return new tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsViewModel(
                        new app.recipes.RecipeDetailsLoader(new app.recipe.RecipeRepository(api, (tech.torravel.fastingapp.data.local.db.PersistenceDatabase) appModule.getProvider27().get())),
                        new app.common.SharedHelpers(), new app.recipes.SaveRecipeCommand(saveRecipeManager), new app.recipes.RecipeSaveCommandAlt(saveRecipeManager),
                        this.component.savedStateHandle, new app.user2.UnitsSource((UserRepository) appModule.getFastingPlanSubject().get()),
                        new app.recipes.UnsaveRecipeStateHolder(saveRecipeManager), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 115) {
                // The meal-plan tab's recipes: pages of /user/recipes by meal type, saves through the app's SaveRecipeManager,
                // the reload flag in the app preferences, the paid-feature gate.
                AppComponent2 appModule = this.component.appModule;
                app.network.api.UserApi api = (app.network.api.UserApi) appModule.getPlanSubject().get();
                savedrecipes.SaveRecipeManager saveRecipeManager = appModule.getSaveRecipeManager();
                // Uses the same RecipeRepository construction as the details branch (id 114). The
                // gate comes from appModule.zenletoUnlockGate().
                return new tech.torravel.fastingapp.ui.meal_plan.recipes.RecipeListViewModel(appModule.zenletoUnlockGate(),
                        new app.recipes.RecipePageLoader(new app.recipe.RecipeRepository(api, (tech.torravel.fastingapp.data.local.db.PersistenceDatabase) appModule.getProvider27().get())),
                        new app.recipes.PrefsFlagWriterOnboarding((CaloriesPreferences) appModule.getAppPreferences().get()),
                        new app.recipes.SaveRecipeCommand(saveRecipeManager), new app.recipes.RecipeSaveCommandAlt(saveRecipeManager),
                        new app.recipes.UnsaveRecipeStateHolder(saveRecipeManager), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 116) {
                // The saved recipes from /user/recipes/saved; unsaves through the app's SaveRecipeManager.
                AppComponent2 appModule = this.component.appModule;
                app.network.api.UserApi api = (app.network.api.UserApi) appModule.getPlanSubject().get();
                savedrecipes.SaveRecipeManager saveRecipeManager = appModule.getSaveRecipeManager();
                return new tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListViewModel(
                        new app.recipes.SavedRecipesLoader(new app.recipe.RecipeRepository(api, (tech.torravel.fastingapp.data.local.db.PersistenceDatabase) appModule.getProvider27().get())),
                        new app.recipes.RecipeSaveCommandAlt(saveRecipeManager), new app.recipes.UnsaveRecipeStateHolder(saveRecipeManager),
                        this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 117) {
                // The recipe settings: each row leads to its settings screen.
                return new tech.torravel.fastingapp.ui.recipes.settings.RecipesConfigurationsViewModel(new app.state4.ViewModelConfig(Dispatchers.getDefault(), new EventLogger()));
            }
            if (i == 118) {
                // The diet settings: the stored user's diet, saved to the backend's user; a new diet flags the recipes
                // for reloading.
                AppComponent2 appModule = this.component.appModule;
                // The same PrefsFlagWriterOnboarding class that the recipe list (id 115) uses
                // writes the reload flag here.
                return new tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsViewModel(AppComponent2.provideUserProfileUpdater(appModule),
                        appModule.createUserWithPaidStatusInteractor(), new app.recipes.PrefsFlagWriterOnboarding((CaloriesPreferences) appModule.getAppPreferences().get()),
                        this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), Dispatchers.getDefault(), new EventLogger());
            }
            if (i == 175) {
                // The allergies settings: the backend's allergens and the stored user's ones, saved to the backend's
                // user; a save flags the recipes for reloading.
                AppComponent2 appModule = this.component.appModule;
                app.network.api.UserApi api = (app.network.api.UserApi) appModule.getPlanSubject().get();
                return new tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsViewModel(AppComponent2.provideUserProfileUpdater(appModule),
                        appModule.createUserWithPaidStatusInteractor(), new app.recipes.PrefsFlagWriterOnboarding((CaloriesPreferences) appModule.getAppPreferences().get()),
                        new app.allergy.AllergyLoader(new app.recipe.RecipeRepository(api, (tech.torravel.fastingapp.data.local.db.PersistenceDatabase) appModule.getProvider27().get())),
                        this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), Dispatchers.getDefault(), new EventLogger());
            }
            if (i == 176) {
                // The ingredient settings (groups and a group's ingredients, one instance for both): the backend's
                // ingredients and the user's ones, saved to the user's ingredients; a save flags the recipes for reloading.
                AppComponent2 appModule = this.component.appModule;
                app.network.api.UserApi api = (app.network.api.UserApi) appModule.getPlanSubject().get();
                // One recipeRepository serves the set interactor, the load interactor and that
                // loader's user-ingredients interactor.
                app.recipe.RecipeRepository recipeRepository = new app.recipe.RecipeRepository(api, (tech.torravel.fastingapp.data.local.db.PersistenceDatabase) appModule.getProvider27().get());
                return new tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel(new app.coroutine.SetUserIngredientsInteractor(recipeRepository),
                        new app.coroutine.LoadIngredientsInteractor(recipeRepository, new app.coroutine.LoadUserIngredientsInteractor(recipeRepository), new app.enummap.IngredientMapper()),
                        new app.recipes.PrefsFlagWriterOnboarding((CaloriesPreferences) appModule.getAppPreferences().get()),
                        Dispatchers.getDefault(), this.component.networkChecker(), (AnalyticsTracker) appModule.eventDispatcherProvider.get(), new EventLogger());
            }
            if (i == 225) {
                // The onboarding flow's "creating your plan" loader (weltevio): its screen config from the arguments.
                return new tech.torravel.fastingapp.ui.onboarding.zenleto.loader.weltevio.CreatingBViewModel(this.component.savedStateHandle);
            }
            if (i == 230) {
                // The debug menu's view model (DebugMenuInitializer's sections). Its three section delegates take a
                // scope whose provider the tree does not show: they share one on the main thread.
                ViewModelC component = this.component;
                AppComponent2 appModule = component.appModule;
                CaloriesPreferences prefsManager = (CaloriesPreferences) appModule.getAppPreferences().get();
                UserRepository userRepository = (UserRepository) appModule.getFastingPlanSubject().get();
                FastingPlansChecker plans = (FastingPlansChecker) appModule.getRepository().get();
                // The NPS store FeedbackInteractorProvider holds: a second DataStore over pref_nps fails on read.
                app.feedback.NpsPreferences npsPreferences = AppComponent2.createNotificationUseCase(appModule).getPrefManager();
                // notificationScheduler is passed directly and also supplies its notifications
                // list. That list is copied into a new ArrayList, so the debug strategy list holds
                // its own copy of the elements as they were when this branch ran.
                NotificationScheduler notificationScheduler = (NotificationScheduler) appModule.notificationSchedulerProvider.get();
                // The same history repository backs the debug data sync's HydrationHistoryHolder
                // and RepositoryHolder.
                HistoryRepository historyRepository = ((HistoryRepositoryHolder2) component.hydrationInteractor(HistoryRepositoryHolder2.class)).getHistoryRepository();
                // SupervisorJob(null) has no parent, so the scope is not tied to any outer job,
                // and under a supervisor one failed child coroutine does not cancel its siblings.
                // Dispatchers.getMain().getImmediate() runs work at once when the caller is
                // already on the main thread.
                kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
                // appModule.getProvider21() is cast to zenleto.FlowRepository here, while other
                // branches cast the same provider to ZenletoRepository, so the provided object
                // must be both types. getDiFactoryProvider() is cast to ResetUserDataInteractor in
                // the same way.
                return new tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel(
                        appModule.createUserFlowInteractor(),
                        new SignUpUseCase(userRepository, new UserMapper(), new SignUpRequestMapper(prefsManager)),
                        (app.user2.ResetUserDataInteractor) appModule.getDiFactoryProvider().get(),
                        appModule.createSharedPrefs(),
                        (zenleto.FlowRepository) appModule.getProvider21().get(),
                        prefsManager,
                        (AnalyticsTracker) appModule.eventDispatcherProvider.get(),
                        new app.feedback.IncreaseActiveDayInteractor(npsPreferences),
                        new app.feedback.DeleteLocalNpsDataInteractor(npsPreferences),
                        new app.feedback.GetCurrentActiveDayFlowInteractor(npsPreferences),
                        new app.feedback.GetPeriodInteractor(npsPreferences),
                        appModule.createWaterGoalCalculator(),
                        new app.user2.GetDailyStepsInteractor2(userRepository, new DailyStepsMapper()),
                        new app.user2.SaveDailyStepsInteractor(userRepository),
                        new app.user2.MealRepository(userRepository),
                        new GetPlanOnboardingFlowInteractor(component.zenletoFlowLoader()),
                        notificationScheduler,
                        new app.debug.notifications.DebugNotificationsStrategyList(new java.util.ArrayList<Object>(notificationScheduler.getNotificationsProvider().getNotifications())),
                        new app.session.FirstOpenTracker((AnalyticsTracker) appModule.eventDispatcherProvider.get(), prefsManager),
                        new DashboardTutorialProperty(prefsManager),
                        component.appStartupSyncInteractor(),
                        new app.viewmodel.RemoteConfigSection(new debugconfig.DebugRemoteConfigController((app.debugmenu.prefs.DebugPreferences) appModule.getBillingSdk().get()), scope),
                        new app.viewmodel.LegalAgreementGate(appModule.createUserFlowInteractor(), scope, appModule.createSharedPrefs(),
                                new app.user2.LegalPopupTimesProvider(prefsManager, app.debug.flags.LegalPopupRemoteConfigFlag.INSTANCE), new app.user2.PrefsHolder(prefsManager)),
                        new app.viewmodel.DataSyncSection(appModule.createUserFlowInteractor(), scope, AppComponent2.provideSaveFastingPlansUseCase(appModule),
                                new app.coroutines.FastingStatusSource(plans), (app.hydration2.SyncHydrationInteractor) component.hydrationInteractor(app.hydration2.SyncHydrationInteractor.class),
                                new app.hydration2.HydrationHistoryHolder(historyRepository), AppComponent2.provideCountFastingSessions(appModule),
                                new app.hydration2.RepositoryHolder(historyRepository)));
            }
            if (i == 240) {
                // The paywall's purchase view model: its start-up sync validates the store's purchases, then
                // refreshes the device info and the active purchase.
                AppComponent2 appModule = this.component.appModule;
                SmClient smClient = (SmClient) appModule.getSmClient().get();
                // smClient is shared by the conflict sync and its resolver. As in id 12,
                // createBillingManager() is called once for the resolver and once for the sync,
                // and the purchase syncer reads the user repository.
                return new tech.torravel.fastingapp.ui.onboarding.zenleto.PurchaseViewModel(
                        new PurchaseConflictSyncInteractor(smClient, new ResolvePurchaseConflictInteractor(appModule.createBillingManager(), smClient), appModule.createBillingManager()),
                        appModule.createUpdateDeviceInfoInteractor(),
                        new app.user2.PurchaseSyncer((UserRepository) appModule.getFastingPlanSubject().get()));
            }
            if (i == 260) {
                // The upgrade paywall's view model: whether the plan onboarding follows, as SignUpViewModel gets it.
                CaloriesPreferences prefsManager = (CaloriesPreferences) this.component.appModule.getAppPreferences().get();
                // prefsManager is passed both inside GetNeedToShowOnBoardingPlanInteractor and
                // directly. zenletoFlowLoader() builds a new loader for this view model.
                return new tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanViewModel(new GetNeedToShowOnBoardingPlanInteractor(prefsManager),
                        new GetPlanOnboardingFlowInteractor(this.component.zenletoFlowLoader()), prefsManager);
            }
            // Reached only for an id with no branch above. The constructor assigns no such id, so
            // only a new id without a branch lands here. The AssertionError carries the id as its
            // message.
            throw new AssertionError(i);
        }
    }
}
