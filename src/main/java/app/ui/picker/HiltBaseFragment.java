/*
 * Fragment base that supplies a k_2 in place of its base context and a lazily built nl.g_2
 * component, then injects a UserFieldPickerDialog's fields from that component. Both attach hooks,
 * U and V, create the k_2 on first use and then call injectFragment. The injected flag in
 * injectFragment stops the second hook from reassigning the fields. D returns the k_2, and b0
 * clones the inflater into a new k_2 as well.
 */
package app.ui.picker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import ui.binding.ViewBindingFragment;

import app.di2.FeatureComponent;

import nl.k_2;

import app.profile2.UserFieldFactory;

import tech.torravel.fastingapp.ui.profile.personal.user_field.UserFieldPickerDialog;

public abstract class HiltBaseFragment<VB extends m8.a_2> extends ViewBindingFragment<VB> implements pl.b_2 {
    /**
     * Declared volatile so that the double-checked creation in h publishes a fully built instance
     * to other threads.
     */
    public volatile nl.g_2 componentImpl;
    public k_2 componentManager;
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context D() {
        // Returns null when the base context is null and contextReady was not set true by an
        // earlier ensureComponentManager.
        if (super.D() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new k_2(super.D(), this);
            this.contextReady = z8.f_2.L0(super.D());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // h's result must be both a PickerDialogInjector and a FeatureComponent, and this must
            // be a UserFieldPickerDialog, or a cast throws ClassCastException.
            PickerDialogInjector injector = (PickerDialogInjector) h();
            UserFieldPickerDialog userFieldPickerDialog = (UserFieldPickerDialog) this;
            FeatureComponent featureComponent = (FeatureComponent) injector;
            userFieldPickerDialog.helper = featureComponent.appModule.helper();
            userFieldPickerDialog.stateHolder = new UserFieldFactory(featureComponent.scopedComponent.dependency);
        }
    }

    @Override
    public final void U(Activity activity) {
        t0 = true;
        k_2 hiltContextWrapper = this.componentManager;
        // The condition holds only when no k_2 exists yet, or when nl.g_2.b of the existing one
        // returns this same activity.
        yh.g_2.c(hiltContextWrapper == null || nl.g_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater layoutInflaterB0 = super.b0(bundle);
        return layoutInflaterB0.cloneInContext(new k_2(layoutInflaterB0, this));
    }

    @Override
    public final Object h() {
        if (this.componentImpl == null) {
            synchronized (this.componentLock) {
                if (this.componentImpl == null) {
                    this.componentImpl = new nl.g_2(this);
                }
            }
        }
        return this.componentImpl.h();
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }
}
