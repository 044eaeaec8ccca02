/*
 * A base fragment that wires in Hilt injection. On attach it wraps the base context once and then
 * injects fields once. getContext and the layout inflater both hand out that wrapper. The
 * generated component is created lazily under a lock. Injection pulls a screenshot helper and an
 * analytics tracker from the app module into AllergiesConfigurationsFragment, so the wrapper must
 * exist before inject runs.
 */
package app.recipes.allergies;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import app.ui.compose2.ScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends ScreenFragment implements GeneratedComponentManager {
  /**
   * Null until initComponentManager first runs; after that, getContext returns it in place of the
   * base context.
   */
  public ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Read once from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
   * returning the wrapper even after the base context becomes null.
   */
  public boolean contextAvailable;

  /**
   * Lazily created holder of this fragment's generated component.
   */
  public volatile FragmentComponentManager generatedComponentCache;

  /**
   * Guards creation of generatedComponentCache. Together with the volatile field and the second
   * null check, it ensures only one manager is ever created even if threads race.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set on the first inject, so a later onAttach call does not inject the fields again.
   */
  public boolean injected = false;

  /**
   * Creates the context wrapper.
   *
   * <p>This method will only have an effect the first time it is called </p>
   */
  public final void initComponentManager() {
    // Later calls keep the first wrapper, even across re-attach; onAttach(Activity) checks that
    // the activity is still the same.
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach there is no base context, so this returns null unless the flag was set by an
    // earlier wrapper build.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }

    initComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentManager;
    // Attaching again to a different activity fails this state check, because the existing wrapper
    // would point at the old activity.
    Preconditions.checkState(
        wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple "
            + "times with different Context! Hilt Fragments should not be retained."
    );

    // The wrapper is set up before inject, which resolves the component.
    initComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated by this fragment get a context wrapped with this fragment instead of the
    // plain inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component, creating its manager on first access.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the first check avoids taking the lock once the manager exists, and
    // the second stops two threads from each creating one.
    if (generatedComponentCache == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentCache == null) {
          generatedComponentCache = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentCache.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default factory, so view models resolve through the fragment's
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // Both casts assume this runs in AllergiesConfigurationsFragment under a FeatureComponent;
      // any other subclass throws ClassCastException here.
      FeatureComponent component = ((FeatureComponent) generatedComponent());
      AllergiesConfigurationsFragment fragment = (AllergiesConfigurationsFragment) this;
      // Both injected fields come from the app module reached through the component.
      AppComponent2 module = component.appModule;
      fragment.screenshotsMaker = module.screenshotHelperProvider.get();
      fragment.analyticsTracker = module.createPlanStorage();
    }
  }
}
