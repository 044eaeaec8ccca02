/*
 * Hilt fragment base for ReadLessonFragment. It wraps the host context in a
 * FragmentContextWrapper, builds the Dagger component lazily and injects screenshotsMaker on
 * attach. onAttach creates the wrapper through ensureComponentManager before injectOnce, which in
 * turn calls generatedComponent. getContext returns the wrapper instead of the raw context. The
 * default ViewModel factory is routed through Hilt, and onCreate registers a back callback that
 * asks handleBackPressed first.
 */
package app.pager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonFragment;

public abstract class HiltFragmentBase extends app.ui.compose2.ScreenFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public boolean isContextFromParent;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // isContextFromParent is true when the FragmentGetContextFix flag is disabled; the wrapper
        // is then returned even with no host context. Otherwise null is returned until the
        // fragment has a context.
        if (super.getContext() == null && !this.isContextFromParent) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // A repeat attach must come from the same activity the existing wrapper was made for;
        // otherwise checkState throws IllegalStateException.
        boolean sameActivity = contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(Context) may also call onAttach(Activity); the null check in
        // ensureComponentManager and the flag in injectOnce keep each step from running twice.
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters are cloned onto a Hilt context wrapper, so views inflated here see a context
        // tied to this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent callers create only one
        // dagger.hilt.android.internal.managers.FragmentComponentManager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-annotated ViewModels come from the component, with
        // super's factory as the fallback for others.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Built only once; later calls keep the first wrapper, so the onAttach(Activity) check
        // always compares against the first activity.
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextFromParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies on the first attach only.
    public final void injectOnce() {
        // injected stays true after detach, so reattaching the same instance does not inject
        // again.
        if (!this.injected) {
            this.injected = true;
            // The component must be both a ReadLessonInjector and an app.di2.FeatureComponent, and
            // this must be a ReadLessonFragment; otherwise the casts throw ClassCastException.
            ReadLessonInjector injector = (ReadLessonInjector) generatedComponent();
            ReadLessonFragment readLessonFragment = (ReadLessonFragment) this;
            readLessonFragment.screenshotsMaker = ((app.di2.FeatureComponent) injector).appModule.screenshotHelperProvider.get();
        }
    }

    // The back press goes to handleBackPressed, as ReadLessonFragment overrides it (its base, which registered
    // it, is not in the tree); a press it does not take goes on to the activity.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!handleBackPressed()) {
                    // Disabling first keeps the re-dispatched press from reaching this callback
                    // again, which would loop.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    /**
     * By default no press is taken; a subclass returns true once it has handled the press.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
