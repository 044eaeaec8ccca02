/*
 * A Hilt-style base fragment. It builds a k_2 from the host context and this fragment, creates the
 * g_2 component manager lazily under a lock, and injects fields once from either attach callback.
 * The inject step casts this to CurrentBodyTypeFragment and fills its screenshot helper, event
 * dispatcher and body type repository from the singleton component's providers.
 */
package ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.analytics8.EventDispatcher;

import app.core2.ScreenshotHelper;

import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;

import nl.g_2;
import nl.k_2;

import tech.torravel.fastingapp.ui.onboarding.zenleto.body_type.actual.CurrentBodyTypeFragment;

import ui.selector.BaseSelectorFragment;

import app.database2.f_2;

public abstract class HiltFragment<T> extends BaseSelectorFragment<T> implements pl.b_2 {
    public k_2 componentContext;
    public boolean contextInjected;
    /**
     * volatile, so the double-checked creation in h() publishes a fully built manager to other
     * threads.
     */
    public volatile g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context D() {
        if (super.D() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void U(Activity activity) {
        t0 = true;
        k_2 componentContext = this.componentContext;
        // Passes only when no component context exists yet, or g_2.b of the existing one is this
        // same activity.
        yh.g_2.c(componentContext == null || g_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.D();
            this.componentContext = new k_2(context, this);
            this.contextInjected = f_2.L0(super.D());
        }
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        initializeComponentContext();
        inject();
    }

    // Field injection for the concrete fragment, done once.
    public final void inject() {
        // This flag makes injection run once, even though both U and V call inject.
        if (!this.injected) {
            this.injected = true;
            // The component from h() is cast to the injector type and then to
            // FragmentComponentImpl to reach the singleton component.
            CurrentBodyTypeFragmentInjector injector = (CurrentBodyTypeFragmentInjector) h();
            CurrentBodyTypeFragment fragment = (CurrentBodyTypeFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.screenshotHelper = (ScreenshotHelper) singletonComponent.screenshotHelperProvider.get();
            fragment.eventDispatcher = (EventDispatcher) singletonComponent.eventDispatcherProvider.get();
            fragment.bodyTypeRepository = singletonComponent.bodyTypeRepository();
        }
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater inflater = super.b0(bundle);
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // Double-checked creation: the unlocked test skips the lock once the manager is built, and
        // the locked test stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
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
