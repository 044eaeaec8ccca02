/*
 * Base fragment that hands out a wrapped context from getContext, builds its dependency component
 * lazily and injects dependencies the first time it is attached. Attaching runs
 * ensureComponentManager before injectIfNeeded, so the context wrapper exists before the component
 * is requested. The layout inflater is wrapped the same way, and view models get their default
 * factory through the component's fragment factory.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import ui.selector.BaseSelectorFragment;

import tech.torravel.fastingapp.ui.onboarding.zenleto.unfortunately.UnfortunatelyFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment<T> extends BaseSelectorFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * True when the get-context fix is disabled; getContext then keeps returning the wrapper even
     * after the host context is gone.
     */
    public boolean contextInjected;
    public FragmentContextWrapper componentManager;

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless contextInjected keeps the earlier wrapper
        // available.
        if (super.getContext() == null && !contextInjected) return null;
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach must reach the same activity the wrapper was built for; otherwise the
        // precondition fails with the message below.
        boolean isHiltWrapperContext =
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity;
        Preconditions.checkState(isHiltWrapperContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    // Wraps super.getContext() once so that getContext() hands out the Hilt context.
    public final void ensureComponentManager() {
        if (componentManager == null) {
            // super.getContext() is read here, so this must run while attached; later calls keep
            // the first wrapper.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    /**
     * Set before injection, so a repeated attach through either onAttach overload injects at most
     * once.
     */
    public boolean injected = false;

    // Fills the UnfortunatelyFragment's dependencies from the app component, only once.
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            BaseHiltFragment_GeneratedInjector hiltBaseFragmentInjector =
                    (BaseHiltFragment_GeneratedInjector) generatedComponent();
            // The cast requires this instance to be an UnfortunatelyFragment; any other subclass
            // fails here with ClassCastException.
            UnfortunatelyFragment unfortunatelyFragment = (UnfortunatelyFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) hiltBaseFragmentInjector).appModule;
            unfortunatelyFragment.fastingAnalyticsTracker = (analytics.AnalyticsTracker) appComponent.eventDispatcherProvider.get();
            unfortunatelyFragment.analyticsTracker = appComponent.createPlanStorage();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapper lets views inflated by this fragment see the fragment's component
        // context.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /**
     * Returns the generated component of this Fragment, creating its manager lazily.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from building two managers.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    /**
     * volatile so that the manager written inside the lock is seen fully by threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
