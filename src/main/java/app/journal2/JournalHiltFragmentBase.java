/*
 * Attaches a compose screen fragment to a Hilt fragment component. initInjection builds a context
 * wrapper, which backs both getContext and layout inflation, and generatedComponent creates a
 * single component manager on first use. Each onAttach overload first makes sure the wrapper
 * exists, then calls inject. On its first run, inject reads a provider from the component and
 * stores its value in the fragment. The instance must be a JournalFragment, because inject casts
 * this to that type.
 */
package app.journal2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.journal.JournalFragment;

public abstract class JournalHiltFragmentBase extends ScreenFragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    // The ContextWrapper for this fragment
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;

    // Whether getContext returns the wrapper even while the base context is null.
    public boolean useWrappedContext;

    /**
     * Volatile for the double-checked creation in generatedComponent().
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;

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
        // Creates the wrapper on first use if onAttach has not already created it.
        initInjection();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach, the existing wrapper must belong to this same activity; a fragment
        // reused with a new activity fails here with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initInjection();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
        // AndroidX runs the Activity overload inside super.onAttach, so inject has usually run
        // already and this call does nothing.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a component wrapper around the inflater's context
        // instead of the plain host context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second stops two threads
        // that both saw null from each building a manager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Asks the manager for the component on every call.
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate, so this fragment's ViewModels are
        // created through the component's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initInjection() {
        // Only the first call builds the wrapper; re-attaches keep the first one.
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context the wrapper was just built on.
            useWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before the lookup, so if a cast or the provider's get() throws, it
            // is not retried on a later attach. get() is called once per instance.
            injected = true;
            ((JournalFragment) this).screenshotsMaker = ((FeatureComponent) ((dagger.hilt.android.components.FragmentComponent) generatedComponent()))
                    .appModule
                    .screenshotHelperProvider.get();
        }
    }
}
