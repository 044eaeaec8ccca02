/*
 * Base dialog fragment that adds Hilt dependency injection to a Compose host fragment. On attach
 * it wraps the host context in a FragmentContextWrapper, then injects once by casting itself to
 * UserFieldPickerComposeDialog and setting its helper and picker arguments from the component. The
 * component manager is created lazily under componentLock. getContext and onGetLayoutInflater hand
 * out the wrapped context, and getDefaultViewModelProviderFactory passes view model creation
 * through Hilt's fragment factory.
 */
package userfield;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.compose.ComposeHostFragment;

import app.di2.FeatureComponent;

import app.profile2.UserFieldFactory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tech.torravel.fastingapp.ui.profile.personal.user_field.compose.UserFieldPickerComposeDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseDialog extends ComposeHostFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public boolean contextInitialized;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and the wrapper hasn't been marked usable;
        // otherwise makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is disabled; when it is, getContext keeps
            // returning the wrapper even after the host context is gone.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both onAttach overloads build the wrapper before injecting, and the injected flag keeps a
     * repeat attach from injecting twice.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectDialog();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper hiltContextWrapper = componentContext;
        // Rejects an attach to a different activity: an existing wrapper must belong to the same
        // activity, or checkState throws with this message.
        Preconditions.checkState(
                hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectDialog();
    }

    // Injects the dialog's dependencies only once.
    public final void injectDialog() {
        if (!injected) {
            // The flag is set before the work, so later attach calls skip injection.
            injected = true;
            var injector = (UserFieldPickerComposeDialogInjector) generatedComponent();
            // This fragment is cast to UserFieldPickerComposeDialog, so injection works only when
            // the subclass is that dialog.
            var dialog = (UserFieldPickerComposeDialog) this;
            var component = (FeatureComponent) injector;
            dialog.helper = component.appModule.createPlanStorage();
            // The picker arguments come from a new UserFieldFactory built on the scoped
            // component's activity.
            dialog.pickerArgs = new UserFieldFactory(component.scopedComponent.activity);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater base = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the Hilt wrapper so views inflated by this dialog see the
        // component context.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check under componentLock makes sure only one manager is created.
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
        var defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }
}
