/*
 * Wires Hilt injection into a sign-up fragment whose concrete class must be EnterEmailFragment.
 * Either onAttach overload builds a context wrapper once, then fills fastingAnalyticsTracker and
 * analyticsTracker from the FeatureComponent's appModule. The Activity overload first rejects
 * re-attachment to a different activity. getContext and onGetLayoutInflater hand out contexts made
 * by FragmentComponentManager.createContextWrapper. generatedComponent lazily creates a single
 * FragmentComponentManager under componentLock for injection to use.
 */
package app.onboarding.email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.onboarding.flow.SignUpBaseFragment;

import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EnterEmailFragment;

public abstract class EnterEmailHiltBase<VB extends androidx.viewbinding.ViewBinding> extends SignUpBaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until initializeComponentContext first runs, then returned by every non-null
     * getContext.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read from a Hilt flag during that first build; when true, getContext still returns the
     * wrapper after super.getContext() turns null.
     */
    public boolean contextInjected;
    /**
     * Guards injectFragment so repeat attaches and both onAttach overloads inject only once.
     */
    public boolean injected;
    public final Object componentLock;
    /**
     * Volatile so a thread reading it outside the lock sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public EnterEmailHiltBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Before the first attach contextInjected is still false, so a missing host context gives
        // null instead of a wrapper built around null.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final void initializeComponentContext() {
        // Built once; later calls keep the first wrapper even if super.getContext() changes.
        if (this.componentContext == null) {
            this.componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Fills the fragment's dependencies from the application component, once.
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the component implements both ComponentHolder and
            // FeatureComponent and this is an EnterEmailFragment.
            ComponentHolder component = (ComponentHolder) this.generatedComponent();
            EnterEmailFragment fragment = (EnterEmailFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) component).appModule;
            fragment.fastingAnalyticsTracker = (AnalyticsTracker) appComponent.eventDispatcherProvider.get();
            fragment.analyticsTracker = appComponent.createPlanStorage();
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        boolean attachedToSameActivity;
        // False only when a wrapper from an earlier attach exists and dagger.hilt.android.internal.managers.FragmentComponentManager.b of it is not this
        // activity, the case the message rejects.
        if (this.componentContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) != activity) {
            attachedToSameActivity = false;
        } else {
            attachedToSameActivity = true;
        }

        // Example: attached to activity A, then to B; componentContext exists and findActivity
        // returns A, not B, so checkState throws with this message.
        dagger.hilt.internal.Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both steps are guarded to run once, so both onAttach overloads may call them.
        this.initializeComponentContext();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        // No same-activity check runs on this path.
        super.onAttach(context);
        this.initializeComponentContext();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a fresh wrapper rather than reusing componentContext, and clones the
        // inflater around it so inflated views see the wrapped context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips locking once the manager exists; the second read under the lock
        // keeps two threads from each creating one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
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
}
