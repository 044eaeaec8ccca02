/*
 * Adds dependency injection to a ScreenFragment. On either onAttach, the fragment builds a context
 * wrapper once, then injects once. Injection gets the component from generatedComponent, which
 * builds it lazily under a lock. It then sets screenshotsMaker on the BodyStatusFragment.
 * getContext and the layout inflater both hand out wrapped contexts, not the raw one.
 */
package app.bodystatus2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose2.ScreenFragment;


import app.di2.FeatureComponent;

import tech.torravel.fastingapp.ui.fasting.body_status_a.BodyStatusFragment;

public abstract class HiltBaseFragment extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentInstance;
    /**
     * Set before the component is read, so repeat attaches never inject a second time.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Holds the library flag read in initComponentManager. While it is false, getContext returns
     * null whenever the superclass has no context.
     */
    public boolean componentInjectedFlag;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.componentInjectedFlag) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = this.componentManager;
        boolean sameActivity = false;
        // Passes when no wrapper exists yet or the wrapper's activity is this same activity;
        // otherwise checkState throws with the message below.
        if (wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context, so views inflated for this fragment see that
        // wrapper.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each building one.
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    this.componentInstance = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentInstance.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // Runs only while no wrapper exists, so later calls keep the first wrapper even if the
        // fragment's context changes.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.componentInjectedFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // Both casts need this to be a BodyStatusFragment and the component to be a
            // FeatureComponent; otherwise a ClassCastException is thrown.
            FeatureComponent component = (FeatureComponent) generatedComponent();
            ((BodyStatusFragment) this).screenshotsMaker = component.appModule.screenshotHelperProvider.get();
        }
    }
}
