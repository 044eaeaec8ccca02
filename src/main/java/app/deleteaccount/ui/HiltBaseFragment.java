/*
 * Hilt base for the delete-account fragment. It wraps the fragment's context in a component-aware
 * wrapper, builds the fragment component lazily and injects once on attach. Both onAttach
 * overloads call initComponentManager before injectIfNeeded, so the wrapper exists before
 * injection reads the component. getContext and the layout inflater hand out the wrapped context,
 * and view models come from the Hilt factory.
 */
package app.deleteaccount.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di2.FeatureComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.compose2.ScreenFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import tech.torravel.fastingapp.ui.profile.delete_account.DeleteAccountFragment;

public abstract class HiltBaseFragment extends ScreenFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Set from the get-context-fix flag; when true, getContext still returns the wrapper after the
     * fragment's own context is gone.
     */
    public boolean hasParentContext;
    /**
     * Guards injectIfNeeded so that fields are assigned on the first attach only.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no host context and the flag is off; otherwise
        // the wrapper is built on demand and returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper hiltContextWrapper = componentManager;
        // An existing wrapper must belong to the same activity, so a fragment reattached to a
        // different activity fails here instead of keeping its old bindings.
        Preconditions.checkState(
                hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated by this fragment see the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // A double-checked lock on the volatile field creates only one FragmentComponentManager.
        // generate() is still called on every access.
        if (generatedComponent == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // The wrapper is built once; later calls keep the first wrapper even if the host context
        // changes.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the component is resolved, so a repeated attach does not
            // inject twice.
            injected = true;
            // The component is cast to the injector and FeatureComponent, and this to
            // DeleteAccountFragment, so only that subclass can be injected; the screenshot helper
            // comes from the app module's provider.
            DeleteAccountInjector injector = (DeleteAccountInjector) generatedComponent();
            ((DeleteAccountFragment) this).screenshotsMaker =
                    ((FeatureComponent) injector).appModule.screenshotHelperProvider.get();
        }
    }
}
