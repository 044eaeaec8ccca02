package app.insights4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import analytics.FeatureUnlockGate;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;

public abstract class BaseInsightsFragment<VB extends m8.a_2> extends BaseScreenFragment<VB> implements pl.b_2 {
    public nl.k_2 componentContext;
    public boolean contextReady;
    public volatile nl.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper a single time; contextReady holds the value read when it was built.
     */
    public final void initContextIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new nl.k_2(super.D(), this);
            this.contextReady = z8.f_2.L0(super.D());
        }
    }

    /**
     * Setting the flag first means U and V together inject only once. This object must be an
     * InsightsFragment or the cast throws.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            InsightsFragment_GeneratedInjector injector = (InsightsFragment_GeneratedInjector) h();
            InsightsFragment fragment = (InsightsFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appComponent;
            fragment.screenshotHelper = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
            fragment.channelUtils = appComponent.channelUtils();
            fragment.unlockGate = (FeatureUnlockGate) appComponent.unlockGateProvider.get();
        }
    }

    @Override
    public final Context D() {
        // Null is returned only with no host context and contextReady false; any other call
        // returns the wrapper, creating it on demand.
        if (super.D() == null && !this.contextReady) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }

    @Override
    public final void U(Activity activity) {
        this.t0 = true;
        nl.k_2 contextWrapper = this.componentContext;
        boolean sameContext = false;
        // An absent wrapper is accepted; only a wrapper already bound to another activity fails
        // the check.
        if (contextWrapper == null || nl.g_2.b(contextWrapper) == activity) {
            sameContext = true;
        }
        yh.g_2.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectOnce();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        initContextIfNeeded();
        injectOnce();
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater inflater = super.b0(bundle);
        // Inflated views receive the wrapper rather than the plain inflater context.
        return inflater.cloneInContext(new nl.k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking; volatile ensures a thread bypassing the lock sees a completely
        // constructed manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new nl.g_2(this);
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
