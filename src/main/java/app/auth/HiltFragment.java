/*
 * Base for the check-email screen built on CheckEmailFragment that wraps the fragment's context
 * with HiltContextWrapper and builds its component lazily through ComponentManager.
 * initContextWrapper sets the wrapper and the wrapperDisabled flag once, and getContext, both
 * onAttach overloads and the layout inflater rely on that wrapper. On the first attach the
 * component is cast to HiltFragmentEntryPoint and FeatureComponent, and its dependency is stored
 * on the fragment as a CheckEmailScreen. Because of the injected flag, a second onAttach call does
 * not inject again.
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

import app.auth.ui.CheckEmailFragment;

import viewmodels.HiltViewModelUtils;

public abstract class HiltFragment extends CheckEmailFragment implements GeneratedComponentHolder {
    public HiltContextWrapper componentContext;
    /**
     * While this is false, getContext returns null whenever the superclass context is null.
     */
    public boolean wrapperDisabled;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Reads the superclass context twice on the first call only; the wrapper and the flag then
     * stay fixed for this instance.
     */
    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.wrapperDisabled = ChannelUtils.isWrapperDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach the flag is false and the superclass context is null, so callers get
        // null rather than an unwrapped context.
        if (super.getContext() == null && !wrapperDisabled) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        t0 = true;
        // Passes on the first attach, since there is no wrapper yet; it fails on a later attach to
        // a different activity.
        Checks.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException if the component does not implement these
            // interfaces.
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint) generatedComponent();
            ((CheckEmailScreen) this).dependency = ((FeatureComponent) entryPoint).getDependency();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint) generatedComponent();
            ((CheckEmailScreen) this).dependency = ((FeatureComponent) entryPoint).getDependency();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // Inflation through the clone uses a HiltContextWrapper around the inflater, tied to this
        // fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists; the inner check makes sure
        // that only one ComponentManager is ever stored.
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
