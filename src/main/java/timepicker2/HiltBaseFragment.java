package timepicker2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ViewHolder;

import app.database2.ChannelUtils;

import component.GeneratedComponentHolder;

import dagger.hilt.internal.Preconditions;

import app.di2.FeatureComponent;

import injection.ComponentManager;
import injection.HiltContextWrapper;

import ui.binding.ViewBindingFragment;

import viewmodel.HiltViewModelUtils;

public abstract class HiltBaseFragment<VB extends ViewHolder> extends ViewBindingFragment<VB> implements GeneratedComponentHolder {
    public boolean contextReady;
    public boolean injected = false;
    public HiltContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentHolder;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextReady is false. Otherwise the
        // wrapper is built on demand.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    /**
     * Wraps the base context once. Later calls keep the first wrapper even if the base context
     * changes.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = ChannelUtils.isContextReady(super.getContext());
        }
    }

    @Override  // ui.binding.ViewBindingFragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the same activity, because the cached wrapper still
        // points at the first one.
        Preconditions.checkState(this.componentContext == null || ComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        // The injected flag makes injection run at most once, whichever onAttach overload is
        // called first.
        if (!this.injected) {
            this.injected = true;
            TimePickerFragmentInjector injector = (TimePickerFragmentInjector) this.componentManager();
            TimePickerFragment fragment = (TimePickerFragment) this;
            ((FeatureComponent) injector).parent.inject();
        }
    }

    @Override  // ui.binding.ViewBindingFragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        // Shares the injected flag with the Activity overload, so attaching through both overloads
        // injects only once.
        if (!this.injected) {
            this.injected = true;
            TimePickerFragmentInjector injector = (TimePickerFragmentInjector) this.componentManager();
            TimePickerFragment fragment = (TimePickerFragment) this;
            ((FeatureComponent) injector).parent.inject();
        }
    }

    @Override  // ui.binding.ViewBindingFragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped for this fragment rather than the
        // plain inflater context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    // The component manager is created once, guarded by componentLock.
    @Override
    public final Object componentManager() {
        // Double-checked locking. The volatile field lets the inner check see a manager that
        // another thread has already built.
        if (this.componentHolder == null) {
            synchronized(this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager(this);
                }
            }
        }

        // Each call returns the component of the single shared manager.
        return this.componentHolder.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
