/*
 * Gives a sign-up fragment Hilt injection and routes its context, inflater and default view-model
 * factory through the fragment's generated component. On either onAttach overload, the context
 * wrapper is built once and three fields are injected once, taken from the app module that the
 * component exposes. injectOnce depends on generatedComponent and casts this to PlanReadyFragment,
 * so only that fragment can use it. Before the first attach, getContext returns null.
 */
package app.onboarding2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.onboarding.flow.SignUpBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tech.torravel.fastingapp.ui.onboarding.zenleto.plan_ready.PlanReadyFragment;

public abstract class HiltFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends SignUpBaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponent;
    public FragmentContextWrapper componentContext;
    public boolean contextCreated;
    public final Object componentLock = new Object();
    /**
     * Set before any field is assigned, so injection is tried at most once even if a provider
     * throws.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // While contextCreated is true, the wrapper is still returned after super.getContext()
        // turns null; otherwise a detached fragment reports null.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Built once and kept across attaches, which is why onAttach(Activity) compares its activity with the new
        // one.
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            Object entryPoint = generatedComponent();
            // This cast throws ClassCastException unless the concrete fragment is a
            // PlanReadyFragment; the component must also be a FeatureComponent.
            PlanReadyFragment planReadyFragment = (PlanReadyFragment) this;
            AppComponent2 appComponent2 = ((FeatureComponent) entryPoint).appModule;
            planReadyFragment.screenshotsMaker = appComponent2.screenshotHelperProvider.get();
            // The field named fastingAnalyticsTracker gets the event-dispatcher provider's value,
            // and the field named analyticsTracker gets the result of createPlanStorage().
            planReadyFragment.fastingAnalyticsTracker = (AnalyticsTracker) appComponent2.eventDispatcherProvider.get();
            planReadyFragment.analyticsTracker = appComponent2.createPlanStorage();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper hiltContextWrapper = this.componentContext;
        boolean sameActivity = true;
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException when the existing wrapper belongs to another activity; on
        // the first attach the wrapper is still null, so the check passes.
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
        // Each inflater request gets its own new wrapper, unlike the single componentContext used
        // by getContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: at most one FragmentComponentManager is built and other threads
        // see it fully constructed.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the default factory passed in here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
