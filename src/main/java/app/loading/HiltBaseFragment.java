/*
 * A Hilt base fragment that builds its dependency component lazily and fills two fields of
 * MainLoadingFragment when it first attaches. Both onAttach variants wrap the host context once in
 * a FragmentContextWrapper and then call injectOnce. injectOnce gets the component from
 * generatedComponent, which creates it under componentLock on first use. It then copies a
 * ScreenshotHelper and a LoaderManager out of FeatureComponent's providers. getContext, the layout
 * inflater and the ViewModel factory all go through that same wrapper or component.
 */
package app.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core2.ScreenshotHelper;
import app.di2.FeatureComponent;
import app.download.LoaderManager;
import app.ui.compose2.ScreenFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingFragment;

public abstract class HiltBaseFragment extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Monitor for the double-checked creation of componentManager in generatedComponent.
     */
    public final Object componentLock;
    public FragmentContextWrapper componentContext;
    public boolean injected;
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public boolean useLegacyContext;

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns the wrapper when the base context exists or when useLegacyContext is true. That
        // flag is set only in ensureComponentContext, so in the second case the wrapper built at
        // an earlier attach is returned even though the base context is now null.
        if (super.getContext() != null || this.useLegacyContext) {
            ensureComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper hiltContextWrapper = this.componentContext;
        // Re-attaching is accepted only for the Activity the existing wrapper was built for.
        // ensureComponentContext never rebuilds a wrapper that already exists, so a different
        // Activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt context wrapper for this fragment, so views inflated
        // from it receive that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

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

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useLegacyContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            // Set before injecting, so a second onAttach, or a call re-entered during injection,
            // skips the block.
            this.injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            // Every instance must be a MainLoadingFragment, because this cast runs on first
            // attach; any other subclass throws ClassCastException there.
            MainLoadingFragment mainLoadingFragment = (MainLoadingFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) fragmentComponent;
            mainLoadingFragment.screenshotsMaker = (ScreenshotHelper) featureComponent.appModule.screenshotHelperProvider.get();
            mainLoadingFragment.viewModelFactory = (LoaderManager) featureComponent.scopedComponent.popupsManagerProvider.get();
        }
    }

}
