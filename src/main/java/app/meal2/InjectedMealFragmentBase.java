/*
 * Base class for MealFragment that ties Hilt injection into the fragment lifecycle. Either
 * onAttach overload builds the context wrapper through ensureComponentManager and then runs
 * injectOnce. injectOnce asks generatedComponent for the fragment component and fills
 * MealFragment.screenshotsMaker from the app module's provider. getContext and onGetLayoutInflater
 * hand out that wrapper in place of the plain host context, and the default ViewModel factory goes
 * through Hilt's fragment factory. The component manager is created lazily under componentLock.
 */
package app.meal2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.meal.MealFragment;

public abstract class InjectedMealFragmentBase extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextCreated;

    @Override
    public final Context getContext() {
        // Returns null only while super has no context and contextCreated is false; when
        // contextCreated is true, the wrapper is returned even though super.getContext() is null.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, while componentManager is still null, and on a
        // later attach only if the wrapper's activity is the same one; a different activity makes
        // checkState throw IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Every inflater this fragment hands out is a clone built with an dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper around
        // this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // componentCache is volatile, so the unlocked first read is safe; the check under the lock
        // allows only one dagger.hilt.android.internal.managers.FragmentComponentManager to be created.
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
        // The factory from super is passed to Hilt as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // The wrapper is built only once, so every later attach reuses the first one;
            // onAttach(Activity) checks the activity for that reason.
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // The flag is set before the component lookup, so a second onAttach on the same
            // instance does not inject again.
            injected = true;
            // Field injection through the generated fragment component
            MealFragment_GeneratedInjector injector = (MealFragment_GeneratedInjector) generatedComponent();
            ((MealFragment) this).screenshotsMaker =
                    ((FeatureComponent) injector).appModule.screenshotHelperProvider.get();
        }
    }
}
