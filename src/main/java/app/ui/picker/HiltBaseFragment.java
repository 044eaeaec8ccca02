package app.ui.picker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.binding.ViewBindingFragment;

import app.di2.FeatureComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.profile2.UserFieldFactory;

import tech.torravel.fastingapp.ui.profile.personal.user_field.UserFieldPickerDialog;

/**
 * Creates the component manager lazily and injects once on attach. It also wraps the context and
 * the inflater with FragmentContextWrapper.
 */
public abstract class HiltBaseFragment<VB extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentImpl;
    public FragmentContextWrapper componentManager;
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    /**
     * Created only once. Later calls keep the first manager and its contextReady value.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The injected flag makes repeated attach callbacks inject only once.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // Assumes generatedComponent() yields a PickerDialogInjector that is a FeatureComponent and that this
            // is a UserFieldPickerDialog. Otherwise a cast throws.
            PickerDialogInjector injector = (PickerDialogInjector) generatedComponent();
            UserFieldPickerDialog userFieldPickerDialog = (UserFieldPickerDialog) this;
            FeatureComponent featureComponent = (FeatureComponent) injector;
            userFieldPickerDialog.helper = featureComponent.appModule.helper();
            userFieldPickerDialog.stateHolder = new UserFieldFactory(featureComponent.scopedComponent.dependency);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper hiltContextWrapper = this.componentManager;
        // Fails when the fragment is attached again to a different activity than the one the
        // manager was built for.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterB0 = super.onGetLayoutInflater(bundle);
        // Inflated views get a context bound to this fragment through FragmentContextWrapper.
        return layoutInflaterB0.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterB0, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentImpl == null) {
            synchronized (this.componentLock) {
                if (this.componentImpl == null) {
                    this.componentImpl = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentImpl.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
