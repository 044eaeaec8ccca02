/*
 * Hilt base activity. It registers an ActivityInjector when constructed, lazily creates an
 * ActivityComponentManager under double-checked locking, and routes the default ViewModel factory
 * through Hilt.
 */
package debugmenu;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.hooks.ActivityInjector;

public abstract class ComponentActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager created under componentLock is seen fully built by other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Starts false and is neither read nor written in this class.
     */
    public boolean injected = false;

    public ComponentActivityBase() {
        // Registered in the constructor, so the listener is in place before the activity receives
        // its context. The value 2 is passed to ActivityInjector as given.
        addOnContextAvailableListener(new ActivityInjector(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        // After the first call, every call delegates to the same manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the factory from Hilt for this activity.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
