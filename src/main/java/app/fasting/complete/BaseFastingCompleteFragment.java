/*
 * Gives FastingCompleteFragment its Hilt injection and context wrapping. Either onAttach overload
 * first wraps the host context through initContextIfNeeded, then calls injectOnce, which gets the
 * fragment component from generatedComponent and fills three fields on the subclass. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory all go through Hilt, so views and
 * ViewModels see the same component. Because injectOnce casts this to FastingCompleteFragment,
 * attaching any other subclass throws ClassCastException.
 */
package app.fasting.complete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteFragment;
import app.ui.compose2.BaseScreenFragment;

public abstract class BaseFastingCompleteFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseScreenFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created on first need and then kept; onAttach(Activity) checks its activity against the new
     * one.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds the flag read when the wrapper is made; when true, getContext keeps returning the
     * wrapper after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectOnce, so this guard keeps the fields from being assigned
     * twice.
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
            // Set before the lookups, so a provider that throws still leaves the fragment marked
            // injected and a later attach will not retry.
            this.injected = true;
            FastingCompleteFragment_GeneratedInjector injector = (FastingCompleteFragment_GeneratedInjector) generatedComponent();
            FastingCompleteFragment fragment = (FastingCompleteFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;
            fragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
            fragment.pelvenoClient = appComponent.pelvenoClientProvider.get();
            // The dispatcher provider's value is cast to AnalyticsTracker; any other type throws
            // ClassCastException here.
            fragment.analyticsTracker = (analytics.AnalyticsTracker) appComponent.eventDispatcherProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the flag off, this returns null like a plain fragment; otherwise the
        // wrapper is returned, created on demand.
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
        // Passes on the first attach (no wrapper yet) or when the wrapper still leads to this same
        // activity; a different activity makes checkState throw IllegalStateException.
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
        // Cloning with a wrapped context lets views inflated here reach the fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is null, so at most one
        // manager is created.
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
        // The default factory is passed as the delegate Hilt uses for ViewModels it does not
        // provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
