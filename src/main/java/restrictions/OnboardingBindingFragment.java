/*
 * An abstract base for sign-up fragments with view bindings that wires dependency injection
 * through Hilt's fragment component manager. A component manager is built on first need. The
 * fragment's context and its layout inflater are wrapped so lookups resolve through that
 * component, and view models get their factory from it. On attach, the context wrapper is set up
 * first and then inject runs; inject reads the component, so the wrapper exists before the
 * component is needed.
 */
package restrictions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import analytics.AnalyticsTracker;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.onboarding.flow.SignUpBaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the binding question screens whose own generated base is not in the tree
 * (DietRestrictionsFragment, FortunatelyFragment, TagsFragment, RenteRenFragment): ui.selector.SelectorHiltFragment's shape over
 * SignUpBaseFragment, injecting BaseOnboardingBindingFragment's two trackers.
 */
public abstract class OnboardingBindingFragment<VB extends ViewBinding> extends SignUpBaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Created at most once by the double-checked lock in generatedComponent; volatile so a manager
     * set on one thread is seen fully built by other threads.
     */
    public volatile @Nullable FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * AndroidX's onAttach(Context) also calls onAttach(Activity) when there is a host activity, so
     * inject can run twice per attach; this flag makes the second call do nothing.
     */
    public boolean fragmentInjected = false;

    /**
     * Built once on the first attach and kept afterwards. When contextInjected is true, getContext
     * keeps returning this wrapper even after detach.
     */
    public @Nullable ContextWrapper componentContext;
    public boolean contextInjected;

    @Override
    @CallSuper
    @Nullable
    public final Context getContext() {
        // While attached, or once contextInjected is set, callers get the wrapper instead of the
        // raw context; otherwise a detached fragment returns null as usual.
        if (super.getContext() != null || contextInjected) {
            initializeComponentContext();
            return componentContext;
        }
        return null;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The wrapper keeps the first activity it saw, so attaching to a different activity would
        // leave a stale context; the check throws instead.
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
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!fragmentInjected) {
            fragmentInjected = true;
            // Assumes the generated component is a FeatureComponent; any other type throws
            // ClassCastException here.
            AppComponent2 appComponent = ((FeatureComponent) generatedComponent()).appModule;
            fastingAnalyticsTracker = (AnalyticsTracker) appComponent.eventDispatcherProvider.get();
            analyticsTracker = appComponent.createPlanStorage();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater see the wrapped context, so they resolve through
        // this fragment's component.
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

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment can receive injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
