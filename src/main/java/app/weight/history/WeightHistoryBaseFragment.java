package app.weight.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.analytics5.ZenletoUnlockGate;

import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryFragment;

// WeightHistoryFragment's Hilt base (its @AndroidEntryPoint's), in the hydration history's shape (historyscreen.HydrationHistoryBaseFragment).
public abstract class WeightHistoryBaseFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseScreenFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that sees a non-null manager in generatedComponent() also sees it fully constructed.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public FragmentContextWrapper componentContext;

    public boolean hasComponentContext;

    /**
     * Runs at most once per fragment; hasComponentContext records whether a host context existed
     * at that moment and is not updated afterwards.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the dependencies of WeightHistoryFragment once
    public final void inject() {
        // The flag is set first, so repeated attach calls inject only once.
        if (!this.injected) {
            this.injected = true;
            WeightHistoryInjector injector = (WeightHistoryInjector) generatedComponent();
            WeightHistoryFragment fragment = (WeightHistoryFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;
            fragment.analyticsTracker = appComponent.createPlanStorage();
            fragment.freemiumManager = appComponent.zenletoUnlockGate();
            fragment.notificationPermissionHandler = appComponent.getNotificationPermissionHandlerProvider().get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while no host context is available; otherwise always the same wrapper.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Attaching again to a different activity than the one the existing wrapper was built on
        // fails this check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the wrapper as their context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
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
