package app.di2

import android.content.pm.ShortcutManager
import androidx.work.WorkManager
import app.billing.sync.PaymentViewModelFactory
import app.fasting.remote.FastingRemoteRepository
import app.flow.FastingPlansChecker
import app.prefs2.CaloriesPreferences
import app.prefs3.FastingStartTimeStore
import app.shortcutdata.ShortcutsRepository
import app.sync2.AlarmPermissionChecker
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import feedback.client.FeedbackInteractorProvider
import lifecycle.ActiveActivitiesListener
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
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
