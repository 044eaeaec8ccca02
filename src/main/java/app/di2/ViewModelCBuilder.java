/*
 * Collects a SavedStateHandle and a ViewModelLifecycle through chained setters, each returning the
 * same builder, then creates a ViewModelC from appComponent2 and the handle. Both setters must be
 * called before build(): the setters reject null right away, and build() throws if either value is
 * still missing.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component; AppComponent fills in the two component fields.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {

    /**
     * build() does not check this field, so whatever is here, null included, goes straight to the
     * ViewModelC constructor.
     */
    public AppComponent2 appComponent2;

    public ScopedComponent scopedComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // The handle is checked first, so if both setters were skipped the error names
        // SavedStateHandle.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelC(this.appComponent2, this.savedStateHandle);
    }
}
