/*
 * Supplies Hilt wiring for the upgrade-plan fragment: it wraps the fragment's context in a
 * component context, builds the component lazily and fills UpgradePlanFragment's fields on attach.
 * Both onAttach overloads run initComponentManager before inject. inject casts this to
 * UpgradePlanFragment, so any other subclass would fail there. Layout inflaters and the default
 * ViewModel factory are also routed through Hilt helpers.
 */
package app.payment.upgradeplan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.billing.sync.PaymentViewModelFactory;
import analytics.AnalyticsTracker;
import app.di2.FeatureComponent;
import app.di2.AppComponent2;
import unlock.UpgradePlanBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanFragment;

public abstract class HiltBaseFragment<VB extends androidx.viewbinding.ViewBinding> extends UpgradePlanBaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentManager;
    /**
     * When true, getContext hands out the wrapper even while super.getContext() is null.
     */
    public boolean contextFallbackEnabled;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager set by
     * another thread.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set before the fields are filled, so a second onAttach call skips injection.
     */
    public boolean inject = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        // The wrapper is built once from the first context seen and kept on later attaches, which
        // is why onAttach(Activity) checks that the activity still matches.
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFallbackEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Fills the upgrade-plan fragment's dependencies from the generated component, once.
    public final void inject() {
        if (!inject) {
            inject = true;
            FeatureComponent generatedComponent = (FeatureComponent) generatedComponent();
            UpgradePlanFragment fragment = (UpgradePlanFragment) this;
            AppComponent2 appComponent = generatedComponent.appModule;
            fragment.paymentViewModelFactory = (PaymentViewModelFactory) appComponent.paymentViewModelFactoryProvider.get();
            fragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
            // The trackers as UnlockBaseFragment injects them (its own injection is skipped once the factory is set).
            fragment.analyticsTracker = (AnalyticsTracker) appComponent.eventDispatcherProvider.get();
            fragment.fastingAnalyticsTracker = appComponent.createPlanStorage();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentManager;
        // Re-attaching to a different activity would leave the wrapper pointing at the old one, so
        // the check fails instead of carrying on.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper gives views inflated for this fragment a component
        // context rather than the bare one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created under a lock so only one component manager exists.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        // Every call asks the one shared manager for its component.
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
