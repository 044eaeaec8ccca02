/*
 * Provides Hilt injection for a fragment. It wraps the host context in a component-backed wrapper,
 * builds the fragment component lazily, and on attach copies two dependencies into the concrete
 * fragment. Both onAttach overloads call ensureComponentContext before inject. getContext hands
 * out that wrapper, and onGetLayoutInflater inflates through a further wrapper built the same way.
 */
package app.familiarity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import onboarding.BaseOnboardingFragment;

import tech.torravel.fastingapp.ui.onboarding.plans.familiarity.FastingFamiliarityCFragment;

public abstract class HiltBaseFragment extends BaseOnboardingFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean useDefaultContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null while no host context is attached, unless the Hilt flag read in
        // ensureComponentContext turned the getContext fix off. useDefaultContext starts false, so
        // a fragment that was never attached gets null.
        if (super.getContext() == null && !this.useDefaultContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper hiltContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper left over from an earlier attach must belong to this same activity. Otherwise
        // checkState throws IllegalStateException.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Only the first call builds the wrapper, from super.getContext() as it is at that moment;
     * later calls keep it, even after detach.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useDefaultContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The injected flag makes repeated calls, from either onAttach overload, do nothing after
        // the first.
        if (!this.injected) {
            this.injected = true;
            FamiliarityFragmentInjector injector = (FamiliarityFragmentInjector) generatedComponent();
            // Requires the component to implement both FamiliarityFragmentInjector and
            // FeatureComponent, and this instance to be a FastingFamiliarityCFragment. Otherwise a
            // cast throws ClassCastException.
            FastingFamiliarityCFragment target = (FastingFamiliarityCFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;

            target.screenshotsMaker = appComponent.screenshotHelperProvider.get();
            target.analyticsTracker = appComponent.createPlanStorage();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates exactly one
        // FragmentComponentManager, even when threads race here.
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
