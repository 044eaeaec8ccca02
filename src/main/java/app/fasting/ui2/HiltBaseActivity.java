/*
 * Base activity that gives subclasses a Hilt activity component and Hilt's ViewModel factory. The
 * component manager is created on first request and then cached. Field injection is set up by a
 * listener registered in the constructor.
 */
package app.fasting.ui2;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose2.BaseViewModelActivity;
import app.hooks.ActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity extends BaseViewModelActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // It is registered in the constructor so the listener is already in place when the
        // activity's context becomes available.
        addOnContextAvailableListener(new ActivityInjector(this, 3));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one ActivityComponentManager is
        // built, even when threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
