/*
 * Supplies Hilt dependency injection to a selector fragment whose concrete class must be
 * DietsAFragment. On attach, initializeComponentContext wraps the host context once, and inject
 * fills the subclass's tracker fields from the app-level component reached through the lazily
 * built fragment component. getContext and onGetLayoutInflater hand out the wrapped context, so
 * views and lookups see the fragment component, and the default view-model factory is wrapped with
 * Hilt's defaults. State lives in the component manager, the context wrapper and two flags that
 * make each setup step run at most once.
 */
package app.diet.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.core2.ScreenshotHelper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import ui.selector.BaseSelectorFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import org.jetbrains.annotations.NotNull;

import tech.torravel.fastingapp.ui.onboarding.zenleto.diets_a.DietsAFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltInjectedFragment<T> extends BaseSelectorFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Built on the first generatedComponent call; volatile so that the double-checked lock in
     * generatedComponent publishes it to other threads.
     */
    public volatile @Nullable FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before injecting; both onAttach overloads call inject, and this flag makes the fields be
     * assigned only once.
     */
    public boolean fragmentInjected = false;

    public @Nullable FragmentContextWrapper componentContext;
    /**
     * True when isFragmentGetContextFixDisabled returns true for the base context; getContext then
     * keeps returning the wrapper even when the base context is null.
     */
    public boolean contextInjected;

    @Override
    @CallSuper
    @Nullable
    public final Context getContext() {
        if (super.getContext() != null || contextInjected) {
            initializeComponentContext();
            return componentContext;
        }
        return null;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws if an earlier attach wrapped a different activity, which happens when the same
        // instance is attached again to a new activity.
        Preconditions.checkState(
                (componentContext == null) || (FragmentComponentManager.findActivity(componentContext) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!fragmentInjected) {
            fragmentInjected = true;
            FeatureComponent fragmentComponent = ((FeatureComponent) generatedComponent());
            // Casting this means any other subclass fails here with ClassCastException.
            DietsAFragment dietsAFragment = (DietsAFragment) this;
            AppComponent2 appComponent = fragmentComponent.appModule;
            dietsAFragment.fastingAnalyticsTracker = (AnalyticsTracker) appComponent.eventDispatcherProvider.get();
            dietsAFragment.analyticsTracker = appComponent.createPlanStorage();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NotNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
