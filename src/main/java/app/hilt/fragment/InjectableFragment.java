/*
 * Hooks a fragment into Hilt dependency injection. On attach it wraps the host context and then
 * fills the concrete fragment's fields from the generated component, only once per instance.
 * getContext and onGetLayoutInflater hand out contexts wrapped for this fragment, and the default
 * ViewModel factory is routed through Hilt. The component manager is created lazily under a lock
 * the first time generatedComponent is called, which injectIfNeeded does during attach.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.onboarding.flow.SignUpBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.EnterEmailAFragment;

public abstract class InjectableFragment<VB extends ViewBinding> extends SignUpBaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unsynchronized read in generatedComponent sees a fully built manager once
     * another thread has published it.
     */
    public volatile FragmentComponentManager componentManagerLazy;
    public final Object componentLock = new Object();
    /**
     * Result of the flag check taken when the wrapper is made; when true, getContext keeps
     * returning the wrapper even after the superclass context has gone null.
     */
    public boolean componentContextInjected;
    public ContextWrapper hiltComponentManager;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A detached fragment returns null unless the flag says to keep serving the wrapper.
        if (super.getContext() == null && !componentContextInjected) {
            return null;
        }
        initComponentManager();
        return hiltComponentManager;
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper and reads the flag; later calls reuse both.
        if (hiltComponentManager == null) {
            hiltComponentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before any field is assigned, so a second onAttach on the same instance skips
            // injection.
            injected = true;
            Object injector = generatedComponent();
            EnterEmailAFragment fragment = (EnterEmailAFragment) this;
            // The fields are filled from providers and a factory call on the component's
            // appModule.
            AppComponent2 appModule = ((FeatureComponent) injector).appModule;
            fragment.screenshotsMaker = appModule.screenshotHelperProvider.get();
            fragment.analyticsTracker = (AnalyticsTracker) appModule.eventDispatcherProvider.get();
            fragment.fastingAnalyticsTracker = appModule.createPlanStorage();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; a later attach passes only if the
        // wrapper's activity is the one being attached.
        Preconditions.checkState(
                hiltComponentManager == null || FragmentComponentManager.findActivity(hiltComponentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injection, so that getContext returns it from then on.
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see a context wrapped for this fragment, not
        // the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManagerLazy == null) {
            synchronized (componentLock) {
                if (componentManagerLazy == null) {
                    componentManagerLazy = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerLazy.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for the Hilt factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
