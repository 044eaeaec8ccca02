/*
 * Adds Hilt injection to a screen fragment. On attach, ensureComponentManager wraps the host
 * context in a FragmentContextWrapper. injectFragment then fills two fields of SetPasswordFragment
 * from the component that generatedComponent builds lazily under componentLock. The same wrapper
 * backs getContext and the layout inflater, and the default ViewModel factory goes through
 * DefaultViewModelFactories. The casts in injectFragment require the concrete subclass to be
 * SetPasswordFragment.
 */
package app.profile.password;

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
import app.ui.compose2.BaseScreenFragment;

import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment;

public abstract class HiltSetPasswordFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseScreenFragment<VB> implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the double-checked lock in generatedComponent never hands another thread a
    * half-built manager.
    */
   public volatile FragmentComponentManager componentInstance;
   public final Object componentLock = new Object();
   /**
    * True only once ensureComponentManager has run and FragmentGetContextFix reported the fix
    * disabled; getContext then keeps returning the wrapper after the base context is gone.
    */
   public boolean contextReady;
   public FragmentContextWrapper componentManager;
   public boolean injected = false;

   // Creates the context wrapper on first use.
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         // Reads super.getContext(), not getContext(), because the override below calls back into this method.
         Context baseContext = super.getContext();
         this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
         // Read only when the wrapper is first created, so the flag is fixed for the life of this
         // wrapper.
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void injectFragment() {
      if (!this.injected) {
         // Set before injecting, because both onAttach overloads call this and the fields must be assigned
         // only once.
         this.injected = true;
         // The same component object is cast to SetPasswordFragmentInjector here and to
         // FeatureComponent below; both field values come from its appModule.
         SetPasswordFragmentInjector injector = (SetPasswordFragmentInjector)this.generatedComponent();
         ((SetPasswordFragment)this).screenshotsMaker = ((FeatureComponent)injector).appModule.screenshotHelperProvider.get();
         ((SetPasswordFragment)this).analyticsTracker = ((FeatureComponent)injector).appModule.createPlanStorage();
      }

   }

   @Override
   public final Context getContext() {
      // Returns null before attach, when there is no base context and contextReady is false.
      // Otherwise it returns the wrapper, creating it if needed. For example, after detach with
      // contextReady true, super.getContext() is null but the old wrapper is still returned.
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
      // A wrapper left over from an earlier attach must belong to this same activity; otherwise
      // the state check fails with the message shown.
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
      // Views inflated through the returned inflater get a FragmentContextWrapper around the inflater.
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

      // Each call goes through the one shared manager, so every caller gets the component that
      // manager returns.
      return this.componentInstance.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the superclass's default factory to DefaultViewModelFactories, and uses the factory
      // it returns as this fragment's default.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
