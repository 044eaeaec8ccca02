package app.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;
import app.di2.FeatureComponent;
import app.download.LoaderManager;
import app.ui.compose2.ScreenFragment;

import nl.k_2;

import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingFragment;

public abstract class HiltBaseFragment extends ScreenFragment implements pl.b_2 {
    public final Object componentLock;
    public k_2 componentContext;
    public boolean injected;
    /**
     * Volatile so the double-checked creation in h() publishes a fully built manager to other
     * threads.
     */
    public volatile nl.g_2 componentManager;
    public boolean useLegacyContext;

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context D() {
        // Returns null before attach unless the legacy flag was set. Otherwise it always returns
        // the wrapped component context.
        if (super.D() != null || this.useLegacyContext) {
            ensureComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public final void U(Activity activity) {
        t0 = true;
        k_2 hiltContextWrapper = this.componentContext;
        // Fails if the fragment is attached again to a different activity, since the cached
        // wrapper would still point at the old one.
        yh.g_2.c(hiltContextWrapper == null || nl.g_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.b0(bundle);
        // Inflated views receive the wrapped context, so they resolve through this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked locking ensures only one manager is created even with concurrent callers.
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

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Created only once; later attaches reuse this wrapper and the legacy flag computed
            // here.
            this.componentContext = new k_2(super.D(), this);
            this.useLegacyContext = z8.f_2.L0(super.D());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            // Set before resolving, so both attach paths inject at most once.
            this.injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) h();
            // Assumes the concrete subclass is MainLoadingFragment; any other subclass fails with
            // ClassCastException.
            MainLoadingFragment mainLoadingFragment = (MainLoadingFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) fragmentComponent;
            mainLoadingFragment.screenshotHelper = (ScreenshotHelper) featureComponent.appModule.screenshotHelperProvider.get();
            mainLoadingFragment.viewModelFactory = (LoaderManager) featureComponent.scopedComponent.loaderManagerProvider.get();
        }
    }

}
