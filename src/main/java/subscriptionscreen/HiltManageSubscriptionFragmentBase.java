/*
 * Connects ManageSubscriptionFragment to Hilt over ScreenFragment. On either attach callback,
 * ensureComponentContext wraps the base context once, then inject fetches the ScreenshotHelper
 * through the FeatureComponent that generatedComponent builds lazily. getContext and the cloned
 * layout inflater both hand out that wrapper, and view models are created by Hilt's factory with
 * the inherited factory underneath.
 */
package subscriptionscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core2.ScreenshotHelper;
import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fastingapp.ui.profile.manage_subscription.ManageSubscriptionFragment;

/**
 * The Hilt base of ManageSubscriptionFragment, in the shape of the other screens' bases over ScreenFragment: the
 * fragment component is built once, the view models come from Hilt's factory, and the screenshot helper is injected
 * once on attach.
 */
public abstract class HiltManageSubscriptionFragmentBase extends ScreenFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Set before the lookup in inject. When onAttach(Context) runs onAttach(Activity) inside it,
     * the second inject call therefore skips the work.
     */
    public boolean injected = false;
    public FragmentContextWrapper componentContext;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled as read when the wrapper was
     * made. getContext returns the wrapper without a base context only when this is true.
     */
    public boolean hasActivityContext;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasActivityContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Passes on a first attach. On a repeat attach it passes only when the existing wrapper
        // belongs to the same activity instance, and otherwise fails with the message given.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only callers that see null take the lock, and the inner check
        // keeps two racing callers from creating two managers.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Runs only while the wrapper is null, so the wrapper and the flag below are both
            // fixed by the first base context seen.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Casts the component to FeatureComponent and this to ManageSubscriptionFragment, so
            // any other subclass or component type throws ClassCastException at attach. The
            // provider is asked once per fragment instance.
            FeatureComponent component = (FeatureComponent) generatedComponent();
            ((ManageSubscriptionFragment) this).screenshotsMaker = (ScreenshotHelper) component.appModule.screenshotHelperProvider.get();
        }
    }
}
