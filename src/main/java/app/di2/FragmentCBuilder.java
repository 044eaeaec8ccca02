/*
 * Hilt's fragment component builder. fragment(...) rejects null with NullPointerException. build()
 * throws IllegalStateException if no fragment was set, and otherwise returns a new
 * FeatureComponent over the three parent components this builder was created with. The fragment is
 * only checked and is not handed to the FeatureComponent.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentCBuilder implements FragmentComponentBuilder {

    public final AppComponent2 appComponent2;

    public final ScopedComponent scopedComponent;

    public final AppComponent appComponent;

    public Fragment fragment;

    public FragmentCBuilder(AppComponent2 appComponent2, ScopedComponent scopedComponent, AppComponent appComponent) {
        this.appComponent2 = appComponent2;
        this.scopedComponent = scopedComponent;
        this.appComponent = appComponent;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new FeatureComponent(this.appComponent2, this.scopedComponent, this.appComponent);
    }
}
