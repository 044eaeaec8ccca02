package app.hydration.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.notification.permission.NotificationPermissionManager;
import app.ui.compose2.BaseScreenFragment;

import nl.k_2;

import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment;

public abstract class HydrationBaseFragment<VB extends m8.a_2> extends BaseScreenFragment<VB> implements pl.b_2 {

    /**
     * Volatile so a thread that sees a non-null manager in h() also sees it fully constructed.
     */
    public volatile nl.g_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public k_2 componentContext;

    public boolean hasComponentContext;

    /**
     * Runs at most once per fragment; hasComponentContext records whether a host context existed
     * at that moment and is not updated afterwards.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new k_2(super.D(), this);
            this.hasComponentContext = z8.f_2.L0(super.D());
        }
    }

    // Injects the dependencies of HydrationDailyHistoryFragment once
    public final void inject() {
        // The flag is set first, so repeated attach calls inject only once.
        if (!this.injected) {
            this.injected = true;
            HydrationHistoryInjector injector = (HydrationHistoryInjector) h();
            // Injection works only when this is a HydrationDailyHistoryFragment; any other
            // subclass fails this cast.
            HydrationDailyHistoryFragment hydrationDailyHistoryFragment = (HydrationDailyHistoryFragment) this;
            AppComponent2 appComponent = ((FeatureComponent) injector).appModule;
            hydrationDailyHistoryFragment.screenshotsMaker = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
            hydrationDailyHistoryFragment.analyticsTracker = appComponent.createPlanStorage();
            hydrationDailyHistoryFragment.dailyHistoryHelper = (NotificationPermissionManager) appComponent.notificationPermissionManagerProvider.get();
        }
    }

    @Override
    public final Context D() {
        // Returns null only while no host context is available; otherwise always the same wrapper.
        if (super.D() == null && !this.hasComponentContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void U(Activity activity) {
        t0 = true;
        k_2 contextWrapper = this.componentContext;
        // Attaching again to a different activity than the one the existing wrapper was built on
        // fails this check.
        yh.g_2.c(contextWrapper == null || nl.g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.b0(bundle);
        // Views inflated through this inflater get the wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }

    // Lazily creates the component manager with double-checked locking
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
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }
}
