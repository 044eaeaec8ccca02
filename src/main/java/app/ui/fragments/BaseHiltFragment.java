package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentHolder;

import app.database2.ChannelUtils;

import di.AppComponentImpl;
import di.FragmentComponentImpl;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import ui.selector.BaseSelectorFragment;

import tech.torravel.fastingapp.ui.onboarding.zenleto.unfortunately.UnfortunatelyFragment;

import validation.StateChecks;

import viewmodel.HiltViewModelUtils;

public abstract class BaseHiltFragment<T> extends BaseSelectorFragment<T>
        implements GeneratedComponentHolder {

    public boolean contextInjected;
    public HiltContextWrapper componentManager;

    @Override
    public final Context getContext() {
        // Returns null only when detached and the wrapper was not built over a Hilt context;
        // otherwise every caller gets the same wrapper, not the raw context.
        if (super.getContext() == null && !contextInjected) return null;
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeated onAttach must come from the activity the existing wrapper holds; a retained
        // fragment reattached to a new activity fails this check.
        boolean isHiltWrapperContext =
                componentManager == null
                        || ComponentManager.unwrapActivity(componentManager) == activity;
        StateChecks.checkState(isHiltWrapperContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    // Wraps super.getContext() once so that getContext() hands out the Hilt context.
    public final void ensureComponentManager() {
        // Built once; later attaches reuse the first wrapper, which is why onAttach(Activity)
        // insists on the same activity.
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            contextInjected = ChannelUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    public boolean injected = false;

    // Fills the UnfortunatelyFragment's dependencies from the app component, only once.
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            BaseHiltFragment_GeneratedInjector hiltBaseFragmentInjector =
                    (BaseHiltFragment_GeneratedInjector) generatedComponent();
            // Only UnfortunatelyFragment may extend this class; any other subclass throws
            // ClassCastException here.
            UnfortunatelyFragment unfortunatelyFragment = (UnfortunatelyFragment) this;
            AppComponentImpl appComponent = ((FragmentComponentImpl) hiltBaseFragmentInjector).appComponent;
            unfortunatelyFragment.screenshotHelper = appComponent.screenshotHelperProvider.get();
            unfortunatelyFragment.eventDispatcher = appComponent.eventDispatcherProvider.get();
            unfortunatelyFragment.planStorage = appComponent.planStorage();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a new wrapper so views inflated through it see the Hilt
        // context.
        return baseInflater.cloneInContext(
                new HiltContextWrapper(baseInflater, this));
    }

    /**
     * Returns the generated component of this Fragment, creating its manager lazily.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes a manager created on one thread visible
        // to others without taking the lock.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public volatile ComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
