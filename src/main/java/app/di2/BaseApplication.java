/*
 * Application base that owns the app-wide dependency component. On first creation it wires worker
 * factories and startup dependencies into the concrete App before the platform's onCreate runs.
 * The component holder creates the application component through its supplier when first asked,
 * and it returns that same object to both generatedComponent and onCreate. onCreate collects
 * providers from the component into an immutable name-to-factory map and installs the resulting
 * worker factory on App. It then forces several instances into existence and copies three more
 * into App fields.
 */
package app.di2;

import android.app.Application;

import com.google.common.collect.ImmutableMap;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.WorkManager;

import app.fasting4.FastingHelpers;

import app.common.SharedHelpers;

import app.notification.NotificationScheduler;

import app.shared.AppUtils;

import app.prefs2.CaloriesPreferences;

import lifecycle.ActiveActivitiesListener;

import tech.torravel.fastingapp.App;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Guard so the block in onCreate runs at most once per instance; it is set before any work, so
     * a failure partway through still leaves it true.
     */
    public boolean initialized = false;

    /**
     * The supplier runs inside the manager, not here. It builds the component from an
     * application-context module and eight helper module instances, and each run of the lambda
     * makes fresh ones.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentHolder = new dagger.hilt.android.internal.managers.ApplicationComponentManager(() -> new AppComponent2(new dagger.hilt.android.internal.modules.ApplicationContextModule(this), new AppUtils(), new AppUtils(), new AppUtils(), new AppUtils(), new FastingHelpers(), new FastingHelpers(), new SharedHelpers(), new AppUtils()));

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            AppComponent2 appComponent2 = (AppComponent2) this.componentHolder.generatedComponent();
            // Dereferencing the component makes a null result fail right here with a
            // NullPointerException.
            appComponent2.getClass();
            // Worker class names mapped to the factories that create them.
            ImmutableMap.Builder workerFactories = ImmutableMap.builderWithExpectedSize(11);
            workerFactories.put("tech.torravel.fastingapp.workers.HandlePushWorker", appComponent2.getProvider0());
            workerFactories.put("tech.torravel.fastingapp.workers.HydrationNotificationWorker", appComponent2.getProvider95());
            workerFactories.put("tech.torravel.fastingapp.workers.migration.MigrateDataWorker", appComponent2.getProvider28());
            workerFactories.put("tech.torravel.fastingapp.workers.MigrateInsightBookmarksIdWorker", appComponent2.getProvider29());
            workerFactories.put("tech.torravel.fastingapp.workers.MigrateReadInsightsIdWorker", appComponent2.getProvider32());
            workerFactories.put("tech.torravel.fastingapp.workers.SendTriggerWorker", appComponent2.getProvider33());
            workerFactories.put("tech.torravel.fastingapp.workers.StartPedometerServiceWorker", appComponent2.getProvider34());
            workerFactories.put("tech.torravel.fastingapp.workers.SyncRemindersConfigToRemoteWorker", appComponent2.getProvider35());
            workerFactories.put("tech.torravel.fastingapp.workers.SyncRemoteConfigsWorker", appComponent2.getProvider38());
            workerFactories.put("tech.torravel.fastingapp.workers.SyncUserFeaturesWorker", appComponent2.getProvider39());
            workerFactories.put("tech.torravel.fastingapp.workers.UpdateUserWorker", appComponent2.getProvider40());
            // buildOrThrow throws IllegalArgumentException if two entries share a key; the eleven
            // names here are distinct and match the expected size given to the builder.
            ImmutableMap workerFactoryMap = workerFactories.buildOrThrow();
            // The cast requires the running application to be an App, otherwise onCreate throws
            // ClassCastException.
            App app = (App) this;
            // The worker factory is installed before super.onCreate, so it is in place when the
            // platform's own onCreate logic runs.
            app.appInitializer = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap);
            // Instances fetched only so they are created at startup.
            WorkManager preloaded = (WorkManager) appComponent2.workManagerProvider.get();
            NotificationScheduler notificationScheduler = (NotificationScheduler) appComponent2.notificationSchedulerProvider.get();
            // The feedback worker finds its sender through the provider's instance, which this first build sets.
            appComponent2.getFeedbackInteractorProvider().get();
            app.activeActivitiesListener = (ActiveActivitiesListener) appComponent2.getSessionStore().get();
            app.prefManager = (CaloriesPreferences) appComponent2.getAppPreferences().get();
            app.analyticsTracker = appComponent2.createPlanStorage();
        }
        super.onCreate();
    }
}
