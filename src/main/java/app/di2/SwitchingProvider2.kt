/*
 * A Dagger provider that builds one object of AppComponent2 per get() call, picked by the id fixed
 * at construction. The when block maps each id to a constructor, a platform factory or a Retrofit
 * create() call. Whatever a branch needs from other bindings it fetches through the component's
 * providers, so building one object can first build others, such as the Retrofit behind an API or
 * a Room database. Ids absent from the when, such as 1, 2, 5 or 96, throw AssertionError carrying
 * the id. The result is cast unchecked to T, so a caller expecting another type fails with
 * ClassCastException where it uses the value.
 */
package app.di2

import android.content.pm.ShortcutManager
import android.provider.Settings
import app.account.SubscriptionSyncRepository
import app.network2.LocaleHeaderInterceptor
import app.network2.AppUpdateInterceptor
import app.network2.MockNetworkErrorInterceptor
import app.tracking.EventTracker
import app.sync2.SyncUserIdLoader
import androidx.work.WorkManager
import app.billing.sync.PaymentViewModelFactory
import app.fasting.remote.FastingRemoteRepository
import app.fasting.notification.DailyInsightsNotificationStrategy
import app.fasting.notification.FastingStartStrategy
import app.fasting.notification.GoalReachedStrategy
import app.fasting.notification.LastHourStrategy
import app.fasting.notification.OneHourBeforeFastStrategy
import app.fasting.notification.OverfulfilledGoalStrategy
import app.fasting.notification.StepsStrategy
import app.fasting.notification.WeightNotificationStrategy
import app.fasting.usecase.TreatDayChecker
import app.flow.FastingPlansChecker
import app.notification.NotificationScheduler
import app.notification.prefs.Preferences
import app.prefs2.CaloriesPreferences
import app.storage.PelvenoClientImpl
import app.prefs3.FastingStartTimeStore
import app.shortcutdata.ShortcutsRepository
import app.sync2.AlarmPermissionChecker
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import feedback.client.FeedbackInteractorProvider
import lifecycle.ActiveActivitiesListener
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import tech.torravel.fastingapp.receivers.AlarmReceiver
import analytics.AnalyticsTracker
import app.analytics8.AnalyticsManager
import androidx.room.Room
import app.coroutine.state.PagedApiRepository
import app.debug.flags.CachedConfigSource
import app.debug.flags.FeatureFlagReport
import app.debug.flags.RemoteFlagSource
import app.debugmenu.prefs.DebugPreferences
import app.enummap.UserEntityMapper
import app.fasting.usecase.ResetAndInitializeUseCase
import app.network.api.ApiService
import app.network.api.StoryApi
import app.network.api.UserApi
import app.network.result.ApiResultCallAdapterFactory
import app.notification.permission.NotificationPermissionManager
import app.navigation.AppNavigator
import app.paging.LongPrefsStore
import app.progress.HydrationPageFetcher
import app.recipe.CacheService
import app.recipe.UserRepository
import app.ui3.PermissionRequester
import app.user2.NotificationPermissionStrategy
import app.user2.ResetUserDataInteractor
import app.zenleto.flow.ZenletoRepository
import fasting2.NeedToShowProductTourStorage
import fasting2.NotificationPermissionAllowedStorage
import fasting2.PermissionInteractionsNumber
import hydration.interactors.InteractorFactory
import okhttp3.OkHttpClient
import repository.RemindersRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import app.core2.ScreenshotHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Builds the object behind one index of [AppComponent2]. The worker indices hand out an
 * [IndexedProvider], whose own index picks the worker it creates.
 */
class SwitchingProvider2<T>(
    @JvmField val component: AppComponent2,
    @JvmField val id: Int
) : dagger.internal.Provider<T> {

    /**
     * Nothing is stored here: every call runs its branch afresh. The result is a new object unless
     * a platform factory hands back one it already holds, as WorkManager.getInstance does.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (id) {
            // These branches return a provider, not an object. Ids 0, 28, 29, 32 to 35, 38 to 40
            // and 95 give IndexedProvider the numbers 0 to 10 in that order, each together with
            // this provider.
            0 -> IndexedProvider(this, 0)
            // The tracker wraps whatever remoteConfig yields; anything other than an
            // AnalyticsManager fails this cast with ClassCastException.
            3 -> AnalyticsTracker(component.remoteConfig.get() as AnalyticsManager)
            4 -> {
                // The same two steps open every context-based branch. Hilt's module hands over the
                // application context, and checkNotNullFromProvides throws NullPointerException on
                // null instead of passing it to the constructor.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                AnalyticsManager(context)
            }
            // The user repository: the preferences (7), the backend's UserApi (8) and the
            // app's own database (27).
            6 -> UserRepository(component.appPreferences.get() as CaloriesPreferences,
                component.planSubject.get() as UserApi, component.provider27.get() as PersistenceDatabase,
                UserEntityMapper())
            // Each call makes a new CaloriesPreferences; the branches below get theirs through
            // component.appPreferences instead.
            7 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                CaloriesPreferences(context)
            }
            // Ids 8 and 37 both ask the Retrofit provider for a UserApi, and 31 and 47 ask it for
            // StoryApi and ApiService. Retrofit's create() returns a new proxy on each call.
            8 -> (component.provider9.get() as Retrofit).create(UserApi::class.java)
            // The backend's Retrofit: its models carry Gson keys. The base URL is a setting (the
            // system property backend.baseUrl), like the subscriptions and Pelveno clients'.
            9 -> Retrofit.Builder()
                .baseUrl(System.getProperty("backend.baseUrl", "https://api.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ApiResultCallAdapterFactory())
                .client(component.provider10.get() as OkHttpClient)
                .build()
            // The backend's OkHttp client: the stored token and the device's locale go in each request's headers, as
            // the subscriptions client's (23); a 403 from the backend resets the user's data (12).
            10 -> OkHttpClient.Builder()
                .addInterceptor(LocaleHeaderInterceptor(component.appPreferences.get() as CaloriesPreferences))
                .addInterceptor(AppComponent2.provideForbiddenResponseInterceptor(component))
                // A 426 asks for the app's update; other failures are reported to NetworkErrorReporter.
                .addInterceptor(AppUpdateInterceptor(component.appUpdateManagerProvider.get()))
                // Last, so the debug menu's simulated errors (off unless switched on) pass the others as the backend's would.
                .addInterceptor(MockNetworkErrorInterceptor())
                .build()
            // Needs nothing from the graph.
            11 -> ActiveActivitiesListener()
            // The heaviest branch. Besides the user and Zenleto repositories, it builds a fresh
            // ResetAndInitializeUseCase from the fasting start time store, the fasting database, a
            // default plans seeder and a LongPrefsStore over the preferences. It pulls three more
            // parts through AppComponent2's static helpers. All of these are fetched at this call,
            // before the interactor exists.
            12 -> ResetUserDataInteractor(component.fastingPlanSubject.get() as UserRepository,
                AppComponent2.createUserRepositoryUseCase(component), AppComponent2.provideClearHydrationInteractor(component),
                ResetAndInitializeUseCase(component.preferences.get() as FastingStartTimeStore,
                    component.provider16.get() as FastingDatabase, component.createDefaultPlansSeeder(),
                    LongPrefsStore(component.appPreferences.get() as CaloriesPreferences)),
                AppComponent2.provideAppShortcutManager(component), component.provider21.get() as ZenletoRepository)
            // Only the application context is needed.
            13 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                FeedbackInteractorProvider(context)
            }
            14 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                // The hydration page fetcher reads its UserApi through planSubject, the provider
                // that branches 6 and 18 also use.
                InteractorFactory(context, HydrationPageFetcher(component.planSubject.get() as UserApi))
            }
            15 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                FastingStartTimeStore(context)
            }
            // No file of the tree names the database file: a plain name.
            16 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                // Room's build() does not open the file; the database opens on first access, so
                // schema or migration errors surface there rather than here.
                Room.databaseBuilder(context, FastingDatabase::class.java, "fasting.db").build()
            }
            17 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                // Both collaborators come through providers, so getting this checker first gets
                // the fasting database and the remote repository.
                FastingPlansChecker(context, component.provider16.get() as FastingDatabase,
                    component.provider18.get() as FastingRemoteRepository)
            }
            // Pages through the UserApi fetched from planSubject.
            18 -> PagedApiRepository(component.planSubject.get() as UserApi)
            19 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                ShortcutsRepository(context)
            }
            20 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                // ShortcutManager exists from API 25 on; where getSystemService returns null, the
                // check below throws NullPointerException rather than returning null.
                val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                Preconditions.checkNotNullFromProvides(shortcutManager)
                shortcutManager
            }
            21 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                // The repository gets its own LocaleHeaderInterceptor over the current
                // preferences, apart from the one inside branch 10's OkHttp client.
                ZenletoRepository(context, headers = LocaleHeaderInterceptor(component.appPreferences.get() as CaloriesPreferences))
            }
            // The subscriptions backend client: the backend's headers, and the app's user as its
            // stored token (refreshed through the device id, 24).
            23 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                // One preferences object is fetched and shared by the header interceptor and the
                // user id loader, so both read the same stored values.
                val prefsManager = component.appPreferences.get() as CaloriesPreferences
                SubscriptionSyncRepository(context, LocaleHeaderInterceptor(prefsManager),
                    SyncUserIdLoader(prefsManager, component.createUpdateDeviceInfoInteractor()))
            }
            // The device id: the hard device id (Settings.Secure ANDROID_ID) the start screen reports.
            24 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                // Settings.Secure.getString returns null when the setting is absent, and this
                // check then throws NullPointerException instead of handing out a null id.
                Preconditions.checkNotNullFromProvides(deviceId)
                deviceId
            }
            // No file of the tree names the database file: a plain name.
            27 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                // Also opened lazily by Room; this database class and file are separate from the
                // fasting database of branch 16.
                Room.databaseBuilder(context, PersistenceDatabase::class.java, "persistence.db").build()
            }
            28 -> IndexedProvider(this, 1)
            29 -> IndexedProvider(this, 2)
            // Joins the StoryApi and the persistence database, both fetched through providers at
            // this call.
            30 -> CacheService(component.provider31.get() as StoryApi, component.provider27.get() as PersistenceDatabase)
            31 -> (component.provider9.get() as Retrofit).create(StoryApi::class.java)
            32 -> IndexedProvider(this, 3)
            33 -> IndexedProvider(this, 4)
            34 -> IndexedProvider(this, 5)
            35 -> IndexedProvider(this, 6)
            // Reminders read their UserApi from provider37, not from planSubject as branches 6, 14
            // and 18 do.
            36 -> RemindersRepository(component.provider37.get() as UserApi)
            37 -> (component.provider9.get() as Retrofit).create(UserApi::class.java)
            38 -> IndexedProvider(this, 7)
            39 -> IndexedProvider(this, 8)
            40 -> IndexedProvider(this, 9)
            41 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                val workManager = WorkManager.getInstance(context)
                // getInstance hands back the process-wide WorkManager, so unlike most branches
                // this one builds nothing new.
                Preconditions.checkNotNullFromProvides(workManager)
                workManager
            }
            42 -> {
                // The scheduler serves every local reminder, in the order of their ids 1 to 9; each
                // strategy gets its own ReminderController and interactors.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                // One preferences object is shared by the eight strategies built inline and both
                // TreatDayChecker instances. The hydration strategy comes from AppComponent2's own
                // helper instead.
                val prefsManager = component.appPreferences.get() as CaloriesPreferences
                NotificationScheduler(AlarmReceiver::class, context, listOf(
                    OneHourBeforeFastStrategy(component.createPlanCombiner(), prefsManager,
                        component.createSelectedPlanInteractor(), TreatDayChecker(prefsManager)),
                    FastingStartStrategy(component.createPlanCombiner(), prefsManager,
                        component.createSelectedPlanInteractor(), TreatDayChecker(prefsManager),
                        component.createFastingStateInteractor()),
                    GoalReachedStrategy(component.createPlanCombiner(), prefsManager,
                        component.createFastingStateInteractor(), component.createSelectedPlanInteractor()),
                    LastHourStrategy(component.createPlanCombiner(), prefsManager,
                        component.createFastingStateInteractor(), component.createSelectedPlanInteractor()),
                    OverfulfilledGoalStrategy(component.createPlanCombiner(), prefsManager,
                        component.createFastingStateInteractor(), component.createSelectedPlanInteractor()),
                    DailyInsightsNotificationStrategy(component.createPlanCombiner(), prefsManager),
                    AppComponent2.provideHydrationStrategy(component),
                    WeightNotificationStrategy(component.createPlanCombiner(), prefsManager),
                    StepsStrategy(component.createPlanCombiner(), prefsManager)
                ))
            }
            43 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                // This is the notification package's Preferences, a different class from branch
                // 7's CaloriesPreferences.
                Preferences(context)
            }
            44 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                // Only the application context is needed.
                AlarmPermissionChecker(context)
            }
            // Ids 45 and 60 hand the whole component to AppComponent2's static helpers, which
            // build the object.
            45 -> AppComponent2.provideSharedStore(component)
            47 -> (component.provider9.get() as Retrofit).create(ApiService::class.java)
            60 -> PaymentViewModelFactory(AppComponent2.createBillingClient(component))
            // Needs nothing from the graph.
            88 -> AppNavigator()
            // The flags report of the debug screen: the remote flags, or with the debug switch on,
            // the same flags under the overrides stored in the debug preferences.
            89 -> {
                // The debug preferences come through the provider field named billingSdk; any
                // other type there fails this cast.
                val debugPreferences = component.billingSdk.get() as DebugPreferences
                // One RemoteFlagSource serves both roles. The report reads it directly, and the
                // cached source calls its load() only when that lambda runs.
                val realSource = RemoteFlagSource()
                FeatureFlagReport(debugPreferences, realSource, CachedConfigSource(debugPreferences) { realSource.load() })
            }
            90 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                PermissionRequester(context)
            }
            91 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                // The factory builds a new review manager over the application context on each
                // call.
                ReviewManagerFactory.create(context)
            }
            92 -> {
                val prefsManager = component.appPreferences.get() as CaloriesPreferences
                // Both tracker arguments come from the same eventDispatcherProvider. The product
                // tour storage and the interaction counter are each built twice over one
                // preferences object, once for the manager and once inside its strategy.
                NotificationPermissionManager(component.eventDispatcherProvider.get() as AnalyticsTracker,
                    component.eventDispatcherProvider.get() as AnalyticsTracker, component.createPromoPreferences(),
                    component.permissionsManagerProvider.get(), NeedToShowProductTourStorage(prefsManager),
                    PermissionInteractionsNumber(prefsManager), NotificationPermissionAllowedStorage(prefsManager),
                    NotificationPermissionStrategy(NeedToShowProductTourStorage(prefsManager), PermissionInteractionsNumber(prefsManager)))
            }
            // No module, listener or stored group id shows a cid or a PelvenoListener: both stay null.
            93 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                PelvenoClientImpl(context, null, null)
            }
            // Its scope lives as long as the app, on the main thread.
            94 -> ScreenshotHelper(CoroutineScope(SupervisorJob() + Dispatchers.Main))
            // The highest IndexedProvider number handed out here, 10.
            95 -> IndexedProvider(this, 10)
            // Id 380 sits apart from the dense range above; EventTracker takes no dependencies.
            380 -> EventTracker()
            else -> throw AssertionError(id)
        } as T
    }
}
