/*
 * Provides Hilt injection for DietConfigurationsFragment, and it assumes this object is one, since
 * injectIfNeeded casts to that type. On attach, ensureComponentManager builds a context wrapper
 * once. injectIfNeeded then fills the fragment's fields once from the app component reached
 * through generatedComponent. getContext and onGetLayoutInflater hand out Hilt context wrappers
 * instead of the raw context. The component manager is created lazily under a lock, so concurrent
 * first calls share one instance.
 */
package app.diet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import app.ui.compose2.ScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsFragment;

/**
 * Hilt base of {@link DietConfigurationsFragment}: wraps the context and injects the fragment.
 */
public abstract class InjectedFragment extends ScreenFragment implements GeneratedComponentManager<Object> {

    /**
     * Built on first attach or on the first getContext that gets past the null check, and never
     * reset, so later calls reuse the same wrapper.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentInstance;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so a second attach skips injection even if the first attempt
     * threw partway.
     */
    public boolean injected = false;
    /**
     * Taken from Hilt's get-context fix flag. When true, getContext keeps returning the wrapper
     * even after the super context is gone.
     */
    public boolean fallbackContextEnabled;


    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            fallbackContextEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            DietConfigurationsInjector injector = (DietConfigurationsInjector) generatedComponent();
            DietConfigurationsFragment fragment = (DietConfigurationsFragment) this;
            FeatureComponent fragmentComponent = (FeatureComponent) injector;
            // Both injected fields come from the app module held by the feature component. Because
            // of the injected flag, these providers are queried only once per fragment instance.
            AppComponent2 appComponent = fragmentComponent.appModule;
            fragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
            fragment.analyticsTracker = appComponent.createPlanStorage();
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() returns null. With the flag false this method
        // returns null; with it true, it returns the existing or newly built wrapper.
        if (super.getContext() == null && !fallbackContextEnabled) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // Rejects a second attach to a different activity, because the existing wrapper stays
        // bound to the first one. A first attach passes because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This Context overload runs no activity check; it only ensures the wrapper exists and
        // injection has happened.
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a cloned inflater bound to a new FragmentContextWrapper on each call. The inflater from super is
        // left unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the recheck under the lock stops two threads that both saw null
        // from creating two managers.
        if (componentInstance == null) {
            synchronized (componentLock) {
                if (componentInstance == null) {
                    componentInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentInstance.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so view models resolve through Hilt with
        // the superclass factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
