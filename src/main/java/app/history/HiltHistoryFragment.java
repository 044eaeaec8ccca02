package app.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.analytics.AnalyticsDispatcher;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;

import nl.g_2;
import nl.k_2;

import tech.torravel.fastingapp.ui.fasting.history.FastingHistoryFragment;

public abstract class HiltHistoryFragment<VB extends m8.a_2> extends BaseScreenFragment<VB> implements pl.b_2 {
    public k_2 componentManager;
    public boolean componentContextInitialized;
    public volatile g_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Built once, from the base context present at that time; later calls never replace it.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new k_2(super.D(), this);
            this.componentContextInitialized = z8.f_2.L0(super.D());
        }
    }

    // Injects the fragment's dependencies only once.
    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Set before the lookup, so whichever of U or V runs second returns here and fields are
        // assigned only once.
        this.injected = true;
        // These casts assume h() yields a HistoryFragmentComponent and this is a
        // FastingHistoryFragment; anything else throws ClassCastException.
        HistoryFragmentComponent component = (HistoryFragmentComponent) h();
        FastingHistoryFragment fragment = (FastingHistoryFragment) this;
        AppComponent2 appComponent = ((FeatureComponent) component).appModule;
        fragment.screenshotsMaker = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
        fragment.analyticsDispatcher = (AnalyticsDispatcher) appComponent.analyticsDispatcherProvider.get();
        fragment.zenletoUnlockGate = appComponent.zenletoUnlockGate();
    }

    @Override
    public final Context D() {
        // Returns null until a base context exists, unless the flag was already set when the
        // manager was built.
        if (super.D() == null && !this.componentContextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void U(Activity activity2) {
        this.t0 = true;
        k_2 componentManager = this.componentManager;
        // Fails if a manager already exists for an activity other than the one now given.
        yh.g_2.c(componentManager == null || g_2.b(componentManager) == activity2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater b = super.b0(bundle);
        // Views inflated from this inflater get the wrapping context instead of the plain one.
        return b.cloneInContext(new k_2(b, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking; the volatile field lets other threads see the finished instance
        // without taking the lock.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new g_2(this);
                }
            }
        }
        return this.generatedComponent.h();
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }
}
