package app.legal.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import nl.g_2;
import nl.k_2;

import tech.torravel.fastingapp.ui.profile.legal.LegalFragment;

import xc.h_2;

import app.database2.f_2;

/**
 * Injects its dependency once on attach and refuses to be attached again to a different activity.
 */
public abstract class HiltLegalFragmentBase extends ScreenFragment implements pl.b_2 {
    public k_2 componentManager;
    /**
     * Must stay volatile for the double-checked lock in h(); otherwise another thread could see a
     * partly built holder.
     */
    public volatile g_2 componentHolder;
    public final Object componentLock = new Object();
    public boolean hasInjectedContext;
    public boolean injected = false;

    @Override
    public final Context D() {
        // With no host context and no injected-context flag, callers get null rather than a
        // wrapper over a null context.
        if (super.D() == null && !hasInjectedContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void U(Activity activity) {
        super.t0 = true;
        k_2 contextWrapper = componentManager;
        // A wrapper left over from an earlier attach must belong to this same activity, or the
        // check fails.
        yh.g_2.c(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final LayoutInflater b0(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.b0(savedInstanceState);
        // Inflation uses a clone whose context is a k_2 built on the original inflater; the
        // original is not modified.
        return localInflater.cloneInContext(new k_2(localInflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking so the component holder is created only once.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new g_2(this);
                }
            }
        }
        return componentHolder.h();
    }

    @Override
    public final z1_2 n() {
        return h_2.V(this, super.n());
    }

    public final void ensureComponentManager() {
        // Built only once; hasInjectedContext keeps the f_2.L0 result for the base context at that
        // first call.
        if (componentManager == null) {
            componentManager = new k_2(super.D(), this);
            hasInjectedContext = f_2.L0(super.D());
        }
    }

    public final void inject() {
        if (!injected) {
            // Set before the lookup so that repeated attach calls never inject twice.
            injected = true;
            LegalFragmentInjector injector = (LegalFragmentInjector) h();
            ((LegalFragment) this).legalDependency = ((FeatureComponent) injector).singletonComponent.legalDependencyProvider.get();
        }
    }
}
