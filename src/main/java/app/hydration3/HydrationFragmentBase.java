/*
 * Supplies Hilt injection for HydrationFragment. It wraps the fragment's base context in a
 * FragmentContextWrapper, lazily creates a FragmentComponentManager under a lock, and injects the
 * fragment's fields on the first attach. Layout inflaters are cloned against a wrapper, and the
 * default ViewModel factory is routed through Hilt. onAttach has to run before getContext can
 * return the wrapper.
 */
package app.hydration3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.di2.FeatureComponent;
import app.di2.AppComponent2;
import tech.torravel.fastingapp.ui.hydration.HydrationFragment;
import app.ui.compose2.ScreenFragment;

public abstract class HydrationFragmentBase extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
     * after super.getContext() has become null.
     */
    public boolean contextFlag;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With contextFlag false, a null base context yields null. With contextFlag true the
        // stored wrapper is returned instead, and it was already created on the call that set the
        // flag.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Rejects a second attach to a different Activity, because the wrapper created earlier is
        // bound to the first Activity's context.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Runs after ensureComponentManager. Because injectFragment returns early after its first
        // call, attaching through either overload injects only once.
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated from the returned inflater see a Hilt context wrapper instead of the
        // plain context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // After the first call, every call delegates to the same manager, which builds or returns
        // its component.
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Created once from the base context; later attaches keep this first wrapper.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // The flag is set before the casts and provider lookups run, so repeated attach calls
        // return immediately.
        this.injected = true;
        // The component must be a FeatureComponent, otherwise the cast below throws.
        HydrationFragment_GeneratedInjector injector = (HydrationFragment_GeneratedInjector) generatedComponent();
        // Assumes the only subclass is HydrationFragment; any other subclass makes this cast
        // throw.
        HydrationFragment fragment = (HydrationFragment) this;
        FeatureComponent fragmentComponent = (FeatureComponent) injector;
        // Providers with singleton scope come from appModule, and the popup manager comes from
        // scopedComponent.
        AppComponent2 singletonComponent = fragmentComponent.appModule;
        fragment.screenshotsMaker = singletonComponent.screenshotHelperProvider.get();
        fragment.popupManager = fragmentComponent.scopedComponent.popupsManagerProvider.get();
        fragment.hydrationDialogNavigator = singletonComponent.getNotificationPermissionHandlerProvider().get();
    }
}
