package app.profile.reminders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;
import app.di2.FeatureComponent;
import app.ui.compose2.BaseScreenFragment;

import nl.g_2;
import nl.k_2;

import tech.torravel.fastingapp.ui.profile.reminders.hydration.HydrationRemindersFragment;

/**
 * Injects only screenshotsMaker into HydrationRemindersFragment, and extends BaseScreenFragment
 * rather than SignUpBaseFragment.
 */
public abstract class HydrationRemindersHiltFragment<VB extends m8.a_2> extends BaseScreenFragment<VB> implements pl.b_2 {
    public volatile g_2 generatedComponent;
    public k_2 componentContext;
    public boolean contextCreated;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentContext() {
        // Created once; later attaches reuse it, so U checks the activity matches.
        if (componentContext == null) {
            componentContext = new k_2(super.D(), this);
            contextCreated = z8.f_2.L0(super.D());
        }
    }

    public final void injectOnce() {
        // The flag is set before the lookup, so neither attach callback can inject twice.
        if (injected) {
            return;
        }
        injected = true;
        HydrationEntryPoint entryPoint = (HydrationEntryPoint) h();
        ((HydrationRemindersFragment) this).screenshotsMaker = (ScreenshotHelper) ((FeatureComponent) entryPoint).appModule.screenshotsMakerProvider.get();
    }

    @Override
    public final Context D() {
        // Null only when the parent context is null and no wrapper was built.
        if (super.D() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void U(Activity activity) {
        t0 = true;
        k_2 hiltContextWrapper = componentContext;
        boolean sameActivity = true;
        // False only when a wrapper exists for a different activity.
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
        // The clone gets the new context; the parent's inflater stays as it was.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking: one g_2, published through the volatile field.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new g_2(this);
                }
            }
        }
        return generatedComponent.h();
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }
}
