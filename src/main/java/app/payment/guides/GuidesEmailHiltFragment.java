package app.payment.guides;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.analytics8.EventDispatcher;
import app.billing.sync.PaymentViewModelFactory;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.onboarding.flow.SignUpBaseFragment;

import nl.g_2;
import nl.k_2;

import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailFragment;

/**
 * Injects GuidesEmailFragment's fields once, on the first attach callback; the cast in injectOnce
 * means only that subclass can extend it.
 */
public abstract class GuidesEmailHiltFragment<VB extends m8.a_2> extends SignUpBaseFragment<VB> implements pl.b_2 {
    public volatile g_2 generatedComponent;
    public k_2 componentContext;
    public boolean contextCreated;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context D() {
        // Null only if the parent context is null and no wrapper exists; otherwise the wrapper is
        // created on demand and returned.
        if (super.D() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Created once and kept across attaches, which is why U checks the activity has not
        // changed.
        if (componentContext == null) {
            componentContext = new k_2(super.D(), this);
            contextCreated = z8.f_2.L0(super.D());
        }
    }

    public final void injectOnce() {
        // Flag set before the lookups, so repeated attach callbacks inject at most once, even
        // after a failure.
        if (!injected) {
            injected = true;
            GuidesEmailFragmentEntryPoint entryPoint = (GuidesEmailFragmentEntryPoint) h();
            GuidesEmailFragment guidesEmailFragment = (GuidesEmailFragment) this;
            AppComponent2 appComponent2 = ((FeatureComponent) entryPoint).appModule;
            guidesEmailFragment.screenshotsMaker = (ScreenshotHelper) appComponent2.screenshotsMakerProvider.get();
            guidesEmailFragment.eventDispatcher = (EventDispatcher) appComponent2.eventDispatcherProvider.get();
            guidesEmailFragment.planStorage = appComponent2.createPlanStorage();
            // viewModelFactory is injected here but not in GuidesSentHiltFragment.
            guidesEmailFragment.viewModelFactory = (PaymentViewModelFactory) appComponent2.viewModelFactoryProvider.get();
        }
    }

    @Override
    public final void U(Activity activity) {
        this.t0 = true;
        k_2 hiltContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // sameActivity turns false only when an existing wrapper belongs to another activity.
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
        // The clone carries the new context; the parent's inflater is left unchanged.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking; volatile ensures one g_2 is built and seen complete by every
        // thread.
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
