/*
 * Base for the reset-password fragment that wraps the fragment's context so lookups reach a
 * fragment component, and builds that component lazily through ComponentManager. getContext, both
 * onAttach overloads and onGetLayoutInflater depend on the wrapper, which initContextWrapper
 * creates once from the superclass context. On the first attach the fragment casts itself to
 * ResetPasswordFragment and stores the FeatureComponent's dependency in its dependency field. The
 * injected flag keeps this to a single run, whichever onAttach overload arrives first.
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

import app.auth.ui.BaseResetPasswordFragment;

import viewmodels.HiltViewModelUtils;

public abstract class HiltBottomSheetFragment extends BaseResetPasswordFragment implements GeneratedComponentHolder {
    /**
     * Created on the first initContextWrapper call and never cleared afterwards, so later calls
     * reuse it.
     */
    public HiltContextWrapper componentContext;
    /**
     * Only set by initContextWrapper and read by getContext; while it is false, a null superclass
     * context makes getContext return null.
     */
    public boolean wrapperDisabled;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Both the wrapper and the flag are taken from the superclass context at the first call; later
     * calls change nothing.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            wrapperDisabled = ChannelUtils.isWrapperDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so this returns null; when the flag is
        // true, the cached wrapper is returned even if the superclass context is gone.
        if (super.getContext() == null && !wrapperDisabled) {
            return null;
        }

        initContextWrapper();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        t0 = true;
        // Fails if the fragment is attached again to an activity other than the one the existing
        // wrapper resolves to.
        Checks.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The generated component must implement both ComponentEntryPoint and
            // FeatureComponent, or these casts throw ClassCastException.
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) generatedComponent();
            ((ResetPasswordFragment) this).dependency = ((FeatureComponent) entryPoint).getDependency();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) generatedComponent();
            ((ResetPasswordFragment) this).dependency = ((FeatureComponent) entryPoint).getDependency();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // Views inflated through this inflater get a context wrapped around the inflater and tied
        // to this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The double-checked lock on componentLock with the volatile field builds the
        // ComponentManager at most once per fragment instance.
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
        // Hands the superclass default factory to HiltViewModelUtils.fragmentFactory and returns
        // the factory it produces.
        return HiltViewModelUtils.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
