package ui.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import di.AppComponent;
import app.di2.FeatureComponent;

import app.analytics8.EventDispatcher;

import nl.g_2;
import nl.k_2;

import app.core2.ScreenshotHelper;

import tech.torravel.fastingapp.ui.onboarding.zenleto.cancellation_reasons.CancellationReasonsFragment;

import ui.selector.BaseSelectorFragment;

/**
 * Base fragment that wraps its context and inflater in k_2 and injects fields at most once.
 */
public abstract class HiltBaseFragment<T> extends BaseSelectorFragment<T> implements pl.b_2 {
    public boolean disableContextWrapping;
    public k_2 componentManager;
    public volatile g_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater b0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.b0(savedInstanceState);
        // The inflater is cloned into a k_2 built from the original inflater and this fragment, so
        // inflation goes through that context.
        return layoutInflater.cloneInContext(new k_2(layoutInflater, this));
    }

    @Override
    public final Context D() {
        // Returns null only when there is no base context and disableContextWrapping is false.
        // Otherwise it hands out the wrapper.
        if (super.D() == null && !disableContextWrapping) {
            return null;
        }
        this.resolveComponentManager();
        return this.componentManager;
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        this.resolveComponentManager();
        this.inject();
    }

    @Override
    public final void U(Activity activity) {
        boolean sameContext = true;
        this.t0 = sameContext;
        k_2 contextWrapper = this.componentManager;
        // Attaching again to an activity other than the wrapper's makes sameContext false, and
        // that is passed to yh.g_2.c with the retained-fragment message.
        if (contextWrapper != null && g_2.b(contextWrapper) != activity) {
            sameContext = false;
        }
        yh.g_2.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.resolveComponentManager();
        this.inject();
    }

    public final void inject() {
        // The flag is set before any lookup, so later calls from V and U return immediately.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // These casts assume the component is a FeatureComponent and this fragment is a
        // CancellationReasonsFragment. Any other subclass fails here with ClassCastException.
        CancellationReasonsFragmentInjector injector = (CancellationReasonsFragmentInjector) this.h();
        CancellationReasonsFragment cancellationReasonsFragment = (CancellationReasonsFragment) this;
        AppComponent appComponent = ((FeatureComponent) injector).appModule;
        cancellationReasonsFragment.screenshotHelper = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
        cancellationReasonsFragment.eventDispatcher = (EventDispatcher) appComponent.eventDispatcherProvider.get();
        cancellationReasonsFragment.planStorage = appComponent.createPlanStorage();
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }

    @Override
    public final Object h() {
        // Double-checked locking on a volatile field: at most one g_2 is created, and other
        // threads see it fully built.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new g_2(this);
                }
            }
        }
        return this.generatedComponentManager.h();
    }

    public final void resolveComponentManager() {
        if (this.componentManager == null) {
            Context baseContext = super.D();
            this.componentManager = new k_2(baseContext, this);
            // Set only on the first call, from the same base context used for the wrapper.
            this.disableContextWrapping = z8.f_2.L0(super.D());
        }
    }
}
