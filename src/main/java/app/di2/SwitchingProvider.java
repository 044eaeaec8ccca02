/*
 * A Dagger provider for the activity-level graph, where get() switches on id. Id 0 builds an
 * AppUpdateLauncher over the component's activity, a fresh AppUpdateManager and the analytics
 * tracker. Id 1 builds a DebugMenuInitializer over that activity and the app preferences, and id 2
 * a LoaderManager. Any other id throws AssertionError carrying the id.
 */
package app.di2;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import analytics.AnalyticsTracker;

import app.download.LoaderManager;
import app.prefs2.CaloriesPreferences;
import app.update.AppUpdateLauncher;

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuInitializer;

/**
 * Builds the activity-scoped objects of [AppComponent]; `id` picks the object.
 */
public final class SwitchingProvider implements dagger.internal.Provider {

    public final AppComponent2 appComponent2;

    public final AppComponent appComponent;

    public final int id;

    public final int kind;

    public SwitchingProvider(AppComponent2 appComponent2, AppComponent appComponent, int id, int kind) {
        this.appComponent2 = appComponent2;
        this.appComponent = appComponent;
        this.id = id;
        this.kind = kind;
    }

    /**
     * Nothing is cached, so each call builds a new object around the activity the AppComponent was
     * built with.
     */
    @Override
    public final Object get() {
        int i = this.id;
        if (i == 0) {
            return new AppUpdateLauncher(this.appComponent.activity, AppUpdateManagerFactory.create(this.appComponent.activity), (AnalyticsTracker) this.appComponent2.eventDispatcherProvider.get());
        }
        if (i == 1) {
            return new DebugMenuInitializer(this.appComponent.activity, (CaloriesPreferences) this.appComponent2.getAppPreferences().get());
        }
        if (i == 2) {
            return new LoaderManager();
        }
        throw new AssertionError(i);
    }
}
