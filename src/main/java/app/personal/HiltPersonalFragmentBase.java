/*
 * Builds the dependency component for PersonalFragment and fills that fragment's fields. Each
 * onAttach overload calls super first and then ensureComponentManager, which wraps the host
 * context in a FragmentContextWrapper. It then calls injectFragmentMembers, which gets the
 * component from generatedComponent and sets three PersonalFragment fields once. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory is replaced by
 * Hilt's fragment factory.
 */
package app.personal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;

import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment;

public abstract class HiltPersonalFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseScreenFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked lock in generatedComponent publishes one fully built manager
     * to every thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;
    /**
     * When true, getContext keeps returning the wrapper even after the host context has become
     * null.
     */
    public boolean contextInitialized;

    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach the host context is null and the flag is false, so callers get
        // null rather than a wrapper built on nothing.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper context = this.componentManager;
        // Throws IllegalStateException if an earlier wrapper belongs to another activity, as when
        // a retained fragment is reattached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragmentMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragmentMembers();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only when the wrapper is first built, from the same host context.
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The cache is checked both outside and inside the lock, so the lock is taken only while
        // the cache is null and at most one manager is created.
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    public final void injectFragmentMembers() {
        if (this.injected) {
            return;
        }
        // The flag is set before the fields are filled, so a second onAttach path returns at once.
        this.injected = true;
        // The component must implement both PersonalFragmentInjector and FeatureComponent, and
        // this must be a PersonalFragment, or these casts throw ClassCastException.
        PersonalFragmentInjector injector = (PersonalFragmentInjector) generatedComponent();
        PersonalFragment personalFragment = (PersonalFragment) this;
        AppComponent2 appComponent2 = ((FeatureComponent) injector).appModule;
        personalFragment.screenshotsMaker = appComponent2.screenshotHelperProvider.get();
        personalFragment.analyticsTracker = appComponent2.createPlanStorage();
        personalFragment.notificationPermissionHandler = appComponent2.getNotificationPermissionHandlerProvider().get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater b02 = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a context that wraps both the parent
        // inflater and this fragment.
        return b02.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(b02, this));
    }
}
