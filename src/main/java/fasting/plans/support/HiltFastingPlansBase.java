/*
 * Gives the fasting-plans fragment Hilt injection with the same lifecycle as the eating-window
 * base. On attach it builds a context wrapper once and checks that the activity has not changed.
 * It then injects only the screenshot helper, and only once. getContext and the layout inflater
 * expose the wrapper, and the component manager is created lazily under a lock and reused.
 * ViewModels are created through Hilt's fragment factory, which wraps the superclass factory.
 */
package fasting.plans.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.fasting.plans.FastingPlansFragment;

public abstract class HiltFastingPlansBase extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach or getContext call creates it.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextFromSuper;

    /**
     * It is volatile so the double-checked read in generatedComponent sees a fully built instance.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the flag, which is set only after the
        // wrapper is created, allows the existing wrapper to be returned.
        if (super.getContext() == null && !contextFromSuper) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = componentManager;
        // Fails when an earlier wrapper belongs to a different activity than the one now
        // attaching. Retained instances are rejected this way.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // inject is idempotent through the injected flag, so running both attach overloads injects
        // once.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
        // Inflating through this clone lets views resolve dependencies from the fragment's
        // component.
        return defaultInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the manager exists, and the second check inside
        // the lock keeps it to one instance.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is tried for annotated ViewModels, and the superclass factory handles the
        // rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Built only once. contextFromSuper records FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context at that moment.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextFromSuper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // Set first, so a failure inside generatedComponent leaves injection marked as done.
            injected = true;
            // This holds only if generatedComponent() returns an object that is both a FastingPlansInjector and a
            // FeatureComponent.
            FastingPlansInjector injector = (FastingPlansInjector) generatedComponent();
            ((FastingPlansFragment) this).screenshotsMaker =
                    ((FeatureComponent) injector).appModule.screenshotHelperProvider.get();
        }
    }
}
