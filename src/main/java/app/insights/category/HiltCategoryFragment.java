/*
 * Base fragment that wires Hilt dependency injection into InsightsCategoryFragment. On attach it
 * wraps the fragment's context in a component context once, then injects analyticsTracker and
 * freemiumManager from the app component reached through the fragment component. getContext and
 * the layout inflater both hand out wrapped contexts, so lookups made through them can reach the
 * component. The component manager is created lazily under a lock and reused by later calls.
 */
package app.insights.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment;

public abstract class HiltCategoryFragment<VB extends ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Wrapper created on first attach and returned by getContext afterwards; it stays null until
   * then.
   */
  public ContextWrapper componentContext;
  /**
   * Read when the wrapper is created. When true, getContext returns the wrapper even after the
   * fragment's own context has become null.
   */
  public boolean disableGetContextFix;
  /**
   * volatile so that the unlocked null check in generatedComponent sees a manager fully published
   * by another thread.
   */
  public volatile FragmentComponentManager component;
  public final Object componentLock = new Object();
  /**
   * Guards inject so that the fields are assigned once even though onAttach can run more than
   * once.
   */
  public boolean injected = false;

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper; later calls, including repeated attaches, keep the
    // existing one.
    if (this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!this.injected) {
      this.injected = true;
      // The component is cast to the extension provider and then to FeatureComponent. A component
      // of any other type fails with ClassCastException here.
      InsightsCategoryExtensionProvider provider = (InsightsCategoryExtensionProvider) generatedComponent();
      // The cast requires the concrete subclass to be InsightsCategoryFragment; any other subclass
      // throws ClassCastException on first attach.
      InsightsCategoryFragment fragment = (InsightsCategoryFragment) this;
      // Field injection as done by the generated component
      AppComponent2 appComponent = ((FeatureComponent) provider).appModule;
      // analyticsTracker receives the result of createPlanStorage and freemiumManager that of
      // zenletoUnlockGate; these two assignments are the whole injection.
      fragment.analyticsTracker = appComponent.createPlanStorage();
      fragment.freemiumManager = appComponent.zenletoUnlockGate();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the fix is disabled, in which case the existing wrapper
    // is returned instead.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return this.componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper context = this.componentContext;
    // Rejects reattachment to a different activity. An existing wrapper must belong to this same
    // activity, because it is built once and never replaced.
    Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater with a wrapped context so that views inflated for this fragment can
    // reach its Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
    if (this.component == null) {
      synchronized (this.componentLock) {
        if (this.component == null) {
          this.component = new FragmentComponentManager(this);
        }
      }
    }
    return this.component.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's fragment factory so that view models requested without
    // an explicit factory can be injected.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
