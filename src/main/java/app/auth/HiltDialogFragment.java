/*
 * Base for the login screen built on LoginFragment that routes the fragment's context through a
 * HiltContextWrapper and builds its component lazily with ComponentManager. Every path that needs
 * a context calls initContextWrapper first, and that method fixes the wrapper and the
 * wrapperDisabled flag on its first call. On the first attach the component is cast to
 * HiltDialogEntryPoint and then to FeatureComponent, and its dependency is written into the
 * fragment as a LoginScreen. The injected flag stops either onAttach overload from repeating this.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.Checks;

import components.GeneratedComponentHolder;

import app.database2.ChannelUtils;

import app.di2.FeatureComponent;

import managers.ComponentManager;

import managers.HiltContextWrapper;

import ui.LoginFragment;

import viewmodels.HiltViewModelUtils;

public abstract class HiltDialogFragment extends LoginFragment implements GeneratedComponentHolder {
    /**
     * Built once from the superclass context and reused for every later getContext call.
     */
    public HiltContextWrapper componentContext;
    public boolean wrapperDisabled;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Later calls return early, so the flag keeps the value it got at the first call.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            wrapperDisabled = ChannelUtils.isWrapperDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when nothing is attached, unless the flag is set; with the flag set, the
        // cached wrapper is returned instead.
        if (super.getContext() == null && !wrapperDisabled) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        t0 = true;
        // Rejects a re-attach to another activity, because the existing wrapper would still point
        // at the old one.
        Checks.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // A component that lacks either interface makes these casts throw ClassCastException.
            HiltDialogEntryPoint entryPoint = (HiltDialogEntryPoint) generatedComponent();
            ((LoginScreen) this).dependency = ((FeatureComponent) entryPoint).getDependency();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            HiltDialogEntryPoint entryPoint = (HiltDialogEntryPoint) generatedComponent();
            ((LoginScreen) this).dependency = ((FeatureComponent) entryPoint).getDependency();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper around the inflater, so inflated views resolve
        // through this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock so that two threads racing here still create only
        // one ComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelUtils.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
