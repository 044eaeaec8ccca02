/*
 * Base fragment that wires Hilt injection into a screen. On attach it wraps the host context in a
 * FragmentContextWrapper and then fills the fields of a FastingPlanPreviewFragment from the app
 * component. The wrapper is created in initHiltContext, and injectFragment reaches the component
 * through generatedComponent, which lazily builds a single FragmentComponentManager under
 * componentLock. Both onAttach overloads run initHiltContext before injectFragment, while
 * getContext and onGetLayoutInflater hand out wrapped contexts instead of the raw ones.
 */
package app.hilt.fragment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose2.BaseScreenFragment;


import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewFragment;


public abstract class HiltFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseScreenFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Used only as the monitor that guards the creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean contextAttached;
    public boolean injected = false;
    public FragmentContextWrapper hiltContext;

    /**
     * Volatile, so the unlocked null check in generatedComponent() sees either null or a fully constructed
     * instance.
     */
    public volatile FragmentComponentManager componentManager;

    public final void initHiltContext() {
        {
            // Creates the wrapper only once. contextAttached keeps the isFragmentGetContextFixDisabled result for the base
            // context at that moment.
            if (hiltContext == null) {
                hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
                contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
        }
    }

    // Injects the fragment's dependencies only once.
    public final void injectFragment() {
        if (!injected) {
            // The flag is set before the lookups, so a later attach skips injection even if this
            // attempt threw.
            injected = true;

            // Requires the component to implement PlanPreviewInjector and FeatureComponent and
            // this fragment to be a FastingPlanPreviewFragment; otherwise a cast throws
            // ClassCastException.
            PlanPreviewInjector injector = (PlanPreviewInjector) generatedComponent();
            FastingPlanPreviewFragment fastingPlanPreviewFragment = (FastingPlanPreviewFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;

            // screenshotsMaker comes from a provider get call, while analyticsTracker is produced
            // by createPlanStorage on the app component.
            fastingPlanPreviewFragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
            fastingPlanPreviewFragment.analyticsTracker = appComponent.createPlanStorage();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory from super with the Hilt fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {

        // Returns null only when super has no context and no wrapper state was recorded, that is,
        // before any attach. Otherwise the wrapper is created if needed and returned in place of
        // the raw context.
        if (super.getContext() == null && !contextAttached) { return null; }

        initHiltContext();
        return hiltContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a new FragmentContextWrapper built from it and this fragment. The inflater from
        // super is left unchanged.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the same activity that the existing wrapper resolves
        // to; a different activity fails the check.
        dagger.hilt.internal.Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking so the component manager is created once.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
