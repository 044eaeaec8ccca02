/*
 * Gives a compose screen fragment Hilt injection and requires the concrete instance to be a
 * SavedRecipeListFragment. Attaching runs initializeComponentContext, which wraps the base context
 * on first use, and then inject, which sets the screenshot helper and tracker on the subclass from
 * the app component held by the fragment component. generatedComponent builds the
 * FragmentComponentManager lazily, and getContext, onGetLayoutInflater and the view-model factory
 * each expose Hilt-aware versions of their base results. Repeated attaches reuse the wrapper and
 * skip injection because of the stored flags.
 */
package app.recipes.saved;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import org.jetbrains.annotations.NotNull;

import tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SavedRecipeListHiltFragment extends ScreenFragment implements GeneratedComponentManager<Object> {

    public volatile @Nullable FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set to true before any field is assigned, so even an exception during injection leaves it
     * true and inject is not retried.
     */
    public boolean fragmentInjected = false;

    public @Nullable FragmentContextWrapper componentContext;
    public boolean contextInjected;

    @Override
    @CallSuper
    @Nullable
    public final Context getContext() {
        // Once the wrapper exists it is returned as is; initializeComponentContext does nothing on
        // later calls.
        if (super.getContext() != null || contextInjected) {
            initializeComponentContext();
            return componentContext;
        }
        return null;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Fails fast when a previous wrapper belongs to another activity; a first attach passes
        // because componentContext is still null.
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
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the base context at the moment the wrapper is first built and not updated
            // afterwards.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!fragmentInjected) {
            fragmentInjected = true;
            // The untyped component is cast straight to FeatureComponent, so it must implement
            // that type.
            Object fragmentComponent = generatedComponent();
            SavedRecipeListFragment savedRecipeListFragment = (SavedRecipeListFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) fragmentComponent).appModule;
            savedRecipeListFragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
            savedRecipeListFragment.analyticsTracker = appComponent.createPlanStorage();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone bound to a new wrapper; the inflater from super is left as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
