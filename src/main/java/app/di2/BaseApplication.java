package app.di2;

import android.app.Application;

import eh.t0_2;
import eh.u1_2;

import androidx.work.WorkManager;

import app.notification.NotificationScheduler;

import app.prefs2.CaloriesPreferences;

import tech.torravel.fastingapp.App;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public boolean initialized = false;

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentHolder = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new yh.k_2(11, this));

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            AppComponent2 appComponent2 = (AppComponent2) (b_2) this.componentHolder.generatedComponent();
            appComponent2.getClass();
            bf.c_2.m(10, "expectedSize");
            // Worker class names mapped to the factories that create them.
            t0_2 workerFactories = new t0_2(10);
            workerFactories.b("tech.torravel.fastingapp.workers.HandlePushWorker", appComponent2.lazyLl);
            workerFactories.b("tech.torravel.fastingapp.workers.migration.MigrateDataWorker", appComponent2.lazyMm);
            workerFactories.b("tech.torravel.fastingapp.workers.MigrateInsightBookmarksIdWorker", appComponent2.lazyP);
            workerFactories.b("tech.torravel.fastingapp.workers.MigrateReadInsightsIdWorker", appComponent2.lazyQ);
            workerFactories.b("tech.torravel.fastingapp.workers.SendTriggerWorker", appComponent2.R);
            workerFactories.b("tech.torravel.fastingapp.workers.StartPedometerServiceWorker", appComponent2.lazyS2);
            workerFactories.b("tech.torravel.fastingapp.workers.SyncRemindersConfigToRemoteWorker", appComponent2.lazyV2);
            workerFactories.b("tech.torravel.fastingapp.workers.SyncRemoteConfigsWorker", appComponent2.lazyW);
            workerFactories.b("tech.torravel.fastingapp.workers.SyncUserFeaturesWorker", appComponent2.lazyX2);
            workerFactories.b("tech.torravel.fastingapp.workers.UpdateUserWorker", appComponent2.lazyY2);
            u1_2 workerFactoryMap = workerFactories.a();
            App app = (App) this;
            app.appInitializer = androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap);
            // Instances fetched only so they are created at startup.
            WorkManager preloaded = (WorkManager) appComponent2.lazyZ2.get();
            NotificationScheduler notificationScheduler = (NotificationScheduler) appComponent2.lazyC0.get();
            app.activeActivitiesListener = (k80.a_2) appComponent2.lazyM.get();
            app.prefManager = (CaloriesPreferences) appComponent2.lazyL.get();
            app.analyticsTracker = appComponent2.p0();
        }
        super.onCreate();
    }
}
