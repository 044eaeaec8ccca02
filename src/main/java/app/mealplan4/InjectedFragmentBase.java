/*
 * A Hilt-style base for MealPlanHostFragment. It wraps the fragment's context in a
 * FragmentContextWrapper, lazily builds one FragmentComponentManager, and on attach pulls the
 * screenshot helper from the app component into the fragment. Each onAttach first runs
 * ensureComponent to create the wrapper, then runs injectFields, which reaches the component
 * through generatedComponent. getContext, the layout inflater and the default view-model factory
 * are all routed through Hilt.
 */
package app.mealplan4;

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

public abstract class InjectedFragmentBase extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * Set from FragmentGetContextFix when the wrapper is made. When true, getContext still returns
     * the wrapper even if the base context is null.
     */
    public boolean contextReady;
    public FragmentContextWrapper hiltContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager component;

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
     * The flag is set before the lookup, so a later attach never injects again, even if this
     * attempt throws. This instance must be a MealPlanHostFragment, or the cast fails.
     */
    public final void injectFields() {
        if (!injected) {
            injected = true;

            MealPlanHostFragmentInjector injector = (MealPlanHostFragmentInjector) generatedComponent();
            FeatureComponent fc = (FeatureComponent) injector;
            AppComponent2 appComponent = fc.appModule;

            var mealPlanFragment = (MealPlanHostFragment) this;

            mealPlanFragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
        }
    }

    /**
     * Returns null only when the base context is null and contextReady is false. Otherwise it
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
        // A repeat attach is allowed only when no wrapper exists or FragmentComponentManager.findActivity(wrapper) is the same
        // activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectFields();
    }

    /**
     * Same wrapper-then-inject steps as the Activity overload, but without the repeat-attach
     * check.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        injectFields();
    }

    /**
     * Clones the inflater with a fresh FragmentContextWrapper on each call instead of reusing the
     * stored hiltContext.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock give exactly one FragmentComponentManager per fragment.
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
     * that Hilt builds around it.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
