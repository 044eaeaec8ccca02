/*
 * Sets up a fragment for Hilt by wrapping its context in a FragmentContextWrapper and building its
 * component lazily. Both onAttach overloads make sure the wrapper exists and then inject once, in
 * that order, so getContext, layout inflation and injection all use the same wrapper. Injection
 * casts the component and this fragment to concrete types and copies two dependencies from the app
 * component into RecipeDetailsFragment's fields.
 */
package app.recipe.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsFragment;

public abstract class HiltRecipeDetailsFragment extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Read only once, when the wrapper is first created, so the getContext fallback choice stays
     * fixed after the first attach.
     */
    public boolean disableGetContextFallback;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean injected = false;


    @Override
    public final Context getContext() {
        // Gives null only when there is no base context and the fallback is still on; otherwise it
        // makes sure the wrapper exists and returns it instead of the base context.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = componentManager;
        // A second attach must come from the activity the existing wrapper was built for; any
        // other activity fails this check with the given message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater in the wrapper context means views inflated for this fragment see
        // the Hilt context, not the bare activity.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null check skips the lock once the manager exists. The second check, inside
        // the lock, stops two threads from each creating one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper at most once, from the base context at the time of the first call, and
     * records the fallback flag from that same context.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a repeated attach never injects again, even if this
            // injection throws part way through.
            injected = true;
            RecipeDetailsFragmentInjector injector = (RecipeDetailsFragmentInjector) generatedComponent();
            // Casting this to RecipeDetailsFragment means any other concrete subclass fails here
            // with a ClassCastException.
            RecipeDetailsFragment recipeDetailsFragment = (RecipeDetailsFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;
            recipeDetailsFragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
            // analyticsTracker is filled from appComponent.createPlanStorage(), while
            // screenshotsMaker comes from a provider's get().
            recipeDetailsFragment.analyticsTracker = appComponent.createPlanStorage();
        }
    }
}
