/*
 * Supplies Hilt injection for a fragment. On attach it builds a wrapped context once and then
 * injects three managers once. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory go through Hilt's context wrapper and view-model factory.
 * generatedComponent lazily creates one FragmentComponentManager that every caller shares. inject
 * casts this to DashboardFragment, so only that subclass can be injected.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

public abstract class HiltInjectedFragment extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Set from FragmentGetContextFix in initContext. When true, getContext keeps returning the
     * wrapper even after super.getContext() becomes null.
     */
    public boolean contextFromSuper;
    /**
     * Created lazily in generatedComponent. It is volatile so the unlocked first check sees a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so the fields are set at most once per instance.
     */
    public boolean injected = false;
    /**
     * Built once by initContext around the first super context, and returned by getContext from
     * then on.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltContext;

    @Override
    public final Context getContext() {
        // With no super context and the flag off, this returns null even when a wrapper already
        // exists.
        if (super.getContext() == null && !this.contextFromSuper) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        // The check fails only when hiltContext already exists and dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity of it is not this
        // activity. The first attach always passes.
        if (this.hiltContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.hiltContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads call initContext before inject, so the wrapper exists before any
        // field is injected.
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper built from it and this fragment.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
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
        // Passes the fragment's own default factory to getFragmentFactory and returns the factory
        // it gives back.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Only the first call builds hiltContext; later calls keep it even if super.getContext() changes.
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextFromSuper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set before the casts, so a call that throws is not retried by a later
            // onAttach.
            this.injected = true;
            // generatedComponent() must return an object that is both a DashboardUiMarker and a FeatureComponent,
            // or these casts throw.
            DashboardUiMarker injector = (DashboardUiMarker) generatedComponent();
            DashboardFragment fragment = (DashboardFragment) this;
            FeatureComponent component = (FeatureComponent) injector;
            AppComponent2 appModule = component.appModule;
            // The first two providers come from component.appModule and the popup manager from
            // component.scopedComponent. Each get() result is stored on the fragment.
            fragment.screenshotsMaker = appModule.screenshotHelperProvider.get();
            fragment.permissionsManager = appModule.permissionsManagerProvider.get();
            fragment.popupManager = component.scopedComponent.popupsManagerProvider.get();
        }
    }
}
