/*
 * Bottom sheet fragment base that lazily builds a context wrapper (contextManager) and a component
 * object (componentManager) for the hooks it overrides. D() returns the wrapper in place of the
 * base context, and b0 wraps each inflater in a fresh nl.k_2. The attach hooks U and V share the
 * injected flag, so whichever runs first resolves the injector through h() and the other skips it.
 */
package ui.nps.compose;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.ui.compose2.ComposeBottomSheetFragment;

import tech.torravel.fastingapp.ui.courses.nps.CourseNpsBottomSheetDialog;

public abstract class BaseInjectedFragment extends ComposeBottomSheetFragment implements pl.b_2 {
    public nl.k_2 contextManager;
    public boolean contextWrapperDisabled;
    public volatile nl.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context D() {
        // Returns null only when the base context is absent and contextWrapperDisabled is false;
        // otherwise the wrapper is built if needed and returned.
        if (super.D() == null && !this.contextWrapperDisabled) {
            return null;
        }
        ensureContextManager();
        return this.contextManager;
    }

    public final void ensureContextManager() {
        // The wrapper and contextWrapperDisabled are set only on the first call; later calls keep
        // both, even if the base context changes.
        if (this.contextManager == null) {
            Context context = super.D();
            this.contextManager = new nl.k_2(context, this);
            this.contextWrapperDisabled = z8.f_2.L0(super.D());
        }
    }

    @Override
    public final void U(Activity activity) {
        this.t0 = true;
        nl.k_2 hiltContextWrapper = this.contextManager;
        // The condition passed to yh.g_2.c holds before any wrapper exists, or when nl.g_2.b of
        // the wrapper is this same activity; otherwise the repeated-attach message goes with it.
        yh.g_2.c(hiltContextWrapper == null || nl.g_2.b(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            // The generated injector is resolved; it has no members to inject.
            CourseNpsBottomSheetDialogInjector injector = (CourseNpsBottomSheetDialogInjector) h();
            CourseNpsBottomSheetDialog dialog = (CourseNpsBottomSheetDialog) this;
        }
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureContextManager();
        if (!this.injected) {
            this.injected = true;
            // The generated injector is resolved; it has no members to inject.
            CourseNpsBottomSheetDialogInjector injector = (CourseNpsBottomSheetDialogInjector) h();
            CourseNpsBottomSheetDialog dialog = (CourseNpsBottomSheetDialog) this;
        }
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater layoutInflater = super.b0(bundle);
        return layoutInflater.cloneInContext(new nl.k_2(layoutInflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked creation: the volatile field is read without locking and rechecked under
        // componentLock, so concurrent callers build at most one componentManager.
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
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }
}
