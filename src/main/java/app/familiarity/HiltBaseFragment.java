package app.familiarity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import nl.g_2;
import nl.k_2;

import onboarding.BaseOnboardingFragment;

import tech.torravel.fastingapp.ui.onboarding.plans.familiarity.FastingFamiliarityCFragment;

/**
 * Base fragment that wraps its context in a component context and injects its fields once.
 */
public abstract class HiltBaseFragment extends BaseOnboardingFragment implements pl.b_2 {
    public k_2 componentContext;
    public volatile g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean useDefaultContext;
    public boolean injected = false;

    @Override
    public final Context D() {
        // Returns null while the base context is null, unless useDefaultContext was set. Otherwise
        // the wrapper is created lazily.
        if (super.D() == null && !this.useDefaultContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void U(Activity activity) {
        this.t0 = true;
        k_2 hiltContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Attaching again to a different activity from the one the existing wrapper resolves to
        // fails the check below. Retained fragments are not supported.
        if (hiltContextWrapper != null && g_2.b(hiltContextWrapper) != activity) {
            sameActivity = false;
        }
        yh.g_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context wrapper must exist before inject runs.
        ensureComponentContext();
        inject();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater inflater = super.b0(bundle);
        // The cloned inflater wraps a context built for this fragment, so views inflated here see
        // the fragment's context.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    /**
     * Built only once. Later calls keep the first wrapper even if the base context changes.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new k_2(super.D(), this);
            this.useDefaultContext = z8.f_2.L0(super.D());
        }
    }

    public final void inject() {
        // Both attach overloads call inject, so this flag keeps the fields from being injected
        // twice.
        if (!this.injected) {
            this.injected = true;
            FamiliarityFragmentInjector injector = (FamiliarityFragmentInjector) h();
            // This cast means the base class works only for FastingFamiliarityCFragment. Any other
            // subclass throws ClassCastException here.
            FastingFamiliarityCFragment target = (FastingFamiliarityCFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;

            target.screenshotHelper = ((ScreenshotHelper) appComponent.screenshotHelperProvider.get());
            target.planStorage = appComponent.getPlanStorage();
        }
    }

    @Override
    public final Object h() {
        // Double-checked locking. componentManager is volatile, so a fully constructed instance is
        // seen when it is read without the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.h();
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }
}
