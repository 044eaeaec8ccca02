package app.onboarding2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import analytics.AnalyticsTracker;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.onboarding.flow.SignUpBaseFragment;

import nl.g_2;
import nl.k_2;

import tech.torravel.fastingapp.ui.onboarding.zenleto.plan_ready.PlanReadyFragment;

/**
 * Injects PlanReadyFragment's fields once, on whichever attach callback runs first; injectOnce
 * casts this, so only that subclass can extend it.
 */
public abstract class HiltFragmentBase<VB extends m8.a_2> extends SignUpBaseFragment<VB> implements pl.b_2 {
    public volatile g_2 generatedComponent;
    public k_2 componentContext;
    public boolean contextCreated;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context D() {
        // Null only when the parent context is null and no wrapper was ever built; otherwise the
        // wrapper is built on demand.
        if (super.D() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Built once and kept across attaches, which is why U compares its activity with the new
        // one.
        if (componentContext == null) {
            componentContext = new k_2(super.D(), this);
            contextCreated = z8.f_2.L0(super.D());
        }
    }

    public final void injectOnce() {
        // Set before any lookup, so a later attach, even after a lookup threw, never injects
        // again.
        if (!injected) {
            injected = true;
            ReminderState entryPoint = (ReminderState) h();
            PlanReadyFragment planReadyFragment = (PlanReadyFragment) this;
            AppComponent2 appComponent2 = ((FeatureComponent) entryPoint).appModule;
            planReadyFragment.screenshotsMaker = (ScreenshotHelper) appComponent2.screenshotsMakerProvider.get();
            planReadyFragment.eventDispatcher = (AnalyticsTracker) appComponent2.eventDispatcherProvider.get();
            planReadyFragment.planStorage = appComponent2.createPlanStorage();
        }
    }

    @Override
    public final void U(Activity activity) {
        this.t0 = true;
        k_2 hiltContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // sameActivity is false only when a wrapper already exists for a different activity.
        if (hiltContextWrapper != null && g_2.b(hiltContextWrapper) != activity) {
            sameActivity = false;
        }
        yh.g_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater b0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.b0(savedInstanceState);
        // cloneInContext returns a new inflater, so the parent's inflater keeps its own context.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking on a volatile field: at most one g_2 is built and other threads
        // see it fully constructed.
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
