package ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.core2.ScreenshotHelper;

import app.di2.FeatureComponent;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tech.torravel.fastingapp.ui.onboarding.zenleto.body_type.actual.CurrentBodyTypeFragment;

import ui.selector.BaseSelectorFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Wires the selector fragment into the component graph. It supplies a wrapped context, a lazily
 * built component manager and one-time field injection.
 */
public abstract class HiltFragment<T> extends BaseSelectorFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and no injected context, null is returned instead of building a
        // wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // A repeated attach must come from the same activity, since the wrapped context keeps the
        // first one.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        // The wrapper is created once, and later calls reuse it.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    // Field injection for the concrete fragment, done once.
    public final void inject() {
        // Both attach overrides call inject, so this flag keeps injection to one run.
        if (!this.injected) {
            this.injected = true;
            // These casts require the instance to be a CurrentBodyTypeFragment and the component a
            // FeatureComponent. Otherwise they throw ClassCastException.
            CurrentBodyTypeFragmentInjector injector = (CurrentBodyTypeFragmentInjector) generatedComponent();
            CurrentBodyTypeFragment fragment = (CurrentBodyTypeFragment) this;
            SingletonComponentImpl singletonComponent = ((FeatureComponent) injector).singletonComponent;
            fragment.screenshotHelper = (ScreenshotHelper) singletonComponent.screenshotHelperProvider.get();
            fragment.eventDispatcher = (AnalyticsTracker) singletonComponent.eventDispatcherProvider.get();
            fragment.bodyTypeRepository = singletonComponent.bodyTypeRepository();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapping this inflater and fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes a manager built on one thread visible
        // to others.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
