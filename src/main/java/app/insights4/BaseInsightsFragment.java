/*
 * Gives InsightsFragment its Hilt injection. Either onAttach overload wraps the host context, then
 * injectOnce takes the fragment component and sets screenshotsMaker, analyticsTracker and router
 * on the subclass. Context, layout inflater and ViewModel factory all go through Hilt. Because
 * injectOnce casts this to InsightsFragment, attaching any other subclass throws
 * ClassCastException.
 */
package app.insights4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;

public abstract class BaseInsightsFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseScreenFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Made once on first need; onAttach(Activity) compares its activity with the new one.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * When true, getContext still returns the wrapper after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads reach injectOnce, so this flag limits injection to one run.
     */
    public boolean injected = false;

    public final void initContextIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            // Set before any lookup, so a failing lookup is not retried on a later attach.
            this.injected = true;
            InsightsFragment_GeneratedInjector injector = (InsightsFragment_GeneratedInjector) generatedComponent();
            InsightsFragment fragment = (InsightsFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;
            fragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
            fragment.analyticsTracker = appComponent.createPlanStorage();
            fragment.router = appComponent.zenletoUnlockGate();
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the flag off gives null; otherwise the wrapper, created on demand.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        boolean sameContext = false;
        // True on first attach or when the wrapper still leads to this activity; otherwise
        // checkState throws IllegalStateException.
        if (contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameContext = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapped context so inflated views reach the fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so at most one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the default one as its delegate for ViewModels it does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
