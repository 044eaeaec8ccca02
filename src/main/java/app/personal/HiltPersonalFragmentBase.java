package app.personal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.notification.permission.NotificationPermissionManager;
import app.ui.compose2.BaseScreenFragment;

import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment;

/**
 * Base for the personal fragment. It wraps the context, and it injects members only once, after
 * the fragment is attached.
 */
public abstract class HiltPersonalFragmentBase<VB extends m8.a_2> extends BaseScreenFragment<VB> implements pl.b_2 {
    public volatile nl.g_2 componentManagerCache;
    public boolean contextInitialized;

    public nl.k_2 componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Context D() {
        // Returns null only if there is no base context and no wrapper was ever set up. Otherwise
        // the wrapper is built on demand.
        if (super.D() == null && !this.contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void U(Activity activity) {
        this.t0 = true;
        nl.k_2 context = this.componentManager;
        // The condition holds on the first attach, or when the activity matches the one behind the
        // existing wrapper.
        yh.g_2.c(context == null || nl.g_2.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragmentMembers();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureComponentManager();
        injectFragmentMembers();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built once from the base context. Later calls keep the same wrapper.
            this.componentManager = new nl.k_2(super.D(), this);
            this.contextInitialized = z8.f_2.L0(super.D());
        }
    }

    @Override
    public final ViewModelProvider.Factory n() {
        return xc.h_2.V(this, super.n());
    }

    @Override
    public final Object h() {
        // Double-checked locking. The volatile field and the lock make sure concurrent callers
        // create only one instance.
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new nl.g_2(this);
                }
            }
        }
        return this.componentManagerCache.h();
    }

    public final void injectFragmentMembers() {
        // Both attach paths call this, so the flag stops a second injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        PersonalFragmentInjector injector = (PersonalFragmentInjector) h();
        // The cast succeeds only when the concrete class is PersonalFragment.
        PersonalFragment personalFragment = (PersonalFragment) this;
        AppComponent2 appComponent2 = ((FeatureComponent) injector).appComponent;
        personalFragment.screenshotHelper = (ScreenshotHelper) appComponent2.screenshotHelperProvider.get();
        personalFragment.analyticsTracker = appComponent2.analyticsTracker();
        personalFragment.notificationPermissionManager = (NotificationPermissionManager) appComponent2.notificationPermissionManagerProvider.get();
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater b02 = super.b0(bundle);
        // Views inflated here get a context wrapped the same way as the one D returns.
        return b02.cloneInContext(new nl.k_2(b02, this));
    }
}
