package app.fasting.complete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import pelveno.PelvenoClient;
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteFragment;
import app.ui.compose2.BaseScreenFragment;

public abstract class BaseFastingCompleteFragment<VB extends m8.a_2> extends BaseScreenFragment<VB> implements pl.b_2 {
    public nl.k_2 componentContext;
    public boolean contextReady;
    public volatile nl.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper only once; contextReady keeps the value read at that moment.
     */
    public final void initContextIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new nl.k_2(super.D(), this);
            this.contextReady = z8.f_2.L0(super.D());
        }
    }

    /**
     * The flag is set before injecting, so calls from both U and V inject only once. This object
     * must be a FastingCompleteFragment, otherwise the cast fails.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            FastingCompleteFragment_GeneratedInjector injector = (FastingCompleteFragment_GeneratedInjector) h();
            FastingCompleteFragment fragment = (FastingCompleteFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appComponent;
            fragment.screenshotHelper = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
            fragment.pelvenoClient = (PelvenoClient) appComponent.pelvenoClientProvider.get();
            fragment.channelUtils = appComponent.channelUtils();
        }
    }

    @Override
    public final Context D() {
        // Returns null only when there is no host context and contextReady is false; otherwise
        // returns the wrapper, creating it if needed.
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
        // No wrapper yet counts as a match; the check fails only when an existing wrapper belongs
        // to a different activity.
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
        // Views inflated through this inflater get the wrapper as their context.
        return inflater.cloneInContext(new nl.k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking; the field is volatile so a thread that skips the lock still sees
        // a fully built manager.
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
