package ui.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import analytics.AnalyticsTracker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.core2.ScreenshotHelper;

import tech.torravel.fastingapp.ui.onboarding.zenleto.cancellation_reasons.CancellationReasonsFragment;

import ui.selector.BaseSelectorFragment;

/**
 * Base fragment that wraps its context and inflater in a FragmentContextWrapper and injects fields at most once.
 */
public abstract class HiltBaseFragment<T> extends BaseSelectorFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public boolean disableContextWrapping;
    public FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a FragmentContextWrapper built from the original inflater and this fragment, so
        // inflation goes through that context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and disableContextWrapping is false.
        // Otherwise it hands out the wrapper.
        if (super.getContext() == null && !disableContextWrapping) {
            return null;
        }
        this.resolveComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.resolveComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // Attaching again to an activity other than the wrapper's makes sameContext false, and
        // that is passed to checkState with the retained-fragment message.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.resolveComponentManager();
        this.inject();
    }

    public final void inject() {
        // The flag is set before any lookup, so later calls from either onAttach return immediately.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // These casts assume the component is a FeatureComponent and this fragment is a
        // CancellationReasonsFragment. Any other subclass fails here with ClassCastException.
        CancellationReasonsFragmentInjector injector = (CancellationReasonsFragmentInjector) this.generatedComponent();
        CancellationReasonsFragment cancellationReasonsFragment = (CancellationReasonsFragment) this;
        AppComponent2 appComponent = ((FeatureComponent) injector).appModule;
                cancellationReasonsFragment.fastingAnalyticsTracker = (AnalyticsTracker) appComponent.eventDispatcherProvider.get();
        cancellationReasonsFragment.analyticsTracker = appComponent.createPlanStorage();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: at most one FragmentComponentManager is created, and other
        // threads see it fully built.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void resolveComponentManager() {
        if (this.componentManager == null) {
            Context baseContext = super.getContext();
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            // Set only on the first call, from the same base context used for the wrapper.
            this.disableContextWrapping = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
