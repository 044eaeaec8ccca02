/*
 * Provides Hilt injection for the guides sent fragment. It keeps one context wrapper across
 * attaches and injects three fields once, taking them from the app module exposed by the generated
 * component. Either onAttach overload first builds the wrapper and then injects. A second attach
 * to a different activity is rejected. Inflation, getContext and the default view-model factory
 * are routed through Hilt.
 */
package app.payment.guides;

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
import android.content.ContextWrapper;

import tech.torravel.fastingapp.ui.payment.guides.email.GuidesSentFragment;

public abstract class GuidesSentHiltFragment<VB extends androidx.viewbinding.ViewBinding> extends SignUpBaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponent;
    public ContextWrapper componentContext;
    public boolean contextCreated;
    public final Object componentLock = new Object();
    /**
     * Guards injectOnce; it is set first, so injection runs at most once per instance even if it
     * fails partway.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextCreated is false; otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // One wrapper per fragment, kept across attaches; onAttach(Activity) checks that the activity is the same.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // Requires a component that is both a GuidesFragmentEntryPoint and a FeatureComponent.
            GuidesFragmentEntryPoint entryPoint = (GuidesFragmentEntryPoint) generatedComponent();
            // Valid only for GuidesSentFragment; any other subclass throws ClassCastException.
            GuidesSentFragment guidesSentFragment = (GuidesSentFragment) this;
            AppComponent2 appComponent2 = ((FeatureComponent) entryPoint).appModule;
            guidesSentFragment.screenshotsMaker = appComponent2.screenshotHelperProvider.get();
            // The event-dispatcher value is cast to AnalyticsTracker and stored in
            // analyticsTracker; fastingAnalyticsTracker receives createPlanStorage().
            guidesSentFragment.analyticsTracker = (AnalyticsTracker) appComponent2.eventDispatcherProvider.get();
            guidesSentFragment.fastingAnalyticsTracker = appComponent2.createPlanStorage();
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
        // Throws IllegalStateException if the kept wrapper's activity differs from this one; on a
        // first attach the wrapper is null and the check passes.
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
        // A new Hilt wrapper is created per call for the cloned inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the locked second check build exactly one FragmentComponentManager.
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
