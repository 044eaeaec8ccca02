package app.meal2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z1_2;

import app.di2.FeatureComponent;
import app.di2.MealDependency;
import app.ui.compose2.ScreenFragment;

import tech.torravel.fastingapp.ui.meal.MealFragment;

public abstract class InjectedMealFragmentBase extends ScreenFragment implements pl.b_2 {
    public volatile nl.g_2 componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public nl.k_2 componentManager;
    public boolean contextCreated;

    @Override
    public final Context D() {
        // Returns null only while there is no context and none has been recorded; in every other
        // case it returns the manager.
        if (super.D() == null && !contextCreated) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void U(Activity activity) {
        t0 = true;
        // Fails on a second attach to a different activity. Attaching again to the same activity
        // passes.
        yh.g_2.c(componentManager == null || nl.g_2.b(componentManager) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater inflater = super.b0(bundle);
        // Every inflater this fragment hands out is a clone built with an nl.k_2 wrapper around
        // this fragment.
        return inflater.cloneInContext(new nl.k_2(inflater, this));
    }

    @Override
    public final Object h() {
        // componentCache is volatile, so the unlocked first read is safe; the check under the lock
        // allows only one nl.g_2 to be created.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new nl.g_2(this);
                }
            }
        }
        return componentCache.h();
    }

    @Override
    public final z1_2 n() {
        return xc.h_2.V(this, super.n());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new nl.k_2(super.D(), this);
            // Computed only once, together with the manager, so a later change of context never
            // updates it.
            contextCreated = z8.f_2.L0(super.D());
        }
    }

    public final void injectOnce() {
        // U and V both call this method. The flag makes the field injection happen only once.
        if (!injected) {
            injected = true;
            // Field injection through the generated fragment component
            MealFragment_GeneratedInjector injector = (MealFragment_GeneratedInjector) h();
            ((MealFragment) this).mealDependency =
                    (MealDependency) ((FeatureComponent) injector).singletonComponent.mealDependencyProvider.get();
        }
    }
}
