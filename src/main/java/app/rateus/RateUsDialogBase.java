/*
 * Links RateUsDialog to the Hilt fragment component. The first onAttach wraps the host context and
 * fills three of the dialog's fields from FeatureComponent. After that, getContext, the layout
 * inflater and the default ViewModel factory all go through this component. The component manager
 * is built lazily under a lock, and the injected flag stops a second attach from injecting again.
 */
package app.rateus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import app.binding.RateUsDialogBinding;
import app.di2.FeatureComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import basedialog.ViewBindingDialog;
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog;

/**
 * Hilt base for RateUsDialog, in the shape of the other Hilt fragment bases: it wraps the dialog's context, builds
 * the fragment component on first use and injects the dialog's fields once.
 */
public abstract class RateUsDialogBase extends ViewBindingDialog<RateUsDialogBinding> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set by ensureComponentContext the first time a base context exists; getContext returns it
     * from then on.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextFallback;
    /**
     * volatile together with componentLock gives double-checked creation, so racing calls to
     * generatedComponent build one FragmentComponentManager for this instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless contextFallback was set, in which case the
        // wrapper is returned instead.
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the activity the wrapper was built for; a dialog kept
        // across a new activity fails here with the message shown.
        dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper, so views inflated for this dialog
        // resolve the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is handed to Hilt's fragment factory, which is returned in its
        // place.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Both onAttach overloads end here; the flag lets only the first call fill the fields.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component is cast first to RateUsDialogInjector, then to FeatureComponent; appModule
        // supplies the first two fields and scopedComponent the popup manager.
        FeatureComponent component = (FeatureComponent) (RateUsDialogInjector) generatedComponent();
        RateUsDialog dialog = (RateUsDialog) this;
        dialog.analyticsTracker = component.appModule.createPlanStorage();
        dialog.reviewManager = component.appModule.getUnusedDependencyProvider().get();
        dialog.popupManager = component.scopedComponent.popupsManagerProvider.get();
    }
}
