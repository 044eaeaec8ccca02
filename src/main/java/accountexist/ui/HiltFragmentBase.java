package accountexist.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.onboarding.flow.SignUpBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.AccountExistFragment;

/**
 * The component and the context wrapper are each built once per instance and reused by getContext, getDefaultViewModelProviderFactory and
 * the attach paths.
 */
public abstract class HiltFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends SignUpBaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public FragmentContextWrapper componentManager;
   public volatile FragmentComponentManager componentImpl;
   public final Object componentLock = new Object();
   /**
    * Set once, when the wrapper is first built. When true, getContext keeps returning the wrapper even
    * after super.getContext() becomes null.
    */
   public boolean disableGetContextFix;
   public boolean injected = false;

   /**
    * Returns null only while the parent context is null and the flag is off. Otherwise it returns
    * the single wrapper.
    */
   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }

      this.ensureComponentManager();
      return this.componentManager;
   }

   /**
    * Builds the wrapper at most once, so later calls keep the first context even if super.getContext()
    * changes.
    */
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   /**
    * The casts assume this is an AccountExistFragment and that generatedComponent() returns the injector type; any
    * other subclass fails here.
    */
   public final void inject() {
      if (!this.injected) {
         // The flag is set before any provider runs, so an exception part-way leaves the remaining
         // fields unset and is never retried.
         this.injected = true;
         AccountExistFragment_GeneratedInjector injector = (AccountExistFragment_GeneratedInjector)this.generatedComponent();
         AccountExistFragment fragment = (AccountExistFragment)this;
         AppComponent2 appComponent = ((FeatureComponent)injector).appModule;
         fragment.screenshotsMaker = appComponent.screenshotHelperProvider.get();
         fragment.fastingAnalyticsTracker = (AnalyticsTracker)appComponent.eventDispatcherProvider.get();
         fragment.analyticsTracker = appComponent.createPlanStorage();
         fragment.notificationPermissionHandler = appComponent.getNotificationPermissionHandlerProvider().get();
         fragment.permissionsManager = appComponent.permissionsManagerProvider.get();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper wrapper = this.componentManager;
      // A repeat call passes only with the activity the existing wrapper came from; any other
      // activity fails with this message.
      dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A new FragmentContextWrapper is made on every call; unlike componentManager it is not cached.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // lazily created once, guarded by double-checked locking
      if (this.componentImpl == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentImpl == null) {
               this.componentImpl = new FragmentComponentManager(this);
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
