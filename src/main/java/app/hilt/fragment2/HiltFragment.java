package app.hilt.fragment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.ui.compose2.BaseScreenFragment;

import app.core2.ScreenshotHelper;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import nl.g_2;
import nl.k_2;

import tech.torravel.fastingapp.ui.fasting.plans.preview.FastingPlanPreviewFragment;

import app.database2.f_2;

/**
 * Base for fragments that build their dependency component lazily and inject into themselves once,
 * on the first attach callback.
 */
public abstract class HiltFragment<VB extends m8.a_2> extends BaseScreenFragment<VB> implements pl.b_2 {

    public final Object componentLock = new Object();
    public boolean contextAttached;
    public boolean injected = false;
    public k_2 hiltContext;

    /**
     * Volatile, so the unlocked null check in h() sees either null or a fully constructed
     * instance.
     */
    public volatile g_2 componentManager;

    public final void initHiltContext() {
        {
            // Creates the wrapper only once. contextAttached keeps the f_2.L0 result for the base
            // context at that moment.
            if (hiltContext == null) {
                hiltContext = new k_2(super.D(), this);
                contextAttached = f_2.L0(super.D());
            }
        }
    }

    // Injects the fragment's dependencies only once.
    public final void injectFragment() {
        if (!injected) {
            // Set before injecting, so a second attach callback never injects again, even if this
            // injection throws.
            injected = true;

            PlanPreviewInjector injector = (PlanPreviewInjector) h();
            // Requires this fragment to be a FastingPlanPreviewFragment. Any other subclass fails
            // here with ClassCastException.
            FastingPlanPreviewFragment fastingPlanPreviewFragment = (FastingPlanPreviewFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;

            fastingPlanPreviewFragment.screenshotHelper = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
            fastingPlanPreviewFragment.analyticsTracker = appComponent.createPlanStorage();
        }
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }

    @Override
    public final Context D() {

        // Returns null before attach, so no wrapper is built around a missing base context.
        if (super.D() == null && !contextAttached) { return null; }

        initHiltContext();
        return hiltContext;
    }

    @Override
    public final LayoutInflater b0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.b0(savedInstanceState);
        // Clones the inflater around a new k_2 built from it and this fragment. The inflater from
        // super is left unchanged.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final void U(Activity activity) {
        t0 = true;
        // Fails if an earlier wrapper resolves to a different activity. Reattaching to the same
        // activity passes.
        yh.g_2.c(hiltContext == null || g_2.b(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        injectFragment();
    }

    @Override
    public final void V(Context context) {
        // Super runs first, so initHiltContext reads the base context after the superclass has
        // handled attach.
        super.V(context);
        initHiltContext();
        injectFragment();
    }

    @Override
    public final Object h() {
        if (componentManager == null) {
            // Double-checked locking so the component manager is created once.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.h();
    }

}
