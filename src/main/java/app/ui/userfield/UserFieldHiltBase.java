/*
 * Connects a user field onboarding fragment to Hilt. Either onAttach overload first wraps the host
 * context in a fragment context, then injects the fields once from the lazily built component.
 * getContext, onGetLayoutInflater and the default view model factory all go through that wrapper
 * or component. initializeComponentContext has to run before inject.
 */
package app.ui.userfield;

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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.onboarding.input.InputFieldDependencies;
import app.provider.RangeProvider;
import app.update.UnitLabelProvider;
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment;

/**
 * Hilt base of UserFieldFragment (its generated base is not in the tree): timepicker.UserTimePickerFieldHiltBase's
 * shape, injecting BaseOnboardingBindingFragment's two trackers and the fragment's input factory
 * (InputFieldDependencies over the application context: the unit names from UnitLabelProvider; the
 * inputs call nothing on their range provider).
 */
public abstract class UserFieldHiltBase<VB extends ViewBinding> extends SignUpBaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Built lazily in generatedComponent with double-checked locking on componentLock. It is
     * volatile so that other threads see the assigned reference.
     */
    public volatile @Nullable FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Keeps inject from setting the fields again when onAttach runs a second time.
     */
    public boolean fragmentInjected = false;

    public @Nullable ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix. When it is true, getContext keeps returning the wrapper
     * after super.getContext() becomes null.
     */
    public boolean contextInjected;

    @Override
    @CallSuper
    @Nullable
    public final Context getContext() {
        // Before the first attach, both tests are false, so the result is null. Once attached, the
        // caller gets the wrapper, not the raw host context.
        if (super.getContext() != null || contextInjected) {
            initializeComponentContext();
            return componentContext;
        }
        return null;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The wrapper is made once and then reused. If the fragment is attached to a different
        // activity, the wrapper would still point at the old one, so this check fails.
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
            // The generated component is read as FeatureComponent, and its appModule supplies both
            // trackers.
            AppComponent2 appComponent = ((FeatureComponent) generatedComponent()).appModule;
            fastingAnalyticsTracker = (AnalyticsTracker) appComponent.eventDispatcherProvider.get();
            analyticsTracker = appComponent.createPlanStorage();
            // The input factory built next takes the application context, unit labels from
            // UnitLabelProvider, and an anonymous RangeProvider with an empty body.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.getAppContext());
            ((UserFieldFragment) this).factory = new InputFieldDependencies(context, new UnitLabelProvider(context), new RangeProvider() {});
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the Hilt wrapper lets views inflated by this fragment reach the
        // fragment component.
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
        // Hilt's factory wraps the fragment's default one, so view models requested here go
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
