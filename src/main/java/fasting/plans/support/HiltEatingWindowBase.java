package fasting.plans.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;

import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment;

/**
 * A fragment base that builds its component lazily and fills EatingWindowFragment's fields on the
 * first attach.
 */
public abstract class HiltEatingWindowBase<VB extends m8.a_2> extends BaseScreenFragment<VB> implements pl.b_2 {
    public nl.k_2 componentManager;
    public boolean contextFromSuper;

    public volatile nl.g_2 componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Built only once. contextFromSuper records z8.f_2.L0 of the base context at that moment.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.D();
            componentManager = new nl.k_2(context, this);
            contextFromSuper = z8.f_2.L0(super.D());
        }
    }

    public final void inject() {
        // The injected flag turns a repeated attach callback into a no-op, so the fields are
        // assigned once.
        if (!injected) {
            injected = true;
            // This holds only if h() returns an object that is both an EatingWindowInjector and a
            // FeatureComponent.
            EatingWindowInjector injector = (EatingWindowInjector) h();
            EatingWindowFragment fragment = (EatingWindowFragment) this;
            AppComponent2 appModule = ((FeatureComponent) injector).appModule;
            fragment.screenshotHelper = (ScreenshotHelper) appModule.screenshotHelperProvider.get();
            fragment.analyticsTracker = appModule.createPlanStorage();
        }
    }

    @Override
    public final Context D() {
        // Before any base context exists, null is returned instead of a wrapper built around a
        // null context.
        if (super.D() == null && !contextFromSuper) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void U(Activity activity) {
        t0 = true;
        nl.k_2 wrapper = componentManager;
        // Fails when an existing wrapper was made for a different activity.
        yh.g_2.c(wrapper == null || nl.g_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater defaultInflater = super.b0(bundle);
        // The clone carries the wrapper as its context, so views inflated with it see that
        // wrapper.
        return defaultInflater.cloneInContext(new nl.k_2(defaultInflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking. componentCache is volatile, so only one instance is ever created
        // and readers never see a half-built one.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new nl.g_2(this);
                }
            }
        }
        return componentCache.h();
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }
}
