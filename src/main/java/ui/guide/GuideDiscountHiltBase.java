/*
 * Supplies a GuideDiscountFragment with its Context and injected fields. D builds one k_2 from
 * super.D() and reuses it; h creates one g_2 under componentLock and returns its h() result. U and
 * V each build the k_2 and then call inject, which fills the fields from the AppComponent2 reached
 * through h().
 */
package ui.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.analytics8.AnalyticsManager;
import app.analytics8.EventDispatcher;
import app.billing.sync.PaymentViewModelFactory;
import app.billing4.BillingFactoryHolder;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import nl.g_2;
import nl.k_2;

import onboarding2.OnboardingBaseFragment;

import tech.torravel.fastingapp.ui.payment.guides.discount.GuideDiscountFragment;

public abstract class GuideDiscountHiltBase<VB extends m8.a_2> extends OnboardingBaseFragment<VB> implements pl.b_2 {
   public k_2 componentManager;
   /**
    * Volatile so the unlocked null check in h() sees a fully built g_2.
    */
   public volatile g_2 componentImpl;
   public final Object componentLock = new Object();
   /**
    * Set from z8.f_2.L0 when the k_2 is first built; when true, D returns the k_2 even while
    * super.D() is null.
    */
   public boolean disableGetContextFix;
   public boolean injected = false;

   @Override
   public final Context D() {
      if (super.D() == null && !this.disableGetContextFix) {
         return null;
      }

      this.ensureComponentManager();
      return this.componentManager;
   }

   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         Context context = super.D();
         // Built once: later calls keep this first context even if super.D() changes.
         this.componentManager = new k_2(context, this);
         this.disableGetContextFix = z8.f_2.L0(super.D());
      }

   }

   public final void inject() {
      if (!this.injected) {
         // Set before any work, so a second call does nothing even if the first one threw.
         this.injected = true;
         // These casts require h() to return a GuideDiscountFragment_GeneratedInjector that is
         // also a FeatureComponent, and this to be a GuideDiscountFragment; otherwise a
         // ClassCastException is thrown.
         GuideDiscountFragment_GeneratedInjector injector = (GuideDiscountFragment_GeneratedInjector)this.h();
         GuideDiscountFragment fragment = (GuideDiscountFragment)this;
         FeatureComponent featureComponent = (FeatureComponent)injector;
         AppComponent2 appComponent = featureComponent.appComponent;
         fragment.screenshotHelper = (ScreenshotHelper)appComponent.screenshotHelperProvider.get();
         fragment.eventDispatcher = (EventDispatcher)appComponent.eventDispatcherProvider.get();
         fragment.fragmentHelper = appComponent.createFragmentHelper();
         fragment.billingFactoryHolder = (BillingFactoryHolder)appComponent.billingFactoryHolderProvider.get();
         fragment.paymentViewModelFactory = new PaymentViewModelFactory((BillingFactoryHolder)featureComponent.appComponent.billingFactoryHolderProvider.get());
         AnalyticsManager analyticsManager = (AnalyticsManager)appComponent.analyticsManagerProvider.get();
      }

   }

   @Override
   public final void U(Activity activity) {
      this.t0 = true;
      k_2 wrapper = this.componentManager;
      // The condition holds when no k_2 exists yet or g_2.b gives back this same activity for it;
      // the message names a repeated attach with a different Context.
      yh.g_2.c(wrapper == null || g_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final void V(Context context) {
      super.V(context);
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final LayoutInflater b0(Bundle savedInstanceState) {
      LayoutInflater inflater = super.b0(savedInstanceState);
      // A new k_2 is made on every call; it is not cached in componentManager.
      return inflater.cloneInContext(new k_2(inflater, this));
   }

   @Override
   public final Object h() {
      // lazily created once, guarded by double-checked locking
      if (this.componentImpl == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentImpl == null) {
               this.componentImpl = new g_2(this);
            }
         }
      }

      return this.componentImpl.h();
   }

   @Override
   public final z1_2 n() {
      return xc.h_2.V(this, super.n());
   }
}
