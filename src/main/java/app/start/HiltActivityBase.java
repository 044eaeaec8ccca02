/*
 * Hilt base for an activity. Its constructor registers an ActivityInjector, generatedComponent
 * builds one ActivityComponentManager on first use, and the default ViewModel factory is replaced
 * by Hilt's activity factory.
 */
package app.start;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.hooks.ActivityInjector;
import app.ui.compose2.DebugMenuActivity;

public abstract class HiltActivityBase extends DebugMenuActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        // The listener is registered in the constructor so it is in place before the activity's
        // context becomes available and onCreate runs.
        addOnContextAvailableListener(new ActivityInjector(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock on the volatile field, so at most one manager is
        // created and every thread sees it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
