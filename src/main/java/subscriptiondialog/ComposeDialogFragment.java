/*
 * Gives a ComposeFragment a Hilt component and a wrapped context. generatedComponent builds the
 * component manager lazily under a lock. ensureComponentContext builds the context wrapper once;
 * both attach callbacks and getContext call it. The wrapper is then the fragment's context and the
 * base of cloned layout inflaters, and view models are created through Hilt's factory over the
 * inherited one.
 */
package subscriptiondialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose2.ComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of ManageSubscriptionDialog (the popup), in the shape of the other Hilt fragment bases over ComposeFragment:
 * it wraps the fragment's context and builds the fragment component on first use, so the dialog's view models come
 * from Hilt's factory. The dialog injects no field.
 */
public abstract class ComposeDialogFragment extends ComposeFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextFallback;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager fully built
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is null, and the second
        // check stops two threads that both passed the first from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and the flag read in
        // ensureComponentContext is false. Once the wrapper exists and that flag is true, the same
        // wrapper is returned even after the base context is gone.
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context only when the wrapper is first made, and never
            // updated afterwards.
            this.contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes because no wrapper exists yet. A later attach passes only if the
        // wrapper's activity is that same activity instance, so a fragment moved to a new activity
        // fails here.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX's onAttach(Context) can call onAttach(Activity) itself. When both run, the
        // second ensureComponentContext finds the wrapper already set and does nothing.
        super.onAttach(context);
        ensureComponentContext();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a context wrapper tied to this fragment, so they
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
