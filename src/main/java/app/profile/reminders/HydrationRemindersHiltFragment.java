/*
 * Wires Hilt into the hydration reminders fragment, which is built on BaseScreenFragment. On the
 * first attach it builds one context wrapper and injects only screenshotsMaker, taken from the app
 * module through the generated component. A later attach to another activity is rejected.
 * getContext, inflation and the default view-model factory are routed through Hilt. Only a
 * HydrationRemindersFragment subclass works here, because injectOnce casts this to that type.
 */
package app.profile.reminders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationRemindersFragment;

public abstract class HydrationRemindersHiltFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseScreenFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponent;
    public ContextWrapper componentContext;
    public boolean contextCreated;
    public final Object componentLock = new Object();
    /**
     * Set before the field is assigned, so a failed injection is not retried.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        // Built at most once; contextCreated records the Hilt flag read from the base context at
        // that moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (injected) {
            return;
        }
        injected = true;
        // The component must be both a HydrationEntryPoint and a FeatureComponent, and this must
        // be a HydrationRemindersFragment, or a cast throws ClassCastException.
        HydrationEntryPoint entryPoint = (HydrationEntryPoint) generatedComponent();
        ((HydrationRemindersFragment) this).screenshotsMaker = ((FeatureComponent) entryPoint).appModule.screenshotHelperProvider.get();
    }

    @Override
    public final Context getContext() {
        // Returns the wrapper even after the base context is gone, as long as contextCreated is
        // true.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = componentContext;
        boolean sameActivity = true;
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException when re-attached to a different activity; on the first
        // attach the wrapper is null and the check passes.
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new Hilt context, separate from componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: one FragmentComponentManager, published through the volatile field.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
