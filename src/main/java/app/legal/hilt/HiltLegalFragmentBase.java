/*
 * Supplies Hilt injection to LegalFragment: the base context is wrapped in a
 * FragmentContextWrapper, a FragmentComponentManager is created lazily, and on attach the
 * component fills screenshotsMaker. Both onAttach overloads call ensureComponentManager before
 * inject, so the wrapper exists before it is read, and the injected flag limits injection to one
 * pass. The default ViewModel factory and the layout inflater go through Hilt's helpers.
 */
package app.legal.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tech.torravel.fastingapp.ui.profile.legal.LegalFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltLegalFragmentBase extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built on first need by ensureComponentManager; getContext returns it from then on.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Must stay volatile for the double-checked lock in generatedComponent(); otherwise another thread could see a
     * partly built holder.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * When true, getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean hasInjectedContext;
    /**
     * Set before the component is read, so a later onAttach skips injection.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // Checked only when a wrapper already exists; a later attach from a different activity
        // fails with the message shown.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone whose context is a FragmentContextWrapper built on the original inflater; the
        // original is not modified.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component holder is created only once.
        if (componentHolder == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a holder.
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        // Only the holder is cached here; the component is fetched from it on each call.
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Built only once; hasInjectedContext keeps the FragmentGetContextFix.isFragmentGetContextFixDisabled result for the base context at that
        // first call.
        if (componentManager == null) {
            // super.getContext() is used because this.getContext() would call back into this
            // method while componentManager is still null and recurse without end.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Casts this to LegalFragment, so this base works only under that subclass; the helper comes
     * from the appModule provider on the component.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            // A component that is not a LegalFragmentInjector, or not a FeatureComponent, throws
            // ClassCastException here.
            LegalFragmentInjector injector = (LegalFragmentInjector) generatedComponent();
            ((LegalFragment) this).screenshotsMaker = ((FeatureComponent) injector).appModule.screenshotHelperProvider.get();
        }
    }
}
