package app.diet.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;

import app.di2.AppComponent2;
import app.di2.FeatureComponent;

import dialog.BaseTrackedDialogFragment;

import nl.g_2;
import nl.k_2;

import pl.b_2;

import tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsFragment;

/**
 * Hilt base of {@link DietConfigurationsFragment}: wraps the context and injects the fragment.
 */
public abstract class InjectedFragment extends BaseTrackedDialogFragment implements b_2 {

    /**
     * Context wrapper, built once from the base context. D returns it in place of the plain
     * context.
     */
    public k_2 componentManager;
    /**
     * volatile so that the double-checked creation in h publishes a fully built instance to other
     * threads.
     */
    public volatile g_2 componentInstance;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so that a second call from another attach path does nothing.
     */
    public boolean injected = false;
    public boolean fallbackContextEnabled;


    /**
     * Creates the wrapper only once. Both fields are set together from the same base context.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.D();
            componentManager = new k_2(context, this);
            fallbackContextEnabled = z8.f_2.L0(super.D());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The casts expect the component from h to implement these types. A mismatch throws
            // ClassCastException.
            DietConfigurationsInjector injector = (DietConfigurationsInjector) h();
            DietConfigurationsFragment fragment = (DietConfigurationsFragment) this;
            FeatureComponent fragmentComponent = (FeatureComponent) injector;
            AppComponent2 appComponent = fragmentComponent.appModule;
            fragment.screenshotHelper = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
            fragment.analyticsTracker = appComponent.analyticsTracker();
        }
    }

    @Override
    public final Context D() {
        // With no base context and no fallback, returns null instead of building a wrapper around
        // a missing context.
        if (super.D() == null && !fallbackContextEnabled) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void U(Activity activity) {
        t0 = true;
        k_2 contextWrapper = componentManager;
        // The condition holds only on first attach, or when the existing wrapper resolves to this
        // same activity.
        yh.g_2.c(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final LayoutInflater b0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.b0(savedInstanceState);
        // Returns a cloned inflater bound to a new k_2 on each call. The inflater from super is
        // left unchanged.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking: the unlocked read skips the lock after creation, and the locked
        // read prevents two instances.
        if (componentInstance == null) {
            synchronized (componentLock) {
                if (componentInstance == null) {
                    componentInstance = new g_2(this);
                }
            }
        }
        return componentInstance.h();
    }


    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }
}
