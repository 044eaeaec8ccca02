package app.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingFragment;

/**
 * Builds the context wrapper and the component manager lazily, and injects fields once per
 * fragment instance.
 */
public abstract class FastingEditingFragmentBase extends ScreenFragment implements pl.b_2 {
    public nl.k_2 componentContext;
    public boolean contextInjected;
    public volatile nl.g_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Context D() {
        // Returns null only when there is no base context and no earlier wrapper was marked
        // injected.
        if (super.D() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void U(Activity activity) {
        this.t0 = true;
        nl.k_2 contextWrapper = this.componentContext;
        // Passes only when no wrapper exists yet or the existing one belongs to this same
        // activity. A different activity is rejected.
        yh.g_2.c(contextWrapper == null || nl.g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injectFragment, because h() may depend on it.
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final void V(Context context) {
        // The base method runs first, so super.D() is available when the wrapper is built.
        super.V(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater b0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.b0(savedInstanceState);
        // Returns a clone bound to a wrapper around this fragment.
        return layoutInflater.cloneInContext(new nl.k_2(layoutInflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking: the volatile field plus the second check inside the lock mean
        // only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    public final void ensureComponentContext() {
        // The wrapper is created once. contextInjected is read from the same base context at that
        // moment.
        if (this.componentContext == null) {
            this.componentContext = new nl.k_2(super.D(), this);
            this.contextInjected = z8.f_2.L0(super.D());
        }
    }

    public final void injectFragment() {
        // The flag is set before h() is called, so repeated attach calls do not inject again.
        if (!this.injected) {
            this.injected = true;
            FastingEditingFragmentInjector injector = (FastingEditingFragmentInjector) h();
            // The cast only succeeds for FastingEditingFragment. Any other subclass fails with
            // ClassCastException.
            ScreenFragment fastingEditingFragment = (FastingEditingFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appComponent;
            fastingEditingFragment.screenshotsMaker = (ScreenshotHelper) appComponent.screenshotsMakerProvider.get();
            // Its return value is not used. Only the call itself happens during injection.
            appComponent.fastingEditingDependency();
        }
    }
}
