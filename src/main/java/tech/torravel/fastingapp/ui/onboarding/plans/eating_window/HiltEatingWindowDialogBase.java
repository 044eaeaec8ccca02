/*
 * Gives the eating-window dialog Hilt injection. On either onAttach it builds the context wrapper
 * once, then injects analyticsTracker once from the fragment component. getContext and the layout
 * inflater hand out wrapped contexts. generatedComponent creates the FragmentComponentManager
 * lazily under componentLock.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.eating_window;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FeatureComponent;
import basedialog.ViewBindingDialog;
import tech.torravel.fastingapp.databinding.DialogEatingWindowBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The Hilt base of EatingWindowDialog, in the shape of the delete-data dialog's (HiltDeleteDataDialogBase): it
 * injects the dialog's analyticsTracker once, through the fragment component, after the dialog is attached.
 */
public abstract class HiltEatingWindowDialogBase extends ViewBindingDialog<DialogEatingWindowBinding> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach skips injection.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only when there is no base context and no wrapper was built.
        if (super.getContext() == null && !contextFixDisabled) {
            // With the context fix on, a dialog with no host context gets null rather than a
            // wrapper.
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is built once, so attaching to a different activity is rejected: it would
        // keep wrapping the old one.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Built only on the first call; the flag is read from the same base context.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (injected) {
            return;
        }
        injected = true;
        FeatureComponent component = (FeatureComponent) generatedComponent();
        ((EatingWindowDialog) this).analyticsTracker = component.appModule.createPlanStorage();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Checked again inside the lock so two threads cannot each create a manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models requested without an explicit
        // factory are injected.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
