package app.pager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.e0_2;

import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonFragment;

/**
 * Usable only as a base of ReadLessonFragment, because injectOnce casts this to that type.
 */
public abstract class HiltFragmentBase extends iw.i_2 implements pl.b_2 {
    public nl.k_2 componentManager;
    public volatile nl.g_2 generatedComponentManager;
    public boolean injected = false;
    public boolean isContextFromParent;
    public final Object componentLock = new Object();

    @Override
    public final Context D() {
        // With no host context this returns null, unless the context came from a parent. Otherwise
        // it returns the wrapping componentManager.
        if (super.D() == null && !this.isContextFromParent) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void U(Activity activity) {
        this.t0 = true;
        nl.k_2 contextWrapper = this.componentManager;
        // The first attach always passes because componentManager is still null. A later attach to
        // a different activity fails the check.
        boolean z = contextWrapper == null || nl.g_2.b(contextWrapper) == activity;
        yh.g_2.c(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater inflater = super.b0(bundle);
        return inflater.cloneInContext(new nl.k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking on a volatile field, so concurrent callers create only one
        // nl.g_2.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new nl.g_2(this);
                }
            }
        }
        return this.generatedComponentManager.h();
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new nl.k_2(super.D(), this);
            // isContextFromParent is computed once, from the context seen on the first call.
            this.isContextFromParent = z8.f_2.L0(super.D());
        }
    }

    // Injects the fragment's dependencies on the first attach only.
    public final void injectOnce() {
        if (!this.injected) {
            // The flag is set before the lookup, so a failed injection is never retried.
            this.injected = true;
            ReadLessonInjector injector = (ReadLessonInjector) h();
            ReadLessonFragment readLessonFragment = (ReadLessonFragment) this;
            readLessonFragment.screenshotsMaker = (e0_2) ((js.h_2) injector).a.n0.get();
        }
    }
}
