package app.payment.upgradeplan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics8.AnalyticsManager;
import app.analytics8.EventDispatcher;
import app.billing.sync.PaymentViewModelFactory;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FragmentComponentImpl;
import app.messaging.PelvenoClient;
import app.paywall.config.PaywallConfig;
import app.paywall.ui.BaseUnlockFragment;

import nl.k_2;

import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanFragment;

public abstract class HiltBaseFragment<VB extends m8.a_2> extends BaseUnlockFragment<VB> implements pl.b_2 {

    public k_2 componentManager;
    public boolean contextFallbackEnabled;
    public volatile nl.g_2 component;
    public final Object componentLock = new Object();
    public boolean inject = false;

    @Override
    public final Context getContext() {
        // With no host context and fallback disabled this returns null; otherwise callers get
        // componentManager, not the raw host context.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        // Built once, from the context at first use; contextFallbackEnabled is fixed from that
        // same context and not refreshed later.
        if (componentManager == null) {
            componentManager = new k_2(super.getContext(), this);
            contextFallbackEnabled = z8.f_2.L0(super.getContext());
        }
    }

    // Fills the upgrade-plan fragment's dependencies from the generated component, once.
    public final void inject() {
        // Both onAttach overloads call this, so the flag keeps dependencies from being assigned
        // twice. The casts hold only when this is an UpgradePlanFragment; any other subclass
        // throws ClassCastException.
        if (!inject) {
            inject = true;
            FeatureComponent generatedComponent = (FeatureComponent) h();
            UpgradePlanFragment fragment = (UpgradePlanFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) generatedComponent;
            AppComponent2 appComponent = fragmentComponent.appComponent;
            fragment.paymentViewModelFactory = (PaymentViewModelFactory) appComponent.paymentViewModelFactoryProvider.get();
            fragment.screenshotHelper = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
            fragment.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
            fragment.pelvenoClient = (PelvenoClient) appComponent.pelvenoClientProvider.get();
            EventDispatcher eventDispatcher = (EventDispatcher) appComponent.eventDispatcherProvider.get();
            fragment.fragmentDelegate = fragmentComponent.createFragmentDelegate();
            fragment.paywallConfig = new PaywallConfig();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        k_2 wrapper = componentManager;
        // Passes on the first attach or when re-attached to the same Activity; a retained fragment
        // moved to a different Activity fails here with the message below.
        yh.g_2.c(wrapper == null || nl.g_2.b(wrapper) == activity,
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
        // Each call clones the inflater around a new wrapper tied to this fragment, so inflated
        // views do not get the plain host context.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // Lazily created under a lock so only one component manager exists.
        if (component == null) {
            // Double-checked locking; the volatile field keeps another thread from seeing a
            // half-built component.
            synchronized (componentLock) {
                if (component == null) {
                    component = new nl.g_2(this);
                }
            }
        }
        return component.h();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is passed in and wrapped, never replaced
        // outright.
        return xc.h_2.V(this, super.getDefaultViewModelProviderFactory());
    }

}
