/*
 * Hilt base class for the courses list fragment. An onAttach call builds a context wrapper once
 * and injects once, assigning screenshotsMaker on the CoursesListFragment subclass from the app
 * component's provider. getContext, inflation and the default ViewModel factory are routed through
 * Hilt's helpers.
 */
package app.course;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import app.di2.FeatureComponent;

import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.courses.list.CoursesListFragment;

public abstract class CoursesListFragmentBase extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created lazily by ensureComponentContext and never reset here; getContext returns it.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Mirrors isFragmentGetContextFixDisabled at wrapper creation; when true, getContext still
     * returns the wrapper while the base context is null.
     */
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when the base context is missing and contextInjected is false.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or the wrapper's activity is this one; otherwise
        // throws.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injectFragment, because generatedComponent() may depend on it.
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // The base method runs first, so super.getContext() is set before the wrapper is built from it.
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is a clone whose context is a Hilt wrapper around the base inflater's
        // context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds at most one
        // FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the base factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper and sets contextInjected; later calls do nothing.
        if (this.componentContext == null) {
            this.componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // The flag is set before generatedComponent() is called, so a call from either attach path does not inject
        // again.
        if (!this.injected) {
            this.injected = true;
            // The injector must be a FeatureComponent, and the cast of this to CoursesListFragment
            // fails with ClassCastException for any other subclass.
            CoursesListFragmentInjector injector = (CoursesListFragmentInjector) generatedComponent();
            ((CoursesListFragment) this).screenshotsMaker = ((FeatureComponent) injector).appModule.screenshotHelperProvider.get();
        }
    }
}
