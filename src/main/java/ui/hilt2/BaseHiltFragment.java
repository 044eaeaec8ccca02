/*
 * Base fragment that ties each instance to a Hilt fragment component and fills the dependencies of
 * the concrete GenderFragment. Either onAttach overload first builds the context wrapper once,
 * then calls inject. inject gets the component through generatedComponent and copies three
 * dependencies from the app component into fields. The component manager is created lazily under
 * componentLock, and getContext, the layout inflater and the view-model factory all hand out
 * Hilt-wrapped versions of the base objects.
 */
package ui.hilt2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.core2.ScreenshotHelper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import pelveno.PelvenoClient;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import tech.torravel.fastingapp.ui.onboarding.zenleto.gender.GenderFragment;

import ui.selector.BaseSelectorFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<T> extends BaseSelectorFragment<T> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // When the fragment is detached and the fix is enabled, this reports no context. Otherwise
        // it returns the wrapper, building it on first use.
        if (super.getContext() == null && (!disableGetContextFix)) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = contextWrapper;
        // Once a wrapper exists, a later attach must come from the same activity, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    public final void initializeContextWrapper() {
        // The wrapper is built only once and never cleared, so later calls reuse it along with the
        // fix flag read at the same time.
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    public final void inject() {
        // The flag is set before the work, so the body runs at most once per instance even though
        // both onAttach overloads call it, and a failed cast is not retried.
        if (!injected) {
            injected = true;
            // These casts assume the component is both a GenderFragmentInjector and a
            // FeatureComponent and that this fragment is a GenderFragment; any other case throws
            // ClassCastException.
            GenderFragmentInjector injector = (GenderFragmentInjector) generatedComponent();
            GenderFragment fragment = (GenderFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;
            fragment.fastingAnalyticsTracker = (AnalyticsTracker) appComponent.eventDispatcherProvider.get();
            fragment.analyticsTracker = appComponent.createPlanStorage();
            fragment.pelvenoClient = (PelvenoClient) appComponent.pelvenoClientProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onCreateView = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a context wrapped for this fragment, so the views it inflates
        // see that wrapped context.
        return onCreateView.cloneInContext(FragmentComponentManager.createContextWrapper(onCreateView, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // single manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's DefaultViewModelFactories and returns the
        // factory it builds for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
