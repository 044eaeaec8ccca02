/*
 * Adds Hilt injection to a view-binding screen fragment that must be a ProfileFragment at runtime.
 * Both onAttach overloads wrap the host context once through initializeComponentContext and then
 * call inject, which takes the fragment component from the lazily created FragmentComponentManager
 * and sets the screenshot helper and tracker fields. The wrapped context is returned from
 * getContext and built into the layout inflater, and the view-model factory is wrapped by Hilt's
 * defaults. The component manager, the wrapper and two flags are shared state that keep these
 * setup steps single-shot.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import org.jetbrains.annotations.NotNull;

import tech.torravel.fastingapp.ui.profile.ProfileFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {

    public volatile @Nullable FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager when several threads ask for the component
     * at once.
     */
    public final Object componentLock = new Object();

    public boolean fragmentInjected = false;

    public @Nullable FragmentContextWrapper componentContext;
    public boolean contextInjected;

    @Override
    @CallSuper
    @Nullable
    public final Context getContext() {
        // With a live base context, or when contextInjected is true, the wrapper is returned;
        // otherwise the result is null, as it is while the fragment is detached.
        if (super.getContext() != null || contextInjected) {
            initializeComponentContext();
            return componentContext;
        }
        return null;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                (componentContext == null) || (FragmentComponentManager.findActivity(componentContext) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Created once; later calls keep the same wrapper even if the base context changes.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!fragmentInjected) {
            fragmentInjected = true;
            // The component must implement both ComponentEntryPoint and FeatureComponent, since it
            // is cast to each.
            ComponentEntryPoint fragmentComponent = ((ComponentEntryPoint) generatedComponent());
            ProfileFragment profileFragment = (ProfileFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) fragmentComponent).appModule;
            profileFragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
            profileFragment.analyticsTracker = appComponent.createPlanStorage();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper lets views inflated by this fragment use the fragment's context
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked test skips synchronization once the manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NotNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
