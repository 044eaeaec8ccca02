/*
 * Base fragment that connects LegalPopupPoliciesFragment to Hilt. On attach it wraps the host
 * context in a FragmentContextWrapper, builds the component manager on demand, and injects the
 * screenshot helper once. getContext and onGetLayoutInflater hand out the wrapped context, so
 * views and lookups reach this fragment's components. The attach path must run before injection,
 * because injectOnce reads the component.
 */
package app.legal.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesFragment;

import app.di2.FeatureComponent;

public abstract class HiltFragment
        extends ScreenFragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Lock that guards the one-time creation of generatedComponentManager.
     */
    public final Object componentLock = new Object();
    /**
     * volatile so the unsynchronized first read in generatedComponent() never sees a partly built instance.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Read from the Hilt flag in ensureComponentManager; when it is true, getContext returns the
     * wrapper even while the fragment is detached.
     */
    public boolean disableGetContext;
    /**
     * Set before the injection runs, so a later attach never injects a second time.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        if(super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, when no wrapper exists yet, or when the existing
        // wrapper was built for this same activity.
        boolean condition = componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity;
        dagger.hilt.internal.Preconditions.checkState(condition, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning leaves the original inflater untouched, while views inflated here get a context
        // bound to this fragment's Hilt components.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily with double-checked locking.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply this fragment's injected view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values use the raw super context, since this class's own getContext would
            // return the wrapper.
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // Both casts assume this instance is a LegalPopupPoliciesFragment whose component is
            // also a FeatureComponent; any other subclass or component fails with a
            // ClassCastException.
            LegalPopupPoliciesFragmentInjector component = (LegalPopupPoliciesFragmentInjector) generatedComponent();
            LegalPopupPoliciesFragment fragment = (LegalPopupPoliciesFragment) this;
            fragment.screenshotsMaker = ((FeatureComponent) component).appModule.screenshotHelperProvider.get();
        }
    }
}
