/*
 * Provides Hilt injection for CoursePageFragment. It lazily creates a FragmentComponentManager,
 * wraps the fragment's context and its layout inflater in Hilt context wrappers, and sends
 * view-model creation through Hilt's fragment factory. On attach it first builds the context
 * wrapper and then injects screenshotsMaker once from the generated FeatureComponent. The wrapper,
 * the injected flag and the component manager are per-instance state that these methods share.
 */
package app.coursepage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.courses.details.CoursePageFragment;

public abstract class HiltFragment extends ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * The field is volatile so that a thread seeing it non-null also sees the fully built manager.
     * It pairs with componentManagerLock for the double-checked creation in generatedComponent, so
     * each fragment gets one manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * The flag is set before the assignment, so a later onAttach skips injection even if the first
     * attempt threw partway through.
     */
    public boolean injected = false;
    public boolean getContextFixDisabled;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Creates the wrapper only once. Both attach paths call this after super.onAttach, so the host
     * context it reads is already set.
     */
    public final void ensureInjected() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.getContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The cast on the next line requires the runtime instance to be a CoursePageFragment;
            // any other subclass fails with ClassCastException.
            FeatureComponent component = (FeatureComponent) generatedComponent();
            ((CoursePageFragment) this).screenshotsMaker = component.appModule.screenshotHelperProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a Hilt context wrapper, so views inflated through it resolve against
        // that wrapped context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory built by super is passed to Hilt's fragment factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // sameActivity stays true when no wrapper exists yet or the wrapper resolves to this same activity.
        if (wrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // Returns null once the host context is gone, unless the fix is disabled. In that case the
        // existing wrapper is still returned after detach.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureInjected();
        return this.contextWrapper;
    }
}
