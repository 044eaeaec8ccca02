/*
 * Wires Hilt into the guides email fragment. On the first attach it builds one context wrapper and
 * fills four fields from the app module, which it reaches through the fragment's generated
 * component. Later attaches must use the same activity. getContext, inflation and the default
 * view-model factory all go through Hilt. This class works only when the concrete subclass is
 * GuidesEmailFragment, because injectOnce casts this to that type.
 */
package app.payment.guides;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.billing.sync.PaymentViewModelFactory;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.onboarding.flow.SignUpBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment;

public abstract class GuidesEmailHiltFragment<VB extends androidx.viewbinding.ViewBinding> extends SignUpBaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponent;
    public ContextWrapper componentContext;
    public boolean contextCreated;
    public final Object componentLock = new Object();
    /**
     * Flipped before injection starts, so a provider that throws is not retried on a later attach.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With contextCreated false, a fragment whose base context is gone returns null instead of
        // the stale wrapper.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Created once and kept across attaches, which is why onAttach(Activity) checks the activity has not
        // changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // The component must implement both GuidesFragmentEntryPoint and FeatureComponent, or
            // one of these casts throws ClassCastException.
            GuidesFragmentEntryPoint entryPoint = (GuidesFragmentEntryPoint) generatedComponent();
            // Throws ClassCastException for any subclass other than GuidesEmailFragment.
            GuidesEmailFragment guidesEmailFragment = (GuidesEmailFragment) this;
            AppComponent2 appComponent2 = ((FeatureComponent) entryPoint).appModule;
            guidesEmailFragment.screenshotsMaker = appComponent2.screenshotHelperProvider.get();
            // Here analyticsTracker takes the event-dispatcher provider's value, while
            // fastingAnalyticsTracker on the next line takes createPlanStorage().
            guidesEmailFragment.analyticsTracker = (AnalyticsTracker) appComponent2.eventDispatcherProvider.get();
            guidesEmailFragment.fastingAnalyticsTracker = appComponent2.createPlanStorage();
            // The provider's value is cast to PaymentViewModelFactory, so it must be of that type.
            guidesEmailFragment.viewModelFactory = (PaymentViewModelFactory) appComponent2.paymentViewModelFactoryProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        boolean sameActivity = true;
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            sameActivity = false;
        }
        // Re-attaching to a different activity throws IllegalStateException; the first attach
        // passes because no wrapper exists yet.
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
        // The clone carries a fresh Hilt wrapper around the inflater, separate from
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; volatile ensures one FragmentComponentManager is built and seen complete by every
        // thread.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
