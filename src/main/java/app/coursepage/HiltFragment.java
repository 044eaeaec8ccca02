package app.coursepage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;
import app.di.FragmentCImpl;
import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.courses.details.CoursePageFragment;

public abstract class HiltFragment extends ScreenFragment implements pl.b_2 {
    public volatile nl.g_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean getContextFixDisabled;
    public nl.k_2 contextWrapper;

    /**
     * The context wrapper is built only once; later calls keep the first wrapper and flag.
     */
    public final void ensureInjected() {
        if (this.contextWrapper == null) {
            Context context = super.D();
            this.contextWrapper = new nl.k_2(context, this);
            // D() reads this flag to decide whether to return null when the base context is null.
            this.getContextFixDisabled = z8.f_2.L0(super.D());
        }
    }

    public final void injectOnce() {
        // Both V and U call this method, and the flag limits injection to one run.
        if (!this.injected) {
            this.injected = true;
            Flow2 flow2 = (Flow2) h();
            ((CoursePageFragment) this).screenshotHelper = (ScreenshotHelper) ((FragmentCImpl) flow2).getLazyClassKeyProvider.screenshotHelperProvider.get();
        }
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater inflater = super.b0(bundle);
        return inflater.cloneInContext(new nl.k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // With a volatile field and a recheck under the lock, threads racing here still create
        // only one component manager.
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

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureInjected();
        injectOnce();
    }

    @Override
    public final void U(Activity activity) {
        boolean z = true;
        this.t0 = true;
        nl.k_2 wrapper = this.contextWrapper;
        // z stays true when no wrapper exists yet or the wrapper resolves to this same activity.
        if (wrapper != null && nl.g_2.b(wrapper) != activity) {
            z = false;
        }
        yh.g_2.c(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        injectOnce();
    }

    @Override
    public final Context D() {
        // Returns null only when the base context is null and the flag is off; otherwise it
        // returns the wrapper.
        if (super.D() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureInjected();
        return this.contextWrapper;
    }
}
