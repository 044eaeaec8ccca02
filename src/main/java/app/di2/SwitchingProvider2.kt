package app.di2

import android.content.pm.ShortcutManager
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
import app.prefs3.FastingStartTimeStore
import app.shortcutdata.ShortcutsRepository
import app.sync2.AlarmPermissionChecker
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import feedback.client.FeedbackInteractorProvider
import lifecycle.ActiveActivitiesListener
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import tech.torravel.fastingapp.receivers.AlarmReceiver
import analytics.AnalyticsTracker
import app.analytics8.AnalyticsManager

/**
 * Builds the object behind one index of [AppComponent2]. The worker indices hand out an
 * [IndexedProvider], whose own index picks the worker it creates.
 */
class SwitchingProvider2<T>(
    @JvmField val component: AppComponent2,
    @JvmField val id: Int
) : dagger.internal.Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (id) {
            0 -> IndexedProvider(this, 0)
            3 -> AnalyticsTracker(component.remoteConfig.get() as AnalyticsManager)
            4 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                AnalyticsManager(context)
            }
            7 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                CaloriesPreferences(context)
            }
            11 -> ActiveActivitiesListener()
            13 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                FeedbackInteractorProvider(context)
            }
            15 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                FastingStartTimeStore(context)
            }
            17 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                FastingPlansChecker(context, component.provider16.get() as FastingDatabase,
                    component.provider18.get() as FastingRemoteRepository)
            }
            19 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                ShortcutsRepository(context)
            }
            20 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                Preconditions.checkNotNullFromProvides(shortcutManager)
                shortcutManager
            }
            28 -> IndexedProvider(this, 1)
            29 -> IndexedProvider(this, 2)
            32 -> IndexedProvider(this, 3)
            33 -> IndexedProvider(this, 4)
            34 -> IndexedProvider(this, 5)
            35 -> IndexedProvider(this, 6)
            38 -> IndexedProvider(this, 7)
            39 -> IndexedProvider(this, 8)
            40 -> IndexedProvider(this, 9)
            41 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                val workManager = WorkManager.getInstance(context)
                Preconditions.checkNotNullFromProvides(workManager)
                workManager
            }
            42 -> {
                // The scheduler serves every local reminder, in the order of their ids 1 to 9; each
                // strategy gets its own ReminderController and interactors.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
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
                Preferences(context)
            }
            44 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                Preconditions.checkNotNullFromProvides(context)
                AlarmPermissionChecker(context)
            }
            45 -> AppComponent2.provideSharedStore(component)
            60 -> PaymentViewModelFactory(AppComponent2.createBillingClient(component))
            else -> throw AssertionError(id)
        } as T
    }
}
