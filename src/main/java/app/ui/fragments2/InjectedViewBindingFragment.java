/*
 * A Hilt-style base for FastingPlanDetailsFragment on top of a view-binding screen fragment. It
 * wraps the fragment context in a FragmentContextWrapper and lazily creates a single
 * FragmentComponentManager. On attach it fills the fragment's screenshot helper and analytics
 * tracker from the app component. Both onAttach overloads run ensureComponent before injectFields,
 * and getContext, the layout inflater and the default view-model factory all go through Hilt.
 */
package app.ui.fragments2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics5.ZenletoUnlockGate;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsFragment;

public abstract class InjectedViewBindingFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseScreenFragment<VB>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Created once by generatedComponent and never replaced afterwards.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public FragmentContextWrapper hiltContext;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built. When true, getContext returns
     * the wrapper even while the base context is null.
     */
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Runs its body only while hiltContext is null, so the first context seen is kept and later
     * calls do nothing.
     */
    public final void ensureComponent() {
        if (hiltContext == null) {
            Context ctx = super.getContext();
            hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(ctx, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * injected is set before the lookup, so later attaches skip injection even if this one throws.
     * This instance must be a FastingPlanDetailsFragment, or the cast fails. Both fields come from
     * the same app component reached through the feature component's appModule.
     */
    public final void injectFields() {
        if (!injected) {
            injected = true;
            FastingPlanDetailsFragmentInjector injector = (FastingPlanDetailsFragmentInjector) generatedComponent();

            var appFragment = (FastingPlanDetailsFragment) this;

            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;
            appFragment.screenshotsMaker = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
            appFragment.analyticsTracker = appComponent.createPlanStorage();
            // The provider is still resolved, but its result is not kept.
            ZenletoUnlockGate unlockGate = appComponent.zenletoUnlockGate();
        }
    }

    /**
     * Returns null when there is no base context and contextReady is false. In every other case it
     * returns the wrapper, creating it first if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponent();
        return hiltContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper wrapper = hiltContext;
        // A repeat attach passes only if no wrapper exists yet or FragmentComponentManager.findActivity(wrapper) is this same
        // activity. Otherwise the check fails with the message below.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectFields();
    }

    /**
     * The Context overload runs the same wrapper-then-inject steps, with no check on repeat
     * attaches.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a new FragmentContextWrapper rather than reusing hiltContext.
        return inflater.cloneInContext(
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the lock ensure one FragmentComponentManager per fragment even under concurrent calls.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    /**
     * Hands the superclass factory to Hilt's DefaultViewModelFactories and returns the factory
     * built around it for this fragment's view models.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
