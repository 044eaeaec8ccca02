/*
 * WorkManager worker factory that picks one of eleven worker types by a fixed index and builds it
 * with dependencies drawn from the application component. The index is set once at construction.
 * Each create call reaches the component through the owning switching provider, so every worker
 * gets fresh wrapper objects over whatever the component's providers return. Indices 0 to 10 are
 * handled; any other index throws AssertionError carrying that index.
 */
package app.di2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.account.SmClient;
import app.notification.NotificationScheduler;
import app.insights2.ReadInsightsSync;
import app.insights2.SavedInsightsSync;
import app.recipe.CacheService;
import app.subscription.sync.SmRetryInteractor;

import tech.torravel.fastingapp.workers.HandlePushWorker;
import tech.torravel.fastingapp.workers.HydrationNotificationWorker;
import tech.torravel.fastingapp.workers.MigrateInsightBookmarksIdWorker;
import tech.torravel.fastingapp.workers.MigrateReadInsightsIdWorker;
import tech.torravel.fastingapp.workers.SendTriggerWorker;
import tech.torravel.fastingapp.workers.StartPedometerServiceWorker;
import tech.torravel.fastingapp.workers.SyncRemindersConfigToRemoteWorker;
import tech.torravel.fastingapp.workers.SyncRemoteConfigsWorker;
import tech.torravel.fastingapp.workers.SyncUserFeaturesWorker;
import tech.torravel.fastingapp.workers.UpdateUserWorker;
import tech.torravel.fastingapp.workers.migration.MigrateDataWorker;

import app.coroutines.FastingLocalHolder;
import app.coroutines.UnsyncedFastingLoader;
import app.flow.FastingPlansChecker;
import app.hydration2.GetDailyHistoryWithAmountsInteractor;
import app.hydration2.HistoryRepositoryHolder2;
import app.hydration2.SyncHydrationInteractor;
import app.mapper.LiquidMapper;
import app.recipe.UserRepository;
import app.sync5.SyncInteractors;
import app.user2.UnitsReader;
import hydration.interactors.InteractorFactory;
import kotlin.jvm.JvmClassMappingKt;

public final class IndexedProvider implements androidx.hilt.work.WorkerAssistedFactory {

    /**
     * Selects the worker type in create; only 0 through 10 are handled.
     */
    public final int index;
    /**
     * Gives access to the application component through its component field.
     */
    public final SwitchingProvider2 owner;

    public IndexedProvider(SwitchingProvider2 switchingProvider2, int i) {
        this.index = i;
        this.owner = switchingProvider2;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // Looked up from the owner on each create call rather than cached in this factory.
        AppComponent2 appComponent2 = this.owner.component;
        switch (this.index) {
            case 0:
                // Cases 0 and 5 need nothing beyond the context and worker parameters.
                return new HandlePushWorker(context, workerParameters);
            case 1: {
                // The fasting side reads the fasting database (fastings as LiquidMapper kind 1 maps them, as the
                // fasting history does); the hydration side comes from the hydration library's factory.
                FastingPlansChecker fastings = (FastingPlansChecker) appComponent2.getRepository().get();
                InteractorFactory hydration = (InteractorFactory) appComponent2.getDiFactory().get();
                // All seven collaborators of SyncInteractors are created for each worker. The two
                // hydration interactors are requested by Kotlin class from the hydration factory
                // and then cast, so a type mismatch fails with ClassCastException when the worker
                // is created.
                return new MigrateDataWorker(context, workerParameters, new SyncInteractors(
                        new UnsyncedFastingLoader(fastings, new LiquidMapper(1)),
                        new FastingLocalHolder(fastings),
                        AppComponent2.provideSaveFastingPlansUseCase(appComponent2),
                        (GetDailyHistoryWithAmountsInteractor) hydration.createInteractor(JvmClassMappingKt.getKotlinClass(GetDailyHistoryWithAmountsInteractor.class)),
                        (HistoryRepositoryHolder2) hydration.createInteractor(JvmClassMappingKt.getKotlinClass(HistoryRepositoryHolder2.class)),
                        appComponent2.createSyncHydrationInteractor(),
                        new UnitsReader((UserRepository) appComponent2.getFastingPlanSubject().get())));
            }
            case 2:
                // Cases 2 and 3 wrap the same cache service binding (provider 30), in
                // SavedInsightsSync and ReadInsightsSync respectively.
                return new MigrateInsightBookmarksIdWorker(context, workerParameters, new SavedInsightsSync((CacheService) appComponent2.getProvider30().get()));
            case 3:
                return new MigrateReadInsightsIdWorker(context, workerParameters, new ReadInsightsSync((CacheService) appComponent2.getProvider30().get()));
            case 4:
                // Cases 4, 6, 7 and 9 get their dependency from a static AppComponent2 method that
                // takes the component.
                return new SendTriggerWorker(context, workerParameters, AppComponent2.provideTriggerStoryResolver(appComponent2));
            case 5:
                return new StartPedometerServiceWorker(context, workerParameters);
            case 6:
                return new SyncRemindersConfigToRemoteWorker(context, workerParameters, AppComponent2.provideRemindersConfigSync(appComponent2));
            case 7:
                return new SyncRemoteConfigsWorker(context, workerParameters, AppComponent2.provideSyncRemoteConfigInteractor(appComponent2));
            case 8:
                // A new SmRetryInteractor wraps the component's SmClient for each worker.
                return new SyncUserFeaturesWorker(context, workerParameters, new SmRetryInteractor((SmClient) appComponent2.getSmClient().get()));
            case 9:
                return new UpdateUserWorker(context, workerParameters, AppComponent2.provideUserProfileUpdater(appComponent2));
            case 10:
                // The scheduler comes from the same provider that BaseApplication fetches at
                // startup, while the reminders-enabled property is built fresh over the app
                // preferences.
                return new HydrationNotificationWorker(context, workerParameters, (NotificationScheduler) appComponent2.notificationSchedulerProvider.get(), new app.reminders.PelvenoRemindersEnabledProperty((app.prefs2.CaloriesPreferences) appComponent2.getAppPreferences().get()));
            default:
                // Reached only when the constructor was given an index outside 0 to 10.
                throw new AssertionError(this.index);
        }
    }
}
