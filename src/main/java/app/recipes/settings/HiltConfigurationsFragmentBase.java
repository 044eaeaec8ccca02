/*
 * Adds Hilt injection to a screen fragment. On attach, ensureComponentManager wraps the host
 * context in a FragmentContextWrapper, and injectFragment fills two fields of
 * RecipesConfigurationsFragment from the component. generatedComponent creates that component's
 * manager lazily under componentLock. getContext and the layout inflater both hand out the
 * wrapper. The default ViewModel factory is routed through DefaultViewModelFactories. The casts
 * mean the concrete subclass must be RecipesConfigurationsFragment.
 */
package app.recipes.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di2.FeatureComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.recipes.settings.RecipesConfigurationsFragment;

public abstract class HiltConfigurationsFragmentBase extends ScreenFragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the double-checked lock in generatedComponent never exposes a partly constructed
    * manager to another thread.
    */
   public volatile FragmentComponentManager componentInstance;
   public final Object componentLock = new Object();
   /**
    * Set only inside ensureComponentManager; when true, getContext keeps returning the wrapper
    * even once super.getContext() is null.
    */
   public boolean contextReady;
   public FragmentContextWrapper componentManager;
   public boolean injected = false;

   // Creates the context wrapper on first use.
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         // Reads super.getContext() because this class's D() calls ensureComponentManager and would
         // recurse.
         Context baseContext = super.getContext();
         this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void injectFragment() {
      if (!this.injected) {
         // Flag set before the injection itself, so the second onAttach overload finds it true and
         // the fields are assigned once.
         this.injected = true;
         // The component object is cast to ConfigurationsFragmentInjector here and to
         // FeatureComponent below; the two values come from its appModule.
         ConfigurationsFragmentInjector injector = (ConfigurationsFragmentInjector)this.generatedComponent();
         ((RecipesConfigurationsFragment)this).screenshotsMaker = ((FeatureComponent)injector).appModule.screenshotHelperProvider.get();
         ((RecipesConfigurationsFragment)this).analyticsTracker = ((FeatureComponent)injector).appModule.createPlanStorage();
      }

   }

   @Override
   public final Context getContext() {
      // Yields null only when there is no base context and contextReady is false; in every other
      // case it yields the wrapper, building it on first need.
      Context baseContext;
      Context result;
      resolve: {
         baseContext = super.getContext();
         if (baseContext == null) {
            boolean ready = this.contextReady;
            result = null;
            if (!ready) {
               break resolve;
            }
         }

         this.ensureComponentManager();
         result = this.componentManager;
      }

      return result;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper wrapper = this.componentManager;
      // An existing wrapper must have been made for this same activity; attaching to a different
      // one fails this state check.
      dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.injectFragment();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflation uses a FragmentContextWrapper around the inflater rather than the plain inflater.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Double-checked locking so the component manager is created only once.
   @Override
   public final Object generatedComponent() {
      if (this.componentInstance == null) {
         synchronized(this.componentLock) {
            if (this.componentInstance == null) {
               this.componentInstance = new FragmentComponentManager(this);
            }
         }
      }

      // Every caller is served by the single manager created above.
      return this.componentInstance.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The factory returned by DefaultViewModelFactories, built around the superclass's default,
      // replaces that default.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
