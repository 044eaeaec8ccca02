package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.z1_2;
import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.download.LoaderManager;
import app.ui.compose2.ScreenFragment;
import app.ui3.PermissionRequester;

/**
 * Injection base for DashboardFragment: inject casts this to DashboardFragment, so any other
 * subclass throws ClassCastException there.
 */
public abstract class HiltInjectedFragment extends ScreenFragment implements pl.b_2 {
    public boolean contextFromSuper;
    public volatile nl.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public nl.k_2 hiltContext;

    @Override
    public final Context D() {
        // Returns null only when there is no host context and contextFromSuper is false. Otherwise
        // it returns the wrapped hiltContext.
        if (super.D() == null && !this.contextFromSuper) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    @Override
    public final void U(Activity activity) {
        boolean z;
        t0 = true;
        // The check fails only when hiltContext already exists and nl.g_2.b of it is not this
        // activity. The first attach always passes.
        if (this.hiltContext != null && nl.g_2.b(this.hiltContext) != activity) {
            z = false;
        } else {
            z = true;
        }
        yh.g_2.c(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both attach paths run initContext and then inject. The injected flag makes a second
        // inject a no-op.
        initContext();
        inject();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater b0(Bundle savedInstanceState) {
        LayoutInflater result = super.b0(savedInstanceState);
        // Each call clones the inflater with a new nl.k_2 built from it and this fragment.
        return result.cloneInContext(new nl.k_2(result, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking: componentManager is volatile, so the null check repeated under
        // componentLock creates it at most once.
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

    public final void initContext() {
        // Only the first call builds hiltContext; later calls keep it even if super.D() changes.
        if (this.hiltContext == null) {
            Context context = super.D();
            this.hiltContext = new nl.k_2(context, this);
            this.contextFromSuper = z8.f_2.L0(super.D());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set before the lookups, so a repeat call skips injection even if a
            // provider threw.
            this.injected = true;
            // h() must return an object that is both a DashboardUiMarker and a FeatureComponent,
            // or these casts throw.
            DashboardUiMarker injector = (DashboardUiMarker) h();
            DashboardFragment fragment = (DashboardFragment) this;
            FeatureComponent component = (FeatureComponent) injector;
            AppComponent2 appModule = component.appModule;
            fragment.screenshotsMaker = (ScreenshotHelper) appModule.screenshotsMakerProvider.get();
            fragment.permissionsManager = (PermissionRequester) appModule.permissionsManagerProvider.get();
            fragment.popupManager = (LoaderManager) component.scopedComponent.loaderManager.get();
        }
    }
}
