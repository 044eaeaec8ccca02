/*
 * Gives an AppCompat activity a lazily built Hilt activity component and Hilt's activity view
 * model factory. Injection is not done here: the constructor registers an ActivityInjector as a
 * context-available listener, so it runs once the activity's context becomes available.
 */
package app.auth;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import app.hooks.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivity() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 1));
    }

    /**
     * The volatile field and the double-checked lock on componentLock build the
     * ActivityComponentManager at most once, even when several threads ask for the component at
     * the same time.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the superclass default factory with Hilt's activity factory for this activity.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
