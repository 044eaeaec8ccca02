/*
 * Builds and holds the app-wide object graph for a Dagger Hilt singleton component. The init block
 * gives almost every dependency an index-keyed SwitchingProvider2, wrapped in DoubleCheck or
 * SingleCheck so that each keeps one instance. Three fields start as an empty DelegateFactory and
 * get their delegates partway through init, which lets dependencies that refer to one another be
 * wired together. The companion's static functions and the instance create* methods then build
 * lighter objects fresh on every call, take their shared parts from those cached providers, and
 * cast each result to the type the constructor needs. Child activity-retained and service
 * components are built from this instance, and a few lazy properties hold app-wide caches built on
 * first access.
 */
package app.di2

import deeplink.UdlHandler
import analytics.AnalyticsTracker
import android.content.pm.ShortcutManager
import android.text.format.DateFormat
import app.recipe.SyncService
import app.recipe.UserRepository
import app.network.api.ApiService
import app.authsession.AuthRepositoryHolder
import app.billing.sync.PurchaseSyncer
import app.billing5.BillingManager
import app.debugmenu.prefs.DebugPreferences
import app.boot.AlarmReceiverInjector
import app.boot.BootReceiverInjector
import app.boot.RemindersStatusReceiverInjector
import app.coroutines.CountFastingSessions
import app.coroutines.DefaultPlansSeeder
import app.coroutines.DeleteFastingUseCase
import app.coroutines.FastingPlansQuery
import app.coroutines.FastingRepositoryWrapper
import app.coroutines.FastingStateInteractor
import app.coroutines.FastingStatsHolder
import app.coroutines.GetAllFastingPlansInteractor
import app.coroutines.GetFastingsForDayUseCase
import app.coroutines.GetLongestFastDuration
import app.coroutines.GetSelectedFastingPlanInteractor
import app.coroutines.GetTotalFastingDurationUseCase
import app.coroutines.InsertFastingSession
import app.coroutines.ObserveFastingState
import app.coroutines.SaveFastingPlansUseCase
import app.coroutines.UpdateFastingWindows
import app.enummap.UserMapper
import app.enummap.ScreenDataMapper
import app.enummap.ZenletoFlowMapper
import app.zenleto.flow2.ZenletoFlowProvider
import app.analytics5.ZenletoUnlockGate
import app.fasting.notification.HydrationStrategy
import app.fasting.tracking.ReminderEvents
import app.fasting.usecase.FastingFlowProvider
import app.fasting.usecase.FastingPlansFlowProvider
import app.fasting.usecase.TreatDaysFlowHolder
import app.fasting4.FastingHelpers
import app.prefs3.FastingStartTimeStore
import app.common.SharedHelpers
import app.analytics8.AnalyticsManager
import app.feedback.NeedToShowNpsInteractor
import app.feedback.IncreaseActiveDayInteractor
import app.feedback.DeleteLocalNpsDataInteractor
import app.feedback.GetCurrentActiveDayFlowInteractor
import app.feedback.GetPeriodInteractor
import app.flow.FastingPlansChecker
import app.flow.continuation.ValidateBillingProductsInteractor
import dagger.hilt.android.flags.FragmentGetContextFix
import app.hydration2.ChangeSelectedPortionUseCase
import app.hydration2.ClearHydrationDataInteractor
import app.hydration2.DailyHistoryFlowProvider
import app.hydration2.DefaultLiquidSeeder
import app.hydration2.GetLiquidFamiliesInteractor
import app.hydration2.GetLiquidTypesInteractor
import app.hydration2.HistoryRepositoryHolder
import app.hydration2.HistoryTotalsProvider
import app.hydration2.HydrationLocalSource
import app.hydration2.HydrationPrefsProvider
import app.hydration2.HydrationDaysInteractor as HydrationQueryProvider
import app.hydration2.LiquidTypesStore
import app.hydration2.PortionsByLiquidUseCase
import app.hydration2.SyncHydrationInteractor
import app.hydration2.WaterGoalCalculator
import app.notification.prefs.Preferences
import app.di.ComponentEntryPoint
import app.insights.mapper.StoryMapper
import app.insights.mapper.StoryPageMapper
import app.mapper.LiquidMapper
import app.network2.ForbiddenResponseInterceptor
import app.sync2.AlarmPermissionChecker
import app.alarm.ReminderController
import app.prefs2.CaloriesPreferences
import app.prefs2.DebugSettings
import app.auth2.IsUserAuthorizedInteractor
import dagger.hilt.components.SingletonComponent
import app.reminders.ReminderTimeSync
import app.reminders.BedtimeReminderResolver
import app.reminders.FastingFlagStore
import app.reminders.FastingGoalReachedReminderSyncer
import app.reminders.FastingStateReminderProperty
import app.reminders.FastingStateReminderSchedule
import app.reminders.FastingStatusStore
import app.reminders.ReminderTimesSyncer
import app.reminders.ReminderUpdatesFlowProvider
import app.reminders.WeightReminderPropertyInteractor
import lifecycle.ActiveActivitiesListener
import app.shared.AppUtils
import app.shortcutdata.ShortcutsRepository
import app.shortcuts.AppShortcutManager
import app.account.SmClient
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.subscription.sync.DebugFeatureProvider
import app.user2.GetUserWithPaidStatusInteractor
import app.user2.HydrationGoalCalculator
import app.user2.PrefsManagerHolder
import app.user2.PremiumStatusProvider
import app.user2.RefreshDailyHydrationGoalInteractor
import app.user2.ResetUserDataInteractor
import app.user2.SyncRemoteConfigInteractor
import app.user2.UpdateDeviceInfoInteractor
import app.user2.UserFlowInteractor
import app.user2.UserProfileUpdater
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import pelveno.PelvenoClient
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import feedback.client.FeedbackInteractorProvider
import hydration.interactors.InteractorFactory
import java.time.format.DateTimeFormatter
import javax.inject.Provider
import com.google.android.play.core.review.ReviewManager
import app.debug.flags.FeatureFlagReport
import app.insights.mapper.StoryPreviewMapper
import app.navigation.AppNavigator
import app.notification.permission.NotificationPermissionManager
import app.recipe.CacheService
import app.core2.ScreenshotHelper
import app.recipe.TriggersRepository
import app.reminders.RemindersConfigSync
import app.reminders.RemindersMapSaver
import app.reminders.RemindersRepositoryHolder
import app.triggers.PrefsInsightsStore
import app.triggers.TriggerStoryResolver
import app.ui3.PermissionRequester
import repository.RemindersRepository
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import app.tracking.EventTracker

/**
 * The component also serves as the injector for the alarm, boot and reminder-status receivers, and
 * as the entry point from which Hilt's managers ask for child component builders. Every method
 * here that needs a Context gets it from appContext through
 * ApplicationContextModule_ProvideContextFactory.
 */
class AppComponent2(
    val appContext: ApplicationContextModule,
    val billingModule: AppUtils,
    val sessionModule: AppUtils,
    val primaryDiModule: AppUtils,
    val secondaryDiModule: AppUtils,
    val mapperFactory: FastingHelpers,
    val fastingPlanMapper: FastingHelpers,
    val fastingStateBuilder: SharedHelpers,
    val storageModule: AppUtils
) : ComponentEntryPoint,
    GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, AlarmReceiverInjector, BootReceiverInjector,
    RemindersStatusReceiverInjector {
    /**
     * Assigned by its initializer before the init block runs, so any code reached from init
     * already sees it set to this instance.
     */
    val selfRef: AppComponent2 = this

    /**
     * This is a getter, not a stored value. Every read calls createUserFlowInteractor, so it
     * returns a new UserFlowInteractor with its own PremiumStatusProvider and
     * DebugFeatureProvider. The UserRepository behind fastingPlanSubject stays the one cached
     * instance.
     */
    override val userWithPaidStatusInteractor: UserFlowInteractor
        get() = createUserFlowInteractor()

    /**
     * Each call returns a new builder bound to this component, so every activity-retained
     * component it builds takes its singleton dependencies from these same fields.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(this)

    /**
     * As with the retained builder, each call makes a new ServiceCBuilder over this component, so
     * services share the singletons held here.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder(this)

    /**
     * Returns an empty set, so this component contributes no value to the set that Hilt's
     * FragmentGetContextFix reads.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    /**
     * Each provider field is declared without a value and assigned exactly once in init. In names
     * like provider5, the number equals the SwitchingProvider2 index it wraps; the descriptively
     * named fields use other indices, listed where they are assigned.
     */
    val provider5: Provider<*>

    val appPreferences: Provider<*>

    val sessionStore: Provider<*>

    /**
     * Wraps index 6 once its delegate is set. Its value is read as the UserRepository by the user,
     * device-info, auth-sync and profile builders below.
     */
    val fastingPlanSubject: DelegateFactory<Any>

    /**
     * Index 13, cached. It yields the FeedbackInteractorProvider from which the NPS and active-day
     * interactors are built by class.
     */
    val feedbackInteractorProvider: Provider<*>

    /**
     * Wraps index 8 once bound. The recipe and meal caches at the end of the class read its value
     * as UserApi.
     */
    val planSubject: DelegateFactory<Any>

    /**
     * Index 14, cached. It is the InteractorFactory that every hydration builder here asks for an
     * interactor by its class.
     */
    val diFactory: Provider<*>

    /**
     * Index 15. It is read as the FastingStartTimeStore by createPlanFlowStore and
     * createFastingStateInteractor.
     */
    val preferences: Provider<*>

    val provider16: Provider<*>

    val provider18: Provider<*>

    /**
     * Index 17, cached. This one FastingPlansChecker is shared by every fasting use case, query
     * and seeder this component builds.
     */
    val repository: Provider<*>

    val shortcutsRepository: Provider<*>

    /**
     * Index 20. provideAppShortcutManager casts its value to the platform ShortcutManager.
     */
    val shortcutManager: Provider<*>

    val provider22: Provider<*>

    @JvmField val eventDispatcherProvider: DelegateFactory<Any>

    /**
     * createUpdateDeviceInfoInteractor reads its value as a String, so index 24 must yield one or
     * the cast throws ClassCastException.
     */
    val provider24: Provider<*>

    /**
     * Index 23, cached. The same SmClient goes to PurchaseSyncer,
     * ValidateBillingProductsInteractor and every DebugFeatureProvider.
     */
    val smClient: Provider<*>

    val provider21: Provider<*>

    /**
     * Unlike its neighbours, this field is kept as the raw SwitchingProvider2 at index 12. Every
     * get, whether through this field or through diFactoryProviderOf, goes straight to that switch
     * with no caching at this level.
     */
    val diFactoryProvider: SwitchingProvider2<Any>

    val provider25: Provider<*>

    val provider10: Provider<*>

    val provider26: Provider<*>

    val provider9: Provider<*>

    val provider27: Provider<*>

    /**
     * Index 4, cached. Its value is read as the AnalyticsManager that each new AnalyticsTracker
     * from createPlanStorage wraps.
     */
    val remoteConfig: Provider<*>

    val timeProvider: Provider<*>

    val provider1: Provider<*>

    val provider0: Provider<*>

    val provider28: Provider<*>

    val provider31: Provider<*>

    val provider30: Provider<*>

    val provider29: Provider<*>

    val provider32: Provider<*>

    val provider33: Provider<*>

    val provider34: Provider<*>

    val provider37: Provider<*>

    val provider36: Provider<*>

    val provider35: Provider<*>

    val provider38: Provider<*>

    val provider39: Provider<*>

    val provider40: Provider<*>

    val provider95: Provider<*>

    /**
     * Index 41. Exposed both as a Java field and through provider41Of.
     */
    @JvmField val workManagerProvider: Provider<*>

    /**
     * Index 43. HydrationStrategy reads it as Preferences.
     */
    val hydrationPlanRepository: Provider<*>

    /**
     * Index 44. HydrationStrategy reads it as the AlarmPermissionChecker, and hydrationNotifierOf
     * hands out the provider itself.
     */
    val hydrationNotifier: Provider<*>

    /**
     * Index 42. This is the provider that provider42Of returns.
     */
    @JvmField val notificationSchedulerProvider: Provider<*>

    /**
     * Index 45. Each PremiumStatusProvider built here reads it as DebugPreferences.
     */
    val billingSdk: Provider<*>

    val provider46: Provider<*>

    /**
     * Index 47. It is read as the ApiService that every SyncService from createAuthRepository
     * talks to.
     */
    val authRemoteSource: Provider<*>

    val provider48: Provider<*>

    val provider51: Provider<*>

    val provider50: Provider<*>

    val provider49: Provider<*>

    val provider52: Provider<*>

    val provider53: Provider<*>

    val provider54: Provider<*>

    val provider55: Provider<*>

    val provider56: Provider<*>

    val provider57: Provider<*>

    val provider58: Provider<*>

    val provider59: Provider<*>

    /**
     * Index 60, cached. It is exposed as a Java field with no getter.
     */
    @JvmField val paymentViewModelFactoryProvider: Provider<*>

    val provider61: Provider<*>

    val provider62: Provider<*>

    val provider63: Provider<*>

    val provider64: Provider<*>

    val provider66: Provider<*>

    val provider65: Provider<*>

    val provider67: Provider<*>

    val provider68: Provider<*>

    val provider69: Provider<*>

    val provider71: Provider<*>

    val provider70: Provider<*>

    val provider72: Provider<*>

    val provider73: Provider<*>

    val provider74: Provider<*>

    val provider75: Provider<*>

    val provider76: Provider<*>

    val createFastingEngine: Provider<*>

    /**
     * Index 78, cached. It is a different thing from createSharedPrefs(), which builds a new
     * DebugSettings on every call.
     */
    val createSharedPrefsStore: Provider<*>

    val createBillingPurchaseFlow: Provider<*>

    val provider80: Provider<*>

    val provider81: Provider<*>

    val provider82: Provider<*>

    val provider83: Provider<*>

    val provider84: Provider<*>

    val provider85: Provider<*>

    val provider86: Provider<*>

    val provider87: Provider<*>

    // The activities' injected objects (ActivityInjector), on indices after the component's own.
    val appNavigatorProvider: Provider<AppNavigator>

    /**
     * Index 89, cached. get is typed as FeatureFlagReport.
     */
    val remoteConfigSourceProvider: Provider<FeatureFlagReport>

    @JvmField
    val permissionsManagerProvider: Provider<PermissionRequester>

    /**
     * Index 91, cached. get is typed as ReviewManager.
     */
    val unusedDependencyProvider: Provider<ReviewManager>

    /**
     * Index 92, cached. get is typed as NotificationPermissionManager.
     */
    val notificationPermissionHandlerProvider: Provider<NotificationPermissionManager>

    // The Pelveno CRM client the fragments and view models share (PelvenoClientImpl).
    @JvmField
    val pelvenoClientProvider: Provider<PelvenoClient>

    // AppsFlyer's unified deep link listener, one for the app: App subscribes it when it starts the SDK, and
    // StartViewModel and MainViewModel read it.
    @JvmField
    val udlHandler = UdlHandler()

    // The screenshot maker the fragments' Hilt bases inject (ScreenshotHelper), one for the app.
    @JvmField
    val screenshotHelperProvider: Provider<ScreenshotHelper>

    // The app-update manager (EventTracker), one for the app: the backend's 426 answers and the start-up
    // checks track the update type on it, and every activity's AppUpdateViewModel follows it.
    @JvmField
    val appUpdateManagerProvider: Provider<EventTracker>

    /**
     * init only wraps providers and calls no get, so nothing is built during construction; each
     * dependency is created on its first get. DoubleCheck takes a lock on that first call, so
     * callers racing on it still share one instance. SingleCheck also keeps the first result but
     * takes no lock, so threads racing on a first call may each get their own instance.
     */
    init {
        provider5 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 5))
        appPreferences = DoubleCheck.provider(SwitchingProvider2<Any>(this, 7))
        sessionStore = DoubleCheck.provider(SwitchingProvider2<Any>(this, 11))
        // Created empty. Any get on it before its setDelegate call further down throws
        // IllegalStateException.
        fastingPlanSubject = DelegateFactory()
        feedbackInteractorProvider = DoubleCheck.provider(SwitchingProvider2<Any>(this, 13))
        // Also empty until its setDelegate call below. Until then, a get on it, such as the lazy
        // recipe and meal caches would make, throws IllegalStateException.
        planSubject = DelegateFactory()
        diFactory = DoubleCheck.provider(SwitchingProvider2<Any>(this, 14))
        preferences = DoubleCheck.provider(SwitchingProvider2<Any>(this, 15))
        provider16 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 16))
        provider18 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 18))
        repository = DoubleCheck.provider(SwitchingProvider2<Any>(this, 17))
        shortcutsRepository = DoubleCheck.provider(SwitchingProvider2<Any>(this, 19))
        shortcutManager = DoubleCheck.provider(SwitchingProvider2<Any>(this, 20))
        provider22 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 22))
        eventDispatcherProvider = DelegateFactory()
        provider24 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 24))
        smClient = DoubleCheck.provider(SwitchingProvider2<Any>(this, 23))
        provider21 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 21))
        // Left unwrapped so the Lazy handed to ForbiddenResponseInterceptor, and any caller of
        // diFactoryProviderOf, reaches index 12 directly.
        diFactoryProvider = SwitchingProvider2(this, 12)
        provider25 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 25))
        provider10 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 10))
        provider26 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 26))
        provider9 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 9))
        // Delegate factories are bound after creation to break dependency cycles.
        DelegateFactory.setDelegate(planSubject, DoubleCheck.provider(SwitchingProvider2<Any>(this, 8)))
        provider27 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 27))
        // DelegateFactory.setDelegate throws if a delegate is already set, so each of the three
        // delegate factories can be bound only once. The delegate itself is a DoubleCheck, so the
        // value it yields is cached too.
        DelegateFactory.setDelegate(fastingPlanSubject, DoubleCheck.provider(SwitchingProvider2<Any>(this, 6)))
        remoteConfig = DoubleCheck.provider(SwitchingProvider2<Any>(this, 4))
        // eventDispatcherProvider stays empty until this line. Anything that resolves it, such as
        // createUpdateDeviceInfoInteractor, must run only after construction finishes.
        DelegateFactory.setDelegate(eventDispatcherProvider, DoubleCheck.provider(SwitchingProvider2<Any>(this, 3)))
        timeProvider = DoubleCheck.provider(SwitchingProvider2<Any>(this, 2))
        provider1 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 1))
        // From here some fields use SingleCheck instead of DoubleCheck. They still cache their
        // first result, but without a lock, as described at the top of init.
        provider0 = SingleCheck.provider(SwitchingProvider2<Any>(this, 0))
        provider28 = SingleCheck.provider(SwitchingProvider2<Any>(this, 28))
        provider31 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 31))
        provider30 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 30))
        provider29 = SingleCheck.provider(SwitchingProvider2<Any>(this, 29))
        provider32 = SingleCheck.provider(SwitchingProvider2<Any>(this, 32))
        provider33 = SingleCheck.provider(SwitchingProvider2<Any>(this, 33))
        provider34 = SingleCheck.provider(SwitchingProvider2<Any>(this, 34))
        provider37 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 37))
        provider36 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 36))
        provider35 = SingleCheck.provider(SwitchingProvider2<Any>(this, 35))
        provider38 = SingleCheck.provider(SwitchingProvider2<Any>(this, 38))
        provider39 = SingleCheck.provider(SwitchingProvider2<Any>(this, 39))
        provider40 = SingleCheck.provider(SwitchingProvider2<Any>(this, 40))
        // Index 95 sits outside the numeric run but is wrapped the same way as its SingleCheck
        // neighbours.
        provider95 = SingleCheck.provider(SwitchingProvider2<Any>(this, 95))
        workManagerProvider = DoubleCheck.provider(SwitchingProvider2<Any>(this, 41))
        hydrationPlanRepository = DoubleCheck.provider(SwitchingProvider2<Any>(this, 43))
        hydrationNotifier = DoubleCheck.provider(SwitchingProvider2<Any>(this, 44))
        notificationSchedulerProvider = DoubleCheck.provider(SwitchingProvider2<Any>(this, 42))
        billingSdk = DoubleCheck.provider(SwitchingProvider2<Any>(this, 45))
        provider46 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 46))
        authRemoteSource = DoubleCheck.provider(SwitchingProvider2<Any>(this, 47))
        provider48 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 48))
        provider51 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 51))
        provider50 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 50))
        provider49 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 49))
        provider52 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 52))
        provider53 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 53))
        provider54 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 54))
        provider55 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 55))
        provider56 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 56))
        provider57 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 57))
        provider58 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 58))
        provider59 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 59))
        paymentViewModelFactoryProvider = DoubleCheck.provider(SwitchingProvider2<Any>(this, 60))
        provider61 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 61))
        provider62 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 62))
        provider63 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 63))
        provider64 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 64))
        provider66 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 66))
        provider65 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 65))
        provider67 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 67))
        provider68 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 68))
        provider69 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 69))
        provider71 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 71))
        provider70 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 70))
        provider72 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 72))
        provider73 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 73))
        provider74 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 74))
        provider75 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 75))
        provider76 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 76))
        createFastingEngine = DoubleCheck.provider(SwitchingProvider2<Any>(this, 77))
        createSharedPrefsStore = DoubleCheck.provider(SwitchingProvider2<Any>(this, 78))
        createBillingPurchaseFlow = DoubleCheck.provider(SwitchingProvider2<Any>(this, 79))
        provider80 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 80))
        provider81 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 81))
        provider82 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 82))
        provider83 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 83))
        provider84 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 84))
        provider85 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 85))
        provider86 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 86))
        provider87 = DoubleCheck.provider(SwitchingProvider2<Any>(this, 87))
        // Indices 88 to 94 back the providers declared with concrete types. The type argument only
        // fixes what get returns at compile time; the caching is the same DoubleCheck as above.
        appNavigatorProvider = DoubleCheck.provider(SwitchingProvider2<AppNavigator>(this, 88))
        remoteConfigSourceProvider = DoubleCheck.provider(SwitchingProvider2<FeatureFlagReport>(this, 89))
        permissionsManagerProvider = DoubleCheck.provider(SwitchingProvider2<PermissionRequester>(this, 90))
        unusedDependencyProvider = DoubleCheck.provider(SwitchingProvider2<ReviewManager>(this, 91))
        notificationPermissionHandlerProvider = DoubleCheck.provider(SwitchingProvider2<NotificationPermissionManager>(this, 92))
        pelvenoClientProvider = DoubleCheck.provider(SwitchingProvider2<PelvenoClient>(this, 93))
        screenshotHelperProvider = DoubleCheck.provider(SwitchingProvider2<ScreenshotHelper>(this, 94))
        appUpdateManagerProvider = DoubleCheck.provider(SwitchingProvider2<EventTracker>(this, 380))
    }

    /**
     * These static builders take the component as branch and reach it only through its provider
     * fields or create* methods. Scoped parts inside each result are therefore shared, while the
     * returned object is new on every call. Each `as` cast throws ClassCastException if a provider
     * yields any other type.
     */
    companion object {
        @JvmStatic
        fun createFastingHistoryUseCase(branch: AppComponent2): GetFastingsForDayUseCase {
            // Pairs the cached FastingPlansChecker with a new LiquidMapper(1). Other builders pass
            // 2 or 3, so the mapper's argument depends on the use case.
            return GetFastingsForDayUseCase(branch.repository.get() as FastingPlansChecker,
                LiquidMapper(1)
            )
        }

        @JvmStatic
        fun provideDeleteFastingUseCase(branch: AppComponent2): DeleteFastingUseCase {
            // The delete use case is new on each call, but it works on the same repository
            // instance as every other fasting use case.
            return DeleteFastingUseCase(branch.repository.get() as FastingPlansChecker)
        }

        @JvmStatic
        fun getState(branch: AppComponent2): ObserveFastingState {
            // Goes through createPlanFlowStore, so every call yields a separate
            // ObserveFastingState with its own FastingPlansQuery and SharedHelpers.
            return branch.createPlanFlowStore()
        }

        @JvmStatic
        fun provideFastingStatsHolder(branch: AppComponent2): FastingStatsHolder {
            // The stats holder is new on each call but reads the shared FastingPlansChecker.
            return FastingStatsHolder(branch.repository.get() as FastingPlansChecker)
        }

        @JvmStatic
        fun provideHistoryFactory(branch: AppComponent2): LiquidTypesStore {
            // InteractorFactory builds by class key. The cached factory is asked for
            // LiquidTypesStore, and the Any it returns is cast back. Every diFactory-based builder
            // below has this same shape.
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                LiquidTypesStore::class
            ) as LiquidTypesStore
        }

        @JvmStatic
        fun provideSessionFactory(branch: AppComponent2): PortionsByLiquidUseCase {
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                PortionsByLiquidUseCase::class
            ) as PortionsByLiquidUseCase
        }

        @JvmStatic
        fun provideFastingEvents(branch: AppComponent2): ReminderUpdatesFlowProvider {
            // Builds the whole reminder-updates tree through createPlanFlowUseCase, which makes
            // five ObserveFastingState instances per call.
            return branch.createPlanFlowUseCase()
        }

        @JvmStatic
        fun provideDiaryFactory(branch: AppComponent2): HydrationLocalSource {
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                HydrationLocalSource::class
            ) as HydrationLocalSource
        }

        @JvmStatic
        fun provideUpdateFastingWindows(branch: AppComponent2): UpdateFastingWindows {
            return UpdateFastingWindows(branch.repository.get() as FastingPlansChecker)
        }

        @JvmStatic
        fun provideCountFastingSessions(branch: AppComponent2): CountFastingSessions {
            return CountFastingSessions(branch.repository.get() as FastingPlansChecker)
        }

        @JvmStatic
        fun createSharedFastingBuilder(): StoryMapper {
            // Needs nothing from the component, so it takes no branch. The StoryMapper wraps a new
            // StoryPageMapper.
            return StoryMapper(
                StoryPageMapper()
            )
        }

        @JvmStatic
        fun provideGetLiquidTypesInteractor(branch: AppComponent2): GetLiquidTypesInteractor {
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                GetLiquidTypesInteractor::class
            ) as GetLiquidTypesInteractor
        }

        @JvmStatic
        fun createNotificationUseCase(branch: AppComponent2): IncreaseActiveDayInteractor {
            // The cached FeedbackInteractorProvider builds by class key, as InteractorFactory does
            // for hydration. It is asked here for IncreaseActiveDayInteractor.
            return (branch.feedbackInteractorProvider.get() as FeedbackInteractorProvider).createInteractor(
                IncreaseActiveDayInteractor::class
            ) as IncreaseActiveDayInteractor
        }

        @JvmStatic
        fun provideReminderFactory(branch: AppComponent2): DefaultLiquidSeeder {
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                DefaultLiquidSeeder::class
            ) as DefaultLiquidSeeder
        }

        @JvmStatic
        fun createPlanStore(branch: AppComponent2): FastingPlansFlowProvider {
            // Wraps a new FastingPlansQuery. provideSessionStore hands out the same kind of query
            // without this wrapper.
            return FastingPlansFlowProvider(branch.createAllPlansFlowInteractor())
        }

        @JvmStatic
        fun provideFastingPlanFlow(branch: AppComponent2): GetSelectedFastingPlanInteractor {
            // Each call returns a new GetSelectedFastingPlanInteractor over the shared repository,
            // built with LiquidMapper(3).
            return branch.createSelectedPlanInteractor()
        }

        @JvmStatic
        fun provideSettingsFactory(branch: AppComponent2): HistoryRepositoryHolder {
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                HistoryRepositoryHolder::class
            ) as HistoryRepositoryHolder
        }

        @JvmStatic
        fun provideSubscriptionStatusSource(branch: AppComponent2): DebugFeatureProvider {
            // Each call yields a new DebugFeatureProvider with its own DebugSettings.
            return branch.createSubscriptionStatusSource()
        }

        @JvmStatic
        fun provideGetUserWithPaidStatusInteractor(branch: AppComponent2): GetUserWithPaidStatusInteractor {
            // The result carries its own PremiumStatusProvider, built inside
            // createUserWithPaidStatusInteractor.
            return branch.createUserWithPaidStatusInteractor()
        }

        @JvmStatic
        fun createChartUseCase(branch: AppComponent2): GetCurrentActiveDayFlowInteractor {
            // Also resolved by class key through the cached FeedbackInteractorProvider.
            return (branch.feedbackInteractorProvider.get() as FeedbackInteractorProvider).createInteractor(
                GetCurrentActiveDayFlowInteractor::class
            ) as GetCurrentActiveDayFlowInteractor
        }

        @JvmStatic
        fun provideInsertFastingSession(branch: AppComponent2): InsertFastingSession {
            // Uses LiquidMapper(2), the only builder here that does.
            return branch.createInsertFastingSession()
        }

        @JvmStatic
        fun provideWidgetFactory(branch: AppComponent2): GetLiquidFamiliesInteractor {
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                GetLiquidFamiliesInteractor::class
            ) as GetLiquidFamiliesInteractor
        }

        @JvmStatic
        fun providePromoPreferences(branch: AppComponent2): IsUserAuthorizedInteractor {
            // Returns a new IsUserAuthorizedInteractor over the cached CaloriesPreferences from
            // appPreferences.
            return branch.createPromoPreferences()
        }

        @JvmStatic
        fun provideClearHydrationInteractor(branch: AppComponent2): ClearHydrationDataInteractor {
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                ClearHydrationDataInteractor::class
            ) as ClearHydrationDataInteractor
        }

        @JvmStatic
        fun createUserRepositoryUseCase(branch: AppComponent2): DeleteLocalNpsDataInteractor {
            // The NPS data-delete interactor comes from the same FeedbackInteractorProvider
            // instance as the other feedback interactors.
            return (branch.feedbackInteractorProvider.get() as FeedbackInteractorProvider).createInteractor(
                DeleteLocalNpsDataInteractor::class
            ) as DeleteLocalNpsDataInteractor
        }

        @JvmStatic
        fun createBillingClient(branch: AppComponent2): PurchaseSyncer {
            // The PurchaseSyncer gets its own BillingManager from createBillingManager, plus the
            // cached SmClient. createValidateBillingProductsInteractor builds a BillingManager of
            // its own, so the two never share one.
            return PurchaseSyncer(branch.createBillingManager(), branch.smClient.get() as SmClient)
        }

        @JvmStatic
        fun provideFastingHistoryFlow(branch: AppComponent2): RefreshDailyHydrationGoalInteractor {
            // Returns the full RefreshDailyHydrationGoalInteractor tree from createHistoryUseCase.
            return branch.createHistoryUseCase()
        }

        @JvmStatic
        fun diFactoryProviderOf(branch: AppComponent2): SwitchingProvider2<Any> {
            // Returns the uncached index-12 provider itself, so every get the caller makes reaches
            // SwitchingProvider2 anew.
            return branch.diFactoryProvider
        }

        @JvmStatic
        fun provideDailyHistoryFlowProvider(branch: AppComponent2): DailyHistoryFlowProvider {
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                DailyHistoryFlowProvider::class
            ) as DailyHistoryFlowProvider
        }

        @JvmStatic
        fun provider25Of(branch: AppComponent2): Provider<*> {
            // These *Of accessors hand out the provider rather than a value, so the caller decides
            // when and how often to resolve it. For DoubleCheck- or SingleCheck-wrapped fields,
            // every get still returns the cached instance.
            return branch.provider25
        }

        @JvmStatic
        fun provideGetLongestFastDuration(branch: AppComponent2): GetLongestFastDuration {
            // Like the other repository-backed builders, it differs only in which use case wraps
            // the shared FastingPlansChecker.
            return GetLongestFastDuration(branch.repository.get() as FastingPlansChecker)
        }

        @JvmStatic
        fun provider63Of(branch: AppComponent2): Provider<*> {
            return branch.provider63
        }

        @JvmStatic
        fun provideGetTotalFastingDurationUseCase(branch: AppComponent2): GetTotalFastingDurationUseCase {
            return GetTotalFastingDurationUseCase(branch.repository.get() as FastingPlansChecker)
        }

        @JvmStatic
        fun provider56Of(branch: AppComponent2): Provider<*> {
            return branch.provider56
        }

        @JvmStatic
        fun provideHydrationQueryProvider(branch: AppComponent2): HydrationQueryProvider {
            // HydrationQueryProvider is an import alias, so the class key given to the factory is
            // HydrationDaysInteractor::class.
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                HydrationQueryProvider::class
            ) as HydrationQueryProvider
        }

        @JvmStatic
        fun provider54Of(branch: AppComponent2): Provider<*> {
            return branch.provider54
        }

        @JvmStatic
        fun provideAppShortcutManager(branch: AppComponent2): AppShortcutManager {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(branch.appContext)
            // checkNotNullFromProvides throws NullPointerException if the module returned null, so
            // AppShortcutManager always receives a Context.
            Preconditions.checkNotNullFromProvides(context)
            // The shortcut repository and the system ShortcutManager both come from cached
            // providers, at indices 19 and 20.
            val shortcutsRepository = branch.shortcutsRepository.get() as ShortcutsRepository
            val manager = branch.shortcutManager.get() as ShortcutManager
            return AppShortcutManager(context, shortcutsRepository, manager)
        }

        @JvmStatic
        fun appPreferencesOf(branch: AppComponent2): Provider<*> {
            return branch.appPreferences
        }

        @JvmStatic
        fun provideSyncRemoteConfigInteractor(branch: AppComponent2): SyncRemoteConfigInteractor {
            // Each call builds a new DebugSettings from the application context, which the
            // SyncRemoteConfigInteractor then holds.
            return SyncRemoteConfigInteractor(branch.createSharedPrefs())
        }

        @JvmStatic
        fun createSharedPrefsStoreOf(branch: AppComponent2): Provider<*> {
            // Hands out the cached index-78 provider, not the per-call DebugSettings that
            // createSharedPrefs builds.
            return branch.createSharedPrefsStore
        }

        @JvmStatic
        fun provideUpdateDeviceInfoInteractor(branch: AppComponent2): UpdateDeviceInfoInteractor {
            // The interactor it returns resolves eventDispatcherProvider at build time.
            return branch.createUpdateDeviceInfoInteractor()
        }

        @JvmStatic
        fun provider5Of(branch: AppComponent2): Provider<*> {
            return branch.provider5
        }

        @JvmStatic
        fun provideHydrationStrategy(branch: AppComponent2): HydrationStrategy {
            // Of the four parts, only the ReminderController from createPlanCombiner is built new;
            // the CaloriesPreferences, Preferences and AlarmPermissionChecker come from cached
            // providers.
            return HydrationStrategy(branch.appPreferences.get() as CaloriesPreferences,
                branch.hydrationPlanRepository.get() as Preferences, branch.createPlanCombiner(),
                branch.hydrationNotifier.get() as AlarmPermissionChecker
            )
        }

        @JvmStatic
        fun provider74Of(branch: AppComponent2): Provider<*> {
            return branch.provider74
        }

        @JvmStatic
        fun provideFastingRepositoryWrapper(branch: AppComponent2): FastingRepositoryWrapper {
            return FastingRepositoryWrapper(branch.repository.get() as FastingPlansChecker)
        }

        @JvmStatic
        fun provider62Of(branch: AppComponent2): Provider<*> {
            return branch.provider62
        }

        @JvmStatic
        fun provideForbiddenResponseInterceptor(branch: AppComponent2): ForbiddenResponseInterceptor {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(branch.appContext)
            Preconditions.checkNotNullFromProvides(context)
            val sessionStore = branch.sessionStore.get() as ActiveActivitiesListener
            // DoubleCheck.lazy wraps the uncached diFactoryProvider. The ResetUserDataInteractor
            // is therefore resolved only on the interceptor's first get, and that Lazy keeps it
            // afterwards. The generic cast is not checked at runtime, so a value of another type
            // would fail only where it is used.
            return ForbiddenResponseInterceptor(context, sessionStore,
             DoubleCheck.lazy(branch.diFactoryProvider as Provider<ResetUserDataInteractor>)
            )
        }

        @JvmStatic
        fun provider61Of(branch: AppComponent2): Provider<*> {
            return branch.provider61
        }

        @JvmStatic
        fun provideSaveFastingPlansUseCase(branch: AppComponent2): SaveFastingPlansUseCase {
            // The shared FastingPlansChecker reaches the use case twice: directly, and inside a
            // new GetAllFastingPlansInteractor.
            return SaveFastingPlansUseCase(branch.repository.get() as FastingPlansChecker, branch.createAllPlansInteractor())
        }

        @JvmStatic
        fun provider42Of(branch: AppComponent2): Provider<*> {
            // Named for index 42, but the field it returns is notificationSchedulerProvider.
            return branch.notificationSchedulerProvider
        }

        @JvmStatic
        fun provideUserProfileUpdater(branch: AppComponent2): UserProfileUpdater {
            // Pairs a new RefreshDailyHydrationGoalInteractor from createHistoryUseCase with the
            // cached UserRepository and a new UserMapper.
            return UserProfileUpdater(branch.createHistoryUseCase(), branch.fastingPlanSubject.get() as UserRepository, UserMapper()
            )
        }

        @JvmStatic
        fun hydrationNotifierOf(branch: AppComponent2): Provider<*> {
            return branch.hydrationNotifier
        }

        @JvmStatic
        fun timeProviderOf(branch: AppComponent2): Provider<*> {
            return branch.timeProvider
        }

        @JvmStatic
        fun provider21Of(branch: AppComponent2): Provider<*> {
            return branch.provider21
        }

        @JvmStatic
        fun provider41Of(branch: AppComponent2): Provider<*> {
            // Named for index 41, but the field it returns is workManagerProvider.
            return branch.workManagerProvider
        }

        @JvmStatic
        fun provideWaterGoalCalculator(branch: AppComponent2): WaterGoalCalculator {
            return branch.createWaterGoalCalculator()
        }

        @JvmStatic
        fun provideAuthService(branch: AppComponent2): AuthRepositoryHolder {
            // Wraps a new SyncService from createAuthRepository.
            return AuthRepositoryHolder(branch.createAuthRepository())
        }

        @JvmStatic
        fun provideFormatter(branch: AppComponent2): DateTimeFormatter {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(branch.appContext)
            Preconditions.checkNotNullFromProvides(context)
            // The pattern follows the device's 24-hour setting when the formatter is built. For
            // 21:05 the result is "21:05" in 24-hour mode and "09:05" plus the locale's PM text
            // otherwise; a later change to that setting is not picked up by this formatter.
            val formatter = DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a")
            Preconditions.checkNotNullFromProvides(formatter)
            return formatter
        }

        @JvmStatic
        fun createProfileUseCase(branch: AppComponent2): NeedToShowNpsInteractor {
            return (branch.feedbackInteractorProvider.get() as FeedbackInteractorProvider).createInteractor(
                NeedToShowNpsInteractor::class
            ) as NeedToShowNpsInteractor
        }

        @JvmStatic
        fun provideFeatureFlags(branch: AppComponent2): AnalyticsTracker {
            // Despite the name, this returns a new AnalyticsTracker over the cached
            // AnalyticsManager.
            return branch.createPlanStorage()
        }

        @JvmStatic
        fun provideSharedStore(branch: AppComponent2): DebugSettings {
            return branch.createSharedPrefs()
        }

        @JvmStatic
        fun provideSessionStore(branch: AppComponent2): FastingPlansQuery {
            // Returns a bare FastingPlansQuery, the same kind that createPlanStore wraps in a
            // FastingPlansFlowProvider.
            return branch.createAllPlansFlowInteractor()
        }

        @JvmStatic
        fun provideFastingStateFactory(branch: AppComponent2): HistoryTotalsProvider {
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                HistoryTotalsProvider::class
            ) as HistoryTotalsProvider
        }

        @JvmStatic
        fun provideTimerFactory(branch: AppComponent2): GetPeriodInteractor {
            // GetPeriodInteractor is also built by class key from the shared
            // FeedbackInteractorProvider.
            return (branch.feedbackInteractorProvider.get() as FeedbackInteractorProvider).createInteractor(
                GetPeriodInteractor::class
            ) as GetPeriodInteractor
        }

        @JvmStatic
        fun provideChangeSelectedPortion(branch: AppComponent2): ChangeSelectedPortionUseCase {
            return (branch.diFactory.get() as InteractorFactory).createInteractor(
                ChangeSelectedPortionUseCase::class
            ) as ChangeSelectedPortionUseCase
        }

        @JvmStatic
        fun provideTriggerStoryResolver(branch: AppComponent2): TriggerStoryResolver {
            // The CacheService (index 30) and PersistenceDatabase (index 27) are cached. The
            // TriggersRepository, StoryPreviewMapper and PrefsInsightsStore are new on every call.
            return TriggerStoryResolver(branch.provider30.get() as CacheService,
                TriggersRepository(branch.provider27.get() as PersistenceDatabase), StoryPreviewMapper(),
                PrefsInsightsStore(branch.appPreferences.get() as CaloriesPreferences))
        }

        @JvmStatic
        fun provideRemindersConfigSync(branch: AppComponent2): RemindersConfigSync {
            // Resolved once into a local so the holder and the saver are built over the same
            // RemindersRepository reference.
            val remindersRepository = branch.provider36.get() as RemindersRepository
            return RemindersConfigSync(branch.createPlanFlowUseCase(), RemindersRepositoryHolder(remindersRepository),
                RemindersMapSaver(remindersRepository))
        }
    }

    fun createInsertFastingSession(): InsertFastingSession {
        // Shares the repository with the other fasting builders, with LiquidMapper(2) as its
        // mapper argument.
        return InsertFastingSession(repository.get() as FastingPlansChecker, LiquidMapper(2))
    }

    fun createReminderEvents(): ReminderEvents {
        // This and the next two builders each return a new object over the one cached
        // CaloriesPreferences.
        return ReminderEvents(appPreferences.get() as CaloriesPreferences)
    }

    fun createPromoPreferences(): IsUserAuthorizedInteractor {
        return IsUserAuthorizedInteractor(appPreferences.get() as CaloriesPreferences)
    }

    fun createReminderTimeSync(): ReminderTimeSync {
        return ReminderTimeSync(appPreferences.get() as CaloriesPreferences)
    }

    fun createPlanCombiner(): ReminderController {
        // The ReminderController gets a new AnalyticsTracker and a new IsUserAuthorizedInteractor
        // on every call.
        return ReminderController(createPlanStorage(), createPromoPreferences())
    }

    fun createHydrationPrefsProvider(): HydrationPrefsProvider {
        return (diFactory.get() as InteractorFactory).createInteractor(
            HydrationPrefsProvider::class
        ) as HydrationPrefsProvider
    }

    fun createDefaultPlansSeeder(): DefaultPlansSeeder {
        // Each call makes a new FastingHelpers for the seeder alongside the shared repository.
        return DefaultPlansSeeder(repository.get() as FastingPlansChecker, FastingHelpers())
    }

    fun createSyncHydrationInteractor(): SyncHydrationInteractor {
        // The sync interactor is resolved by class from the cached InteractorFactory, as the other
        // hydration builders are.
        return (diFactory.get() as InteractorFactory).createInteractor(
            SyncHydrationInteractor::class
        ) as SyncHydrationInteractor
    }

    fun createHistoryUseCase(): RefreshDailyHydrationGoalInteractor {
        // Returns a RefreshDailyHydrationGoalInteractor despite the method's name. Its
        // HydrationGoalCalculator gets its own WaterGoalCalculator and GetUserWithPaidStatusInteractor, each
        // resolved afresh from diFactory and the other providers.
        return RefreshDailyHydrationGoalInteractor(
            HydrationGoalCalculator(createWaterGoalCalculator(), PrefsManagerHolder(appPreferences.get() as CaloriesPreferences), createUserWithPaidStatusInteractor()),
            createHydrationPrefsProvider(), fastingPlanSubject.get() as UserRepository, UserMapper()
        )
    }

    fun createUpdateDeviceInfoInteractor(): UpdateDeviceInfoInteractor {
        // Resolves fastingPlanSubject and eventDispatcherProvider right away, and casts
        // provider24's value to String.
        return UpdateDeviceInfoInteractor(fastingPlanSubject.get() as UserRepository,
            eventDispatcherProvider.get() as AnalyticsTracker, provider24.get() as String)
    }

    fun createValidateBillingProductsInteractor(): ValidateBillingProductsInteractor {
        // Gets a BillingManager of its own, separate from the one PurchaseSyncer receives.
        return ValidateBillingProductsInteractor(createBillingManager(), smClient.get() as SmClient)
    }

    fun createAuthRepository(): SyncService {
        // The ApiService from index 47 and the shared UserRepository together make up each new
        // SyncService.
        return SyncService(authRemoteSource.get() as ApiService, fastingPlanSubject.get() as UserRepository)
    }

    fun createBillingManager(): BillingManager {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appContext)
        Preconditions.checkNotNullFromProvides(context)
        // Passes context.applicationContext rather than the module's Context as-is, so
        // BillingManager holds the application-level Context.
        val applicationContext = context.applicationContext
        return BillingManager(applicationContext)
    }

    fun createWaterGoalCalculator(): WaterGoalCalculator {
        // Each call asks the cached factory again. Whether that returns a new calculator is up to
        // InteractorFactory.
        return (diFactory.get() as InteractorFactory).createInteractor(
            WaterGoalCalculator::class
        ) as WaterGoalCalculator
    }

    fun createPlanStorage(): AnalyticsTracker {
        // The AnalyticsTracker is new each call, but the AnalyticsManager inside it is the cached
        // one from remoteConfig.
        return AnalyticsTracker(remoteConfig.get() as AnalyticsManager)
    }

    /**
     * The freemium gate a fragment injects (ZenletoUnlockGate's @Inject constructor), as ViewModelC builds it.
     */
    fun zenletoUnlockGate(): ZenletoUnlockGate {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appContext)
        // Each call builds a new ZenletoFlowProvider chain, a new UserFlowInteractor and a second
        // PremiumStatusProvider. The gate and its UserFlowInteractor therefore hold different
        // DebugFeatureProvider and DebugSettings instances.
        return ZenletoUnlockGate(context, ZenletoFlowProvider(ZenletoFlowMapper(ScreenDataMapper())), createUserFlowInteractor(),
            PremiumStatusProvider(billingSdk.get() as DebugPreferences, createSubscriptionStatusSource()))
    }

    fun createSharedPrefs(): DebugSettings {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appContext)
        // Fails with NullPointerException before DebugSettings is built if the module gave no
        // Context.
        Preconditions.checkNotNullFromProvides(context)
        return DebugSettings(context)
    }

    fun createAllPlansFlowInteractor(): FastingPlansQuery {
        // Same inputs as createAllPlansInteractor just below, including LiquidMapper(3), but
        // yields the FastingPlansQuery that createPlanFlowStore and FastingPlansFlowProvider
        // consume.
        return FastingPlansQuery(repository.get() as FastingPlansChecker, LiquidMapper(3))
    }

    fun createAllPlansInteractor(): GetAllFastingPlansInteractor {
        // SaveFastingPlansUseCase is the one builder here that consumes this interactor.
        return GetAllFastingPlansInteractor(repository.get() as FastingPlansChecker, LiquidMapper(3))
    }

    /**
     * Each call gets a fresh FastingPlansQuery and SharedHelpers, but reads preferences and
     * repository through their shared provider fields.
     */
    fun createPlanFlowStore(): ObserveFastingState {
        val plansQuery = createAllPlansFlowInteractor()
        val fastingPreferences = preferences.get() as FastingStartTimeStore
        val stateBuilder = SharedHelpers()
        val fastingRepository = repository.get() as FastingPlansChecker
        // Arguments go in the order query, start-time store, state builder, repository. The
        // repository passed here is the same cached instance the query already wraps.
        return ObserveFastingState(plansQuery, fastingPreferences, stateBuilder, fastingRepository)
    }

    fun createPlanFlowUseCase(): ReminderUpdatesFlowProvider {
        // Takes eleven collaborators. Five of them call createPlanFlowStore, so one call yields
        // five separate ObserveFastingState objects and six FastingPlansQuery instances in all,
        // counting the one for FastingPlansFlowProvider. Every collaborator shares the one cached
        // CaloriesPreferences.
        return ReminderUpdatesFlowProvider(ReminderTimeSync(appPreferences.get() as CaloriesPreferences),
            FastingStatusStore(appPreferences.get() as CaloriesPreferences, createPlanFlowStore()),
            FastingGoalReachedReminderSyncer(appPreferences.get() as CaloriesPreferences, createPlanFlowStore()),
            ReminderTimesSyncer(appPreferences.get() as CaloriesPreferences),
            FastingStateReminderProperty(appPreferences.get() as CaloriesPreferences, createPlanFlowStore()),
            FastingStateReminderSchedule(appPreferences.get() as CaloriesPreferences, createPlanFlowStore()),
            FastingFlagStore(appPreferences.get() as CaloriesPreferences, createPlanFlowStore()),
            BedtimeReminderResolver(appPreferences.get() as CaloriesPreferences),
            FastingPlansFlowProvider(createAllPlansFlowInteractor()),
            WeightReminderPropertyInteractor(appPreferences.get() as CaloriesPreferences),
            TreatDaysFlowHolder(FastingFlowProvider(appPreferences.get() as CaloriesPreferences)))
    }

    fun createSelectedPlanInteractor(): GetSelectedFastingPlanInteractor {
        // Uses LiquidMapper(3) over the shared repository, as the plans queries do.
        return GetSelectedFastingPlanInteractor(repository.get() as FastingPlansChecker, LiquidMapper(3))
    }

    fun createFastingStateInteractor(): FastingStateInteractor {
        // Arguments go in the order interactor, builder, store, which differs from
        // ObserveFastingState's. The interactor and the SharedHelpers are new per call, while the
        // FastingStartTimeStore is cached.
        val selectedPlanInteractor = createSelectedPlanInteractor()
        val stateBuilder = SharedHelpers()
        val fastingPreferences = preferences.get() as FastingStartTimeStore
        return FastingStateInteractor(selectedPlanInteractor, stateBuilder, fastingPreferences)
    }

    fun createSubscriptionStatusSource(): DebugFeatureProvider {
        // Every DebugFeatureProvider gets its own DebugSettings from createSharedPrefs.
        return DebugFeatureProvider(smClient.get() as SmClient, createSharedPrefs())
    }

    fun createUserWithPaidStatusInteractor(): GetUserWithPaidStatusInteractor {
        // Builds a PremiumStatusProvider with its own DebugFeatureProvider on each call.
        // createUserFlowInteractor below does the same, so the two never share one.
        return GetUserWithPaidStatusInteractor(fastingPlanSubject.get() as UserRepository,
            PremiumStatusProvider(billingSdk.get() as DebugPreferences, createSubscriptionStatusSource()), UserMapper())
    }

    fun createUserFlowInteractor(): UserFlowInteractor {
        // Same inputs as createUserWithPaidStatusInteractor. This is the object that the
        // userWithPaidStatusInteractor property returns on each read.
        return UserFlowInteractor(fastingPlanSubject.get() as UserRepository,
            PremiumStatusProvider(billingSdk.get() as DebugPreferences, createSubscriptionStatusSource()), UserMapper())
    }

    /** The recipes' save state for the whole app: the recipe list, details and saved list follow its updates. */
    val saveRecipeManager: savedrecipes.SaveRecipeManager by lazy {
        // Kotlin's lazy is synchronized by default, so the first access builds the manager once
        // and every later access on any thread gets that one. A first access before planSubject is
        // bound would throw.
        savedrecipes.SaveRecipeManager(planSubject.get() as app.network.api.UserApi)
    }

    /** The meal cache for the whole app: the meal screen's saves and the journal's deletes reach the days the dashboard's meal card and the journal show. */
    val mealDataManager: app.jalvavio.JalvaVioCache by lazy {
        // Wraps the cached UserApi in a new ApiServiceWrapper, built once on first access like the
        // recipe manager.
        app.jalvavio.JalvaVioCache(api.ApiServiceWrapper(planSubject.get() as app.network.api.UserApi))
    }

    /** The courses' modules for the whole app: a lesson the reader completes reaches the course page showing its course. */
    val courseModules: app.course.cache.CourseModulesCache by lazy {
        // Builds its own BatchService, separate from the one courses builds below. Both use the
        // cached StoryApi (index 31) and PersistenceDatabase (index 27).
        app.course.cache.CourseModulesCache(app.recipe.BatchService(provider31.get() as app.network.api.StoryApi, provider27.get() as PersistenceDatabase))
    }

    /** The courses for the whole app: a course applied on its page reaches the courses lists and the pages opened from them. */
    val courses: app.course.cache.CourseCache by lazy {
        // Its BatchService is separate from courseModules'; the cached API and database are the
        // only parts the two caches share.
        app.course.cache.CourseCache(app.recipe.BatchService(provider31.get() as app.network.api.StoryApi, provider27.get() as PersistenceDatabase))
    }
}
