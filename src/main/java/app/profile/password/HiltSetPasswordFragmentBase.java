package app.profile.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;
import app.database2.ChannelUtils;
import app.di2.FeatureComponent;
import app.hilt.GeneratedComponentHolder;
import app.hilt.internal.ComponentManager;
import app.hilt.internal.HiltContextWrapper;
import app.hilt.viewmodel.HiltViewModelUtils;
import app.ui.compose2.BaseScreenFragment;

import tech.torravel.fastingapp.ui.profile.account_settings.password.SetPasswordFragment;

/**
 * The casts in injectFragment require the concrete subclass to be a SetPasswordFragment.
 */
public abstract class HiltSetPasswordFragmentBase<VB extends m8.a_2> extends BaseScreenFragment<VB> implements GeneratedComponentHolder {
   public volatile ComponentManager componentInstance;
   public final Object componentLock = new Object();
   public boolean contextReady;
   public HiltContextWrapper componentManager;
   public boolean injected = false;

   // Creates the context wrapper on first use.
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         // Reads super.D(), not D(), because the override below calls back into this method.
         Context baseContext = super.D();
         this.componentManager = new HiltContextWrapper(baseContext, this);
         // contextReady is only set here, after componentManager exists, so a true value means the
         // wrapper is already built.
         this.contextReady = ChannelUtils.isContextFixEnabled(super.D());
      }

   }

   public final void injectFragment() {
      if (!this.injected) {
         // Set before injecting, because U and V both call this and the fields must be assigned
         // only once.
         this.injected = true;
         SetPasswordFragmentInjector injector = (SetPasswordFragmentInjector)this.generatedComponent();
         ((SetPasswordFragment)this).screenshotsMaker = (ScreenshotHelper)((FeatureComponent)injector).appModule.screenshotHelperProvider.get();
         ((SetPasswordFragment)this).analyticsTracker = ((FeatureComponent)injector).appModule.createPlanStorage();
      }

   }

   @Override
   public final Context D() {
      Context baseContext;
      Context result;
      resolve: {
         baseContext = super.D();
         // With no base context, null is returned unless contextReady was set earlier. In that
         // case the existing wrapper is returned.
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
   public final void U(Activity activity) {
      this.t0 = true;
      HiltContextWrapper wrapper = this.componentManager;
      // The check passes on the first attach, when no wrapper exists, or when the wrapper unwraps
      // to this same activity.
      yh.g_2.c(wrapper == null || ComponentManager.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.injectFragment();
   }

   @Override
   public final void V(Context context) {
      super.V(context);
      this.ensureComponentManager();
      this.injectFragment();
   }

   @Override
   public final LayoutInflater b0(Bundle bundle) {
      LayoutInflater inflater = super.b0(bundle);
      // Views inflated through the returned inflater get a HiltContextWrapper around the inflater.
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }

   // Double-checked locking so the component manager is created only once.
   @Override
   public final Object generatedComponent() {
      if (this.componentInstance == null) {
         synchronized(this.componentLock) {
            if (this.componentInstance == null) {
               this.componentInstance = new ComponentManager(this);
            }
         }
      }

      // componentInstance is volatile, so an instance built under the lock is visible to threads
      // that skip the lock.
      return this.componentInstance.generatedComponent();
   }

   @Override
   public final z1_2 n() {
      return HiltViewModelUtils.createFactory(this, super.n());
   }
}
