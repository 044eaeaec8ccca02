/*
 * Gives a fragment screen its dependency-injection setup through Hilt's fragment managers. On
 * attach it builds a context wrapper once and fills the fragment's fields from a component that is
 * itself built on first request. getContext and the layout inflater both hand out wrappers bound
 * to this fragment. Injection assumes the runtime object is an AccountSettingsFragment.
 */
package app.accountsettings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import tech.torravel.fastingapp.ui.profile.account_settings.AccountSettingsFragment;

public abstract class HiltFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until the first attach or getContext call, then reused, since ensureComponentManager
     * only builds it while null.
     */
    public FragmentContextWrapper componentManager;
    public boolean contextAvailable;
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the platform flag disables the getContext fix, this is true and getContext
            // keeps returning the wrapper even after the base context is gone.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // An existing wrapper must resolve to this same activity, so a second attach to a
        // different activity fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see a FragmentContextWrapper tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base class's factory, which Hilt's fragment factory receives as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the fragment's dependencies only on the first attach.
    public final void injectOnce() {
        // The flag is set before the fields are filled, so a later call from either onAttach
        // overload finds it true and does nothing.
        if (!this.injected) {
            this.injected = true;
            ProfileRepository profileRepository = (ProfileRepository) generatedComponent();
            // This cast throws ClassCastException for any subclass other than
            // AccountSettingsFragment.
            AccountSettingsFragment fragment = (AccountSettingsFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) profileRepository).appModule;
            fragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
            fragment.analyticsTracker = appComponent.createPlanStorage();
        }
    }
}
