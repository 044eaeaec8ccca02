package app.fragment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import analytics.AnalyticsTracker;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import nl.g_2;
import nl.k_2;
import tech.torravel.fastingapp.ui.onboarding.zenleto.fasting_awareness.FastingAwarenessFragment;
import ui.selector.BaseSelectorFragment;

public abstract class BaseHiltFragment<T> extends BaseSelectorFragment<T> implements pl.b_2 {
    /**
     * Volatile, so the double-checked creation in h() hands other threads a fully built manager.
     */
    public volatile g_2 componentManager;

    public final Object componentLock = new Object();

    // Created lazily by ensureContext() on first attach.
    public k_2 componentContext;
    public boolean componentInjected;

    /**
     * Fields are injected at most once, even when both attach callbacks run.
     */
    public boolean injectionDone = false;


    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public final void V(Context context) {
        super.V(context);
        ensureContext();
        injectIfNeeded();
    }

    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public final void U(Activity activity) {
        t0 = true;
        // A second attach with a different activity fails this check.
        yh.g_2.c(
                componentContext == null
                        || g_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        injectIfNeeded();
    }

    public final void ensureContext() {
        if (componentContext == null) {
            // Created only on the first attach; later attaches reuse this wrapper and the
            // componentInjected value.
            componentContext = new k_2(super.D(), this);
            componentInjected = z8.f_2.L0(super.D());
        }
    }

    public final void injectIfNeeded() {
        if (!injectionDone) {
            injectionDone = true;
            // These casts require the component to be a FeatureComponent and this fragment to be a
            // FastingAwarenessFragment; anything else throws ClassCastException.
            FastingAwarenessInjector injector = (FastingAwarenessInjector) h();
            FastingAwarenessFragment fragment = (FastingAwarenessFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appComponent;
            fragment.screenshotHelper = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
            fragment.eventDispatcher = (AnalyticsTracker) appComponent.eventDispatcherProvider.get();
            fragment.fastingAwarenessDependency = appComponent.fastingAwarenessDependency();
        }
    }

    @Override
    public final LayoutInflater b0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.b0(savedInstanceState);
        // Each inflater is cloned around a fresh k_2 wrapper.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Context D() {
        // Returns null when there is no base context and componentInjected is false; otherwise it
        // returns the lazily created componentContext.
        if (super.D() == null && !componentInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final Object h() {
        // Checked again under componentLock, so only one g_2 is ever created even when threads
        // race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.h();
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }
}
