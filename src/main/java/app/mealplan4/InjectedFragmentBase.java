package app.mealplan4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.core2.ScreenshotHelper;
import app.di2.AppComponent2;
import app.di2.FeatureComponent;
import app.ui.compose2.ScreenFragment;

import nl.g_2;
import nl.k_2;

/**
 * Field injection only works for MealPlanHostFragment. The cast in injectFields throws for any
 * other subclass.
 */
public abstract class InjectedFragmentBase extends ScreenFragment implements pl.b_2 {
    public boolean injected = false;
    public boolean contextReady;
    public k_2 hiltContext;
    public final Object componentLock = new Object();
    public volatile g_2 component;

    public final void ensureComponent() {
        if (hiltContext == null) {
            Context ctx = super.getContext();
            hiltContext = new k_2(ctx, this);
            contextReady = z8.f_2.L0(super.getContext());
        }
    }

    public final void injectFields() {
        if (!injected) {
            // The flag is set before the lookup, so a failed injection is not repeated on a later
            // attach.
            injected = true;

            MealPlanHostFragmentInjector injector = (MealPlanHostFragmentInjector) h();
            FeatureComponent fc = (FeatureComponent) injector;
            AppComponent2 appComponent = fc.appModule;

            var mealPlanFragment = (MealPlanHostFragment) this;

            mealPlanFragment.screenshotsMaker = (ScreenshotHelper) appComponent.screenshotHelperProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and contextReady is false. Otherwise
        // the wrapper is created on first use.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponent();
        return hiltContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        t0 = true;

        k_2 wrapper = hiltContext;
        // A repeat attach is allowed only when no wrapper exists or g_2.b(wrapper) is the same
        // activity.
        yh.g_2.c(wrapper == null || g_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectFields();
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attaches first, so the wrapper is built from the attached context.
        super.onAttach(context);
        ensureComponent();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // The volatile field plus the lock give exactly one g_2 per fragment.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new g_2(this);
                }
            }
        }
        return component.h();
    }

    @Override
    public final z1_2 getDefaultViewModelProviderFactory() {
        return xc.h_2.V(this, super.getDefaultViewModelProviderFactory());
    }
}
