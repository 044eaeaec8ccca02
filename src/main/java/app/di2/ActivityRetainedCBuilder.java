/*
 * Builds the retained component once a holder is set. The setter throws NullPointerException on
 * null. build() throws IllegalStateException if the setter never ran, and otherwise returns a new
 * ScopedComponent over the application component alone. The builder keeps its holder, so each
 * further build() returns another new ScopedComponent.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component. The holder is required by the builder contract; the
 * component itself does not read it.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

    public final AppComponent2 appComponent2;

    /**
     * Stays null until savedStateHandleHolder(...) runs; the last value set wins.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(AppComponent2 appComponent2) {
        this.appComponent2 = appComponent2;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ScopedComponent(this.appComponent2);
    }
}
