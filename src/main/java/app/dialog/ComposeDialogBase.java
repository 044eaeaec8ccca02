/*
 * Gives a Compose dialog fragment lazy component and wrapped-context handling. h() builds one
 * componentManager under componentLock, and ensureComponentContext creates componentContext once.
 * D() returns it unless super.D() is null and contextFallback is false. Both U and V build that
 * context and, on their first run only, set the ComposeDialog's analyticsTracker from the
 * component's appModule.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.di2.FeatureComponent;
import ui.compose.ComposeHostFragment;

public abstract class ComposeDialogBase extends ComposeHostFragment implements pl.b_2 {
    /**
     * Volatile so the unlocked null check in h() sees a manager stored under componentLock by
     * another thread.
     */
    public volatile nl.g_2 componentManager;
    public nl.k_2 componentContext;
    public boolean contextFallback;
    public final Object componentLock = new Object();
    /**
     * Set on the first U or V call so analyticsTracker is assigned only once per instance.
     */
    public boolean injectedFlag = false;

    @Override
    public final Object h() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new nl.g_2(this);
                }
            }
        }
        return this.componentManager.h();
    }

    @Override
    public final Context D() {
        if (super.D() == null && !this.contextFallback) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new nl.k_2(super.D(), this);
            this.contextFallback = z8.f_2.L0(super.D());
        }

    }

    @Override
    public final void U(Activity activity) {
        t0 = true;
        boolean sameActivity;
        // componentContext is null on the first call, so sameActivity starts true; it is false
        // only when nl.g_2.b of an existing wrapper differs from activity.
        if (this.componentContext != null && nl.g_2.b(this.componentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        yh.g_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // The cast needs this to be a ComposeDialog, or ClassCastException is thrown.
            DialogComponent component = (DialogComponent) this.h();
            ((ComposeDialog) this).analyticsTracker = ((FeatureComponent) component).appModule.analyticsTracker();
        }
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        this.ensureComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            DialogComponent component = (DialogComponent) this.h();
            ((ComposeDialog) this).analyticsTracker = ((FeatureComponent) component).appModule.analyticsTracker();
        }
    }

    @Override
    public final LayoutInflater b0(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.b0(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(new nl.k_2(onGetLayoutInflater, this));
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }
}
