/*
 * Base fragment that adds Hilt dependency injection to a selector fragment. On attach it wraps the
 * host context in a FragmentContextWrapper, then injects once by casting itself to MealFragment
 * and filling its tracker fields from the component's app module. The component manager is created
 * lazily under componentLock. getContext and onGetLayoutInflater hand out the wrapped context, and
 * getDefaultViewModelProviderFactory passes view model creation through Hilt's fragment factory.
 */
package meal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di2.FeatureComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.core2.ScreenshotHelper;

import ui.selector.BaseSelectorFragment;

import tech.torravel.fastingapp.ui.onboarding.zenleto.meal.MealFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<T> extends BaseSelectorFragment<T> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public boolean contextInitialized;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and the wrapper hasn't been marked usable;
        // otherwise makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is disabled; when it is, getContext keeps
            // returning the wrapper even after the host context is gone.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both onAttach overloads build the wrapper before injecting, and the injected flag keeps a
     * repeat attach from injecting twice.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper hiltContextWrapper = componentContext;
        // Rejects an attach to a different activity: an existing wrapper must belong to the same
        // activity, or checkState throws with this message.
        Preconditions.checkState(
                hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    // Injects the meal fragment's dependencies only once.
    public final void injectFragment() {
        if (!injected) {
            // The flag is set before the work, so later attach calls skip injection.
            injected = true;
            var injector = (FeatureComponent) generatedComponent();
            // This fragment is cast to MealFragment, so injection works only when the subclass is
            // a MealFragment.
            var fragment = (MealFragment) this;
            var appModule = injector.appModule;
            fragment.fastingAnalyticsTracker = (AnalyticsTracker) appModule.eventDispatcherProvider.get();
            fragment.analyticsTracker = appModule.createPlanStorage();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater base = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the Hilt wrapper so views inflated by this fragment see the
        // component context.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check under componentLock makes sure only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        var defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }
}
