package app.payment.guides;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.analytics8.EventDispatcher;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.onboarding.flow.SignUpBaseFragment;

import nl.g_2;
import nl.k_2;

import tech.torravel.fastingapp.ui.payment.guides.email.GuidesSentFragment;

/**
 * Injects GuidesSentFragment's fields once, on the first attach callback; the cast in injectOnce
 * ties it to that subclass.
 */
public abstract class GuidesSentHiltFragment<VB extends m8.a_2> extends SignUpBaseFragment<VB> implements pl.b_2 {
    public volatile g_2 generatedComponent;
    public k_2 componentContext;
    public boolean contextCreated;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context D() {
        // Returns null only with no parent context and no wrapper; otherwise builds the wrapper if
        // needed.
        if (super.D() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // One wrapper per fragment, kept across attaches; U checks that the activity is the same.
        if (componentContext == null) {
            componentContext = new k_2(super.D(), this);
            contextCreated = z8.f_2.L0(super.D());
        }
    }

    public final void injectOnce() {
        // Marked before lookups so a second attach callback cannot inject twice, even after a
        // throw.
        if (!injected) {
            injected = true;
            GuidesFragmentEntryPoint entryPoint = (GuidesFragmentEntryPoint) h();
            GuidesSentFragment guidesSentFragment = (GuidesSentFragment) this;
            AppComponent2 appComponent2 = ((FeatureComponent) entryPoint).appModule;
            guidesSentFragment.screenshotsMaker = (ScreenshotHelper) appComponent2.screenshotsMakerProvider.get();
            guidesSentFragment.eventDispatcher = (EventDispatcher) appComponent2.eventDispatcherProvider.get();
            guidesSentFragment.planStorage = appComponent2.createPlanStorage();
        }
    }

    @Override
    public final void U(Activity activity) {
        this.t0 = true;
        k_2 hiltContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper already bound to another activity makes sameActivity false.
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
        // cloneInContext yields a new inflater; the parent's inflater keeps its context.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // The volatile field plus the locked second check build exactly one g_2.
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
