/*
 * Abstract fragment base that builds a per-fragment dependency component and injects an
 * InsightsReadModeFragment from it. Either onAttach wraps the base context once through
 * ensureComponentManager and then calls injectIfNeeded, which the injected flag limits to one run.
 * getContext and onGetLayoutInflater return the wrapped context, so views inflated here share the
 * component. generatedComponent creates its manager lazily under componentLock and then delegates
 * to it.
 */
package app.insights;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeFragment;

public abstract class HiltInsightsReadModeFragment extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean componentContextInitialized;
    /**
     * Volatile so that a read outside the lock sees either null or a completely built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltInsightsReadModeFragment() {
    }

    @Override
    public final Context getContext() {
        // A detached fragment gets null unless the flag stored by ensureComponentManager is true;
        // then the earlier wrapper is returned.
        if (super.getContext() == null && !this.componentContextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity2) {
        super.onAttach(activity2);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Rejects reattachment to another activity, since the wrapper and injected field would
        // still point at the first one.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The clone's context carries the component, so views inflated through it resolve their
        // dependencies from this fragment.
        return b.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(b, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so that racing threads produce exactly one manager.
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is the fallback for view models the library's factory does not
        // build.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored once per wrapper and read by getContext when the base context is null.
            this.componentContextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies only once.
    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Set first, so a repeated attach or an exception during the assignment below cannot
        // trigger a second injection.
        this.injected = true;
        // Fails with ClassCastException unless generatedComponent() yields this component type and this is an
        // InsightsReadModeFragment.
        InsightsReadModePermissionFragmentComponent component = (InsightsReadModePermissionFragmentComponent) generatedComponent();
        ((InsightsReadModeFragment) this).screenshotsMaker = ((FeatureComponent) component).appModule.screenshotHelperProvider.get();
    }
}
