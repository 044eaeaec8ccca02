/*
 * Hilt base for a Compose bottom sheet that wraps the fragment context in Hilt's
 * FragmentContextWrapper, builds a FragmentComponentManager on demand and supplies Hilt's fragment
 * view model factory. Both onAttach overloads prepare the wrapper first. Then, once per instance,
 * they fetch the component as a BottomSheetEntryPoint, so the component is built at attach time.
 * getContext and onGetLayoutInflater hand out context wrappers bound to this fragment.
 */
package app.onboarding.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.util.Objects;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.ui.compose2.ComposeBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseSubscriptionSheet extends ComposeBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Created by initContextWrapper from the superclass context and kept for the whole life of the
     * instance.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Holds whether Hilt's fragment getContext fix is disabled; it is read only by getContext.
     */
    public boolean wrapperDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With the fix enabled (flag false), a detached fragment reports a null context; with it
        // disabled, the cached wrapper is still returned.
        if (super.getContext() == null && !wrapperDisabled) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    /**
     * Only the first call has any effect; the wrapper and the flag both come from the superclass
     * context at that moment.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            wrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when the fragment is re-attached to another activity, which a retained fragment
        // would do.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the component does not implement
            // BottomSheetEntryPoint, and requireNonNull throws if it is null.
            BottomSheetEntryPoint entryPoint = (BottomSheetEntryPoint) generatedComponent();
            // nothing to inject, the component only has to exist
            Objects.requireNonNull(entryPoint);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            BottomSheetEntryPoint entryPoint = (BottomSheetEntryPoint) generatedComponent();
            // nothing to inject, the component only has to exist
            Objects.requireNonNull(entryPoint);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone uses a Hilt context wrapper around the inflater, so views inflated here can
        // reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second check inside the lock mean that only one
        // FragmentComponentManager is ever created per sheet.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with Hilt's fragment factory for this sheet.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
