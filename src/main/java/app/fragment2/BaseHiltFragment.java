/*
 * Base fragment that wires Hilt into FastingAwarenessFragment. On attach it builds a
 * FragmentContextWrapper around the host context and then injects fields into the fragment once.
 * getContext() and the layout inflater both hand out wrapped contexts. generatedComponent() lazily
 * creates one FragmentComponentManager with double-checked locking. The ViewModel factory is
 * routed through Hilt's fragment factories.
 */
package app.fragment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import tech.torravel.fastingapp.ui.onboarding.zenleto.fasting_awareness.FastingAwarenessFragment;
import ui.selector.BaseSelectorFragment;

public abstract class BaseHiltFragment<T> extends BaseSelectorFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager; being final, every thread locks the same
     * monitor.
     */
    public final Object componentLock = new Object();

    // Created lazily by ensureContext() on first attach.
    public FragmentContextWrapper componentContext;
    /**
     * Set only inside ensureContext together with componentContext, so when it is true
     * getContext() always returns an existing wrapper, even after super.getContext() becomes null.
     */
    public boolean componentInjected;

    /**
     * Both onAttach overloads call injectIfNeeded, and this flag limits injection to once per
     * instance.
     */
    public boolean injectionDone = false;


    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so super.getContext() already returns the host context that
        // the wrapper is built from.
        ensureContext();
        injectIfNeeded();
    }

    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must be the one passed in; otherwise Hilt's
        // checkState throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        injectIfNeeded();
    }

    public final void ensureContext() {
        if (componentContext == null) {
            // Built once and reused for the fragment's lifetime; later attaches skip this block.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injectionDone) {
            // The flag is set before injecting, so an exception part-way through is not followed
            // by a retry on the next attach.
            injectionDone = true;
            // These casts require the component to be a FeatureComponent and this instance to be a
            // FastingAwarenessFragment; any other pairing throws ClassCastException.
            FastingAwarenessInjector injector = (FastingAwarenessInjector) generatedComponent();
            FastingAwarenessFragment fragment = (FastingAwarenessFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;
            fragment.fastingAnalyticsTracker = (AnalyticsTracker) appComponent.eventDispatcherProvider.get();
            fragment.analyticsTracker = appComponent.createPlanStorage();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned around a fresh FragmentContextWrapper wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attachment, with the fix flag false, this returns null rather than creating a
        // wrapper from a null base context.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Checked again under componentLock, so only one FragmentComponentManager is ever created even when threads
        // race here.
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
        // The superclass factory is passed as the delegate that Hilt's fragment factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
