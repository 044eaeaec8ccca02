/*
 * Base fragment that supplies Hilt's context wrapper, component and ViewModel factory, and injects
 * dependencies when the fragment is attached. Each onAttach overload first builds the
 * FragmentContextWrapper around the host context and then injects. getContext and the layout
 * inflater hand out that wrapper instead of the raw context. The null check on componentManager
 * and the injected flag turn repeated attach calls into no-ops.
 */
package app.fasting.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose2.BaseScreenFragment;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import app.notification.permission.NotificationPermissionManager;
import app.download.LoaderManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import tech.torravel.fastingapp.ui.main.BottomNavigationFragment;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. While it is true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs at most once per instance. Because of the casts, it only works on a
     * BottomNavigationFragment whose component is a FeatureComponent; anything else fails with
     * ClassCastException.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ComponentHolder holder = (ComponentHolder) generatedComponent();
            BottomNavigationFragment bottomNavigationFragment = (BottomNavigationFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) holder;

            // The first four injected fields come from appModule; popupManager alone comes from
            // scopedComponent.
            AppComponent2 appComponent = featureComponent.appModule;

            bottomNavigationFragment.screenshotsMaker = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
            bottomNavigationFragment.analyticsTracker = appComponent.createPlanStorage();
            NotificationPermissionManager notificationPermissionManager = (NotificationPermissionManager) appComponent.getNotificationPermissionHandlerProvider().get();
            bottomNavigationFragment.router = notificationPermissionManager;
            bottomNavigationFragment.popupManager = (LoaderManager) featureComponent.scopedComponent.popupsManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // While detached, it returns null unless contextReady asks for the wrapper to be kept.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // as happens when a retained fragment is attached again elsewhere.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The super call may already have run both steps through onAttach(Activity); the guards
        // make these second calls no-ops.
        initContextManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper context means views inflated through it see the
        // fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field and componentLock creates exactly one
        // FragmentComponentManager, even across threads.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that Hilt creates the view models it knows about and
        // falls back to the inherited factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
