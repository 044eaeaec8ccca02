/*
 * Base fragment that wires Hilt dependency injection into StatisticFragment. On attach it creates
 * a FragmentContextWrapper once. It then injects the analytics tracker, screenshot maker and
 * permissions manager from the app component, with a guard so injection runs a single time. The
 * component manager is built lazily with double-checked locking. getContext, the layout inflater
 * and the ViewModel factory all hand out Hilt-aware versions of the framework objects.
 */
package app.dashboard3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends ScreenFragment implements GeneratedComponentManager<Object> {

    /**
     * Set when the get-context fix is disabled for the context; getContext then returns the
     * wrapper even when the fragment's own context is null.
     */
    public boolean hasCustomContext;

    public boolean injected;

    public FragmentContextWrapper componentManager;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    public HiltFragmentBase() {
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attachment, and with the flag unset, callers get null instead of a wrapper around
        // a missing context.
        if (super.getContext() == null && !this.hasCustomContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper hiltContextWrapper = this.componentManager;
        // Fails if a wrapper already exists for a different activity, so a fragment cannot be
        // reattached elsewhere while it keeps its old component.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a Hilt context wrapper ties views inflated by this fragment to its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before the component lookup, so a later onAttach call skips injection.
            this.injected = true;
            FeatureComponent screenEvent = (FeatureComponent) generatedComponent();
            // Casting this to StatisticFragment means any other subclass would throw
            // ClassCastException here.
            StatisticFragment statisticFragment = (StatisticFragment) this;
            AppComponent2 appComponent = screenEvent.appModule;
            statisticFragment.analyticsTracker = (analytics.AnalyticsTracker) appComponent.eventDispatcherProvider.get();
            statisticFragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
            statisticFragment.permissionsManager = appComponent.permissionsManagerProvider.get();
        }
    }
}
