package app.insights;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;
import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeFragment;

public abstract class HiltInsightsReadModeFragment extends ScreenFragment implements pl.b_2 {
    public nl.k_2 componentManager;
    public boolean componentContextInitialized;
    public volatile nl.g_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltInsightsReadModeFragment() {
    }

    @Override
    public final Context D() {
        // Returns null while there is no base context, unless the flag was set when the manager
        // was built.
        if (super.D() == null && !this.componentContextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void U(Activity activity2) {
        this.t0 = true;
        nl.k_2 componentManager = this.componentManager;
        // The check fails only when an existing manager belongs to a different activity than this
        // attach.
        yh.g_2.c(componentManager == null || nl.g_2.b(componentManager) == activity2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Cloning makes inflated views use the wrapping context.
        return b.cloneInContext(new nl.k_2(b, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking; volatile publication means at most one instance is ever stored,
        // even under concurrent calls.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new nl.g_2(this);
                }
            }
        }
        return this.generatedComponent.h();
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Captured once from the current base context; later calls leave both fields
            // untouched.
            this.componentManager = new nl.k_2(super.D(), this);
            this.componentContextInitialized = z8.f_2.L0(super.D());
        }
    }

    // Injects the fragment's dependencies only once.
    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Set before the lookup, so the later of U and V skips injection.
        this.injected = true;
        // Fails with ClassCastException unless h() yields this component type and this is an
        // InsightsReadModeFragment.
        InsightsReadModePermissionFragmentComponent component = (InsightsReadModePermissionFragmentComponent) h();
        ((InsightsReadModeFragment) this).screenshotsMaker = (ScreenshotHelper) ((FeatureComponent) component).appModule.screenshotHelperProvider.get();
    }
}
