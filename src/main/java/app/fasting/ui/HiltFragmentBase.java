package app.fasting.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FeatureComponent;
import ui.binding.ViewBindingFragment;

import tech.torravel.fastingapp.ui.fasting.plans.duration.FastingDurationDialog;

/**
 * Base for a view-binding fragment that hands out a wrapped context and builds its component
 * lazily. Every override here is final.
 */
public abstract class HiltFragmentBase<VB extends m8.a_2> extends ViewBindingFragment<VB>
        implements pl.b_2 {

    // The ContextWrapper for this fragment
    public nl.k_2 componentManager;

    // Whether getContext returns the wrapper even while the base context is null.
    public boolean useWrappedContext;

    /**
     * Volatile so that the double-checked creation in h() gives other threads a fully built
     * component.
     */
    public volatile nl.g_2 component;

    public final Object lock = new Object();

    // The state of the injection.
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach the base context is null. It returns null then, unless useWrappedContext
        // allows returning the wrapper anyway.
        if (super.getContext() == null && !useWrappedContext) {
            return null;
        }
        initInjection();
        return componentManager;
    }

    public final void initInjection() {
        // Runs once. The wrapper and flag are set on the first call and never reset, so later
        // attaches reuse them.
        if (componentManager == null) {
            componentManager = new nl.k_2(super.getContext(), this);
            useWrappedContext = z8.f_2.L0(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the activity the wrapper was built for; a different one
        // fails this check.
        yh.g_2.c(
                componentManager == null
                        || nl.g_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initInjection();
        // Both attach overloads can run for one attach, so the flag keeps the tracker assignment
        // to a single time.
        if (!injected) {
            injected = true;
            ((FastingDurationDialog) this).analyticsTracker = ((FeatureComponent) ((FragmentEntryPoint) h()))
                    .appModule
                    .getAnalyticsTracker();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
        if (!injected) {
            injected = true;
            ((FastingDurationDialog) this).analyticsTracker = ((FeatureComponent) ((FragmentEntryPoint) h()))
                    .appModule
                    .getAnalyticsTracker();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new wrapper built from that inflater and this
        // fragment.
        return inflater.cloneInContext(new nl.k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // The unlocked read skips the lock once the component exists. The second read inside the
        // lock stops two threads from each creating one.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new nl.g_2(this);
                }
            }
        }
        return component.h();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xc.h_2.V(
                this, super.getDefaultViewModelProviderFactory()
        );
    }
}
