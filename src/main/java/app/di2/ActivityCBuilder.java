/*
 * Hilt's activity component builder. activity(...) stores the activity and throws
 * NullPointerException on null. build() creates an AppComponent from the two parent components
 * given at construction plus that activity. Calling build() before activity(...) throws
 * IllegalStateException. Nothing is reset, so a second build() makes another component over the
 * same activity.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityCBuilder implements ActivityComponentBuilder {

    public final AppComponent2 appComponent2;

    public final ScopedComponent scopedComponent;

    public Activity activity;

    public ActivityCBuilder(AppComponent2 appComponent2, ScopedComponent scopedComponent) {
        this.appComponent2 = appComponent2;
        this.scopedComponent = scopedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        this.activity = (Activity) Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new AppComponent(this.appComponent2, this.scopedComponent, this.activity);
    }
}
