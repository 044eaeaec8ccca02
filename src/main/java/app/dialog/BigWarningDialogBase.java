/*
 * Wires Hilt injection into a Compose-hosted big warning dialog fragment. generatedComponent
 * lazily builds one fragment component manager, and ensureComponentContext wraps the host context
 * once. getContext then hands out that wrapper, and onGetLayoutInflater wraps its inflater the
 * same way. On the first attach through either onAttach overload, the component is fetched and the
 * dialog's analyticsTracker is filled from its appModule; the injected flag stops a second pass.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FeatureComponent;
import tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog.ComposeBigWarningDialog;
import ui.compose.ComposeHostFragment;

public abstract class BigWarningDialogBase extends ComposeHostFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created at most once; volatile so the unlocked null check sees a manager published by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Once true, getContext keeps returning the wrapper even after super.getContext() turns null.
     */
    public boolean contextFallback;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single pass when onAttach runs more than once on this instance.
     */
    public boolean injected = false;

    /**
     * Double-checked locking on the volatile field ensures only one dagger.hilt.android.internal.managers.FragmentComponentManager is created when threads
     * race.
     */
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

    /**
     * Null only while super.getContext() is null and contextFallback is false; otherwise the wrapped
     * context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    /**
     * Runs once: contextFallback is taken from super.getContext() at creation and never refreshed.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        // On the first attach componentContext is null, so the check passes; it fails only when an
        // existing wrapper belongs to another activity.
        if (this.componentContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Creates the wrapper on first attach; later calls leave it unchanged.
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The cast below requires this instance to be a ComposeBigWarningDialog, or a
            // ClassCastException is thrown.
            BigWarningDialogComponent component = (BigWarningDialogComponent) this.generatedComponent();
            ((ComposeBigWarningDialog) this).analyticsTracker = ((FeatureComponent) component).appModule.createPlanStorage();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, minus the same-activity check.
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            BigWarningDialogComponent component = (BigWarningDialogComponent) this.generatedComponent();
            ((ComposeBigWarningDialog) this).analyticsTracker = ((FeatureComponent) component).appModule.createPlanStorage();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a fresh component wrapper, so views inflated through it see this
        // fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, which ViewModels requested
        // without an explicit factory go through.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
