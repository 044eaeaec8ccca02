package ui.nps.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose2.ComposeBottomSheetFragment;

import tech.torravel.fastingapp.ui.courses.nps.CourseNpsBottomSheetDialog;

public abstract class BaseInjectedFragment extends ComposeBottomSheetFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextManager;
    public boolean contextWrapperDisabled;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when the parent context is null and the wrapper is not disabled;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        ensureContextManager();
        return this.contextManager;
    }

    /**
     * Creates the wrapper at most once, and records contextWrapperDisabled from the parent context
     * at the same moment.
     */
    public final void ensureContextManager() {
        if (this.contextManager == null) {
            Context context = super.getContext();
            this.contextManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapperDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.contextManager;
        // Fails when a wrapper already exists and the check against this activity fails. An attach
        // to a different activity after a retain is rejected.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        // The injected flag keeps the injector lookup to the first of U and V, whichever runs
        // first.
        if (!this.injected) {
            this.injected = true;
            // The generated injector is resolved; it has no members to inject.
            CourseNpsBottomSheetDialogInjector injector = (CourseNpsBottomSheetDialogInjector) generatedComponent();
            CourseNpsBottomSheetDialog dialog = (CourseNpsBottomSheetDialog) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            // The generated injector is resolved; it has no members to inject.
            CourseNpsBottomSheetDialogInjector injector = (CourseNpsBottomSheetDialogInjector) generatedComponent();
            CourseNpsBottomSheetDialog dialog = (CourseNpsBottomSheetDialog) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapping context, so views inflated through it see this
        // fragment's wrapper.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so the unlocked read sees a fully
        // built instance, and only one instance is ever created.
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
        // Wraps the parent's default n() result using this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
