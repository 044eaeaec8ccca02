/*
 * Builds Hilt's view-scoped component. view(View) stores the view and throws at once on null.
 * build() throws through checkBuilderRequirement unless view() was called first, and then returns
 * a new AppModule over the AppComponent2 this builder was given.
 */
package app.di2;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewCBuilder implements ViewComponentBuilder {

    public final AppComponent2 appComponent2;

    public View view;

    public ViewCBuilder(AppComponent2 appComponent2) {
        this.appComponent2 = appComponent2;
    }

    @Override
    public final ViewComponentBuilder view(View view) {
        this.view = (View) Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public final ViewComponent build() {
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new AppModule(this.appComponent2);
    }
}
