/*
 * Abstract fragment base that builds a per-fragment dependency component and fills a
 * FastingHistoryFragment's fields from it. On either onAttach, ensureComponentManager wraps the
 * base context once, then injectIfNeeded takes the component from generatedComponent and assigns
 * three fields, guarded by the injected flag. getContext and onGetLayoutInflater hand out the
 * wrapped context, so anything built from them reaches the same component. generatedComponent
 * creates its manager lazily under componentLock.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tech.torravel.fastingapp.ui.fasting.history.FastingHistoryFragment;

public abstract class HiltHistoryFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseScreenFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    public boolean componentContextInitialized;
    /**
     * Volatile so that a thread reading it outside the lock sees either null or a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the library flag once per wrapper; getContext consults it to decide whether
            // a detached fragment returns null or the earlier wrapper.
            this.componentContextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies only once.
    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Set before any work, so a second onAttach, or a failure partway through the assignments
        // below, never runs injection again.
        this.injected = true;
        // These casts assume generatedComponent() yields a FeatureComponent and this is a
        // FastingHistoryFragment; anything else throws ClassCastException.
        FeatureComponent component = (FeatureComponent) generatedComponent();
        FastingHistoryFragment fragment = (FastingHistoryFragment) this;
        AppComponent2 appComponent = ((FeatureComponent) component).appModule;
        // The helper comes from a provider, so each injection asks the app component for its
        // current instance rather than holding one here.
        fragment.screenshotsMaker = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
        fragment.analyticsTracker = appComponent.createPlanStorage();
        fragment.zenletoUnlockGate = appComponent.zenletoUnlockGate();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; unless the flag was recorded as true, callers
        // get null instead of a wrapper around no context.
        if (super.getContext() == null && !this.componentContextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity2) {
        super.onAttach(activity2);
        FragmentContextWrapper componentManager = this.componentManager;
        // Fails if the fragment is attached again to a different activity, because the existing
        // wrapper and injected fields still belong to the first one.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater b = super.onGetLayoutInflater(bundle);
        // Inflating through this cloned inflater gives views a context that carries the fragment's
        // component.
        return b.cloneInContext(FragmentComponentManager.createContextWrapper(b, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            // The second null check inside the lock stops two racing threads from each creating a
            // manager.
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
        // Hands the library the default factory as a fallback for view models it does not create
        // itself.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
