package app.onboarding.email;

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

import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailConsentFragment;

/**
 * Gives the fragment a context wrapper, a lazily built component and its injected fields.
 * injectFragment casts this to EmailConsentFragment, so only that subclass may extend it.
 */
public abstract class EmailConsentHiltBase<VB extends m8.a_2> extends SignUpBaseFragment<VB> implements pl.b_2 {
    public nl.k_2 componentContext;
    public boolean contextInjected;
    public boolean injected;
    public final Object componentLock;
    public volatile nl.g_2 componentManager;

    public EmailConsentHiltBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context D() {
        // Null only when the superclass has no context and contextInjected is false. Otherwise the
        // wrapper is returned, built on first use.
        if (super.D() == null && !this.contextInjected) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public final void initializeComponentContext() {
        // Built once; later calls keep the first wrapper even if super.D() changes.
        if (this.componentContext == null) {
            this.componentContext = new nl.k_2(super.D(), this);
            this.contextInjected = z8.f_2.L0(super.D());
        }

    }

    // Fills the fragment's dependencies from the application component, once.
    public final void injectFragment() {
        if (!this.injected) {
            // Set before resolving the component, so a second attach callback does not inject
            // again.
            this.injected = true;
            EmailConsentComponent component = (EmailConsentComponent) this.h();
            EmailConsentFragment fragment = (EmailConsentFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) component).appComponent;
            fragment.eventDispatcher = (AnalyticsTracker) appComponent.eventDispatcherProvider.get();
            fragment.screenshotHelper = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
            fragment.flowController = appComponent.flowController();
        }

    }

    @Override
    public final void U(Activity activity) {
        // Marks the superclass attach callback as called.
        this.t0 = true;
        boolean attachedToSameActivity;
        // False only when a wrapper from an earlier attach exists and nl.g_2.b of it is not this
        // activity, the case the message rejects.
        if (this.componentContext != null && nl.g_2.b(this.componentContext) != activity) {
            attachedToSameActivity = false;
        } else {
            attachedToSameActivity = true;
        }

        yh.g_2.c(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both steps are guarded to run once, so U and V may each call them.
        this.initializeComponentContext();
        this.injectFragment();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        this.initializeComponentContext();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater b0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.b0(savedInstanceState);
        return inflater.cloneInContext(new nl.k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking. Being volatile lets the unlocked read skip the lock once set,
        // and the inner check keeps two threads from both building one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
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
