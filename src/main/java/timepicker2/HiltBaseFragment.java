/*
 * Fragment base that connects a Hilt component manager to a view-binding fragment. getContext and
 * both onAttach overloads lazily wrap the host context in one FragmentContextWrapper.
 * onGetLayoutInflater clones the inflater into a wrapper tied to this fragment. generatedComponent
 * creates a single FragmentComponentManager under double-checked locking. On the first attach the
 * component is fetched and the fragment is marked injected, and the view model factory is routed
 * through Hilt's default fragment factories.
 */
package timepicker2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import app.di2.FeatureComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import ui.binding.ViewBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Set from FragmentGetContextFix when the wrapper is created; when true, getContext returns
     * the wrapper even while the base context is null.
     */
    public boolean contextReady;
    public boolean injected = false;
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentHolder;

    @Override
    public final Context getContext() {
        // Before attach, while contextReady is still false, this reports no context, as a detached
        // fragment would.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Created only once, so later calls keep the first wrapper; onAttach(Activity) checks
            // that wrapper against the newly attached activity.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override  // ui.binding.ViewBindingFragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a different activity, because the cached wrapper would still point
        // at the first one.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        // The injected flag limits the component lookup to the first attach. Both casts throw
        // ClassCastException if the component or this fragment has a different type.
        if (!this.injected) {
            this.injected = true;
            TimePickerFragmentInjector injector = (TimePickerFragmentInjector) this.generatedComponent();
            TimePickerDialog fragment = (TimePickerDialog) this;
        }
    }

    @Override  // ui.binding.ViewBindingFragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            TimePickerFragmentInjector injector = (TimePickerFragmentInjector) this.generatedComponent();
            TimePickerDialog fragment = (TimePickerDialog) this;
        }
    }

    @Override  // ui.binding.ViewBindingFragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that the views it inflates get a context wrapper bound to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // The component manager is created once, guarded by componentLock.
    @Override
    public final Object generatedComponent() {
        // The volatile field and the second check inside the lock mean racing threads still create
        // only one manager, and later calls skip the lock.
        if (this.componentHolder == null) {
            synchronized(this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to Hilt's fragment factory helper, which returns the factory
        // this fragment uses.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
