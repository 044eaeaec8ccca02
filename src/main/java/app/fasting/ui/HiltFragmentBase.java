/*
 * Attaches a view-binding fragment to a Hilt fragment component. It wraps the base context once,
 * returns that wrapper from getContext, and uses it for layout inflation. It creates a single
 * component manager on first use, guarded by a lock. Each onAttach overload first makes sure the
 * wrapper exists, then on the first attach reads a value from the component and stores it on the
 * fragment. The wrapper and the manager are each built once per instance and kept across later
 * attaches.
 */
package app.fasting.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FeatureComponent;
import ui.binding.ViewBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tech.torravel.fastingapp.ui.fasting.plans.duration.FastingDurationDialog;

/**
 * VB is the binding type handed on to ViewBindingFragment. Every attach casts this to
 * FastingDurationDialog, so attaching any other subclass throws ClassCastException.
 */
public abstract class HiltFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<VB>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    // The ContextWrapper for this fragment
    public FragmentContextWrapper componentManager;

    // Whether getContext returns the wrapper even while the base context is null.
    public boolean useWrappedContext;

    /**
     * Volatile so that the double-checked creation in generatedComponent() gives other threads a fully built
     * component.
     */
    public volatile FragmentComponentManager component;

    /**
     * Only generatedComponent locks on this, and only while it creates the component manager.
     */
    public final Object lock = new Object();

    // The state of the injection.
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned unless initInjection has
        // already set useWrappedContext to true.
        if (super.getContext() == null && !useWrappedContext) {
            return null;
        }
        // Builds the wrapper on first use, so getContext can hand it out even if it runs before
        // onAttach.
        initInjection();
        return componentManager;
    }

    public final void initInjection() {
        // Only the first call builds the wrapper; later calls, including re-attaches, keep the
        // first one.
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context the wrapper was just built on.
            useWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach, the existing wrapper must belong to this same activity; a fragment
        // reused with a new activity fails here with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initInjection();
        if (!injected) {
            // The flag is set before the lookup, so if the lookup or the FastingDurationDialog
            // cast throws, it is not retried on a later attach.
            injected = true;
            ((FastingDurationDialog) this).analyticsTracker = ((FeatureComponent) ((FragmentEntryPoint) generatedComponent()))
                    .appModule
                    .createPlanStorage();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
        if (!injected) {
            // AndroidX runs the Activity overload inside super.onAttach, so by now the injected
            // flag is usually set and this block is skipped.
            injected = true;
            ((FastingDurationDialog) this).analyticsTracker = ((FeatureComponent) ((FragmentEntryPoint) generatedComponent()))
                    .appModule
                    .createPlanStorage();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component wrapper, so views inflated for this fragment get
        // the wrapper instead of the plain host context.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second check stops two
        // threads that both saw null from each building a manager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        // Asks the manager for the component itself on every call.
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate, so ViewModels of this fragment go
        // through the component's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }
}
