/*
 * Binds the insights layout, whose root is a custom CollapsingToolbarLayout containing a recycler
 * view and two ComposeView hosts, one for errors and one for the shimmer. bind resolves the
 * children in order and reuses the root itself as the toolbar. It throws on the first missing id.
 * inflate feeds bind a freshly inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.torravel.fastingapp.ui.widgets.CollapsingToolbarLayout;

public final class FragmentInsightsBinding implements ViewBinding {
    @NonNull
    public final CollapsingToolbarLayout rootView;

    @NonNull
    public final ComposeView errorContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView; no separate child view is looked up for it.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ComposeView shimmerContainer;

    /**
     * bind passes the root twice, once as rootView and once as collapsingToolbar.
     */
    public FragmentInsightsBinding(@NonNull CollapsingToolbarLayout rootView,
            @NonNull ComposeView errorContainer, @NonNull RecyclerView recyclerView,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ComposeView shimmerContainer) {
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbar;
        this.shimmerContainer = shimmerContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching is done below, and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_insights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInsightsBinding bind(@NonNull View rootView) {
        int id = R.id.error_container;
        ComposeView errorContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (errorContainer != null) {

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {

                // The root view itself is the collapsing toolbar
                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;

                id = R.id.shimmer_container;
                // shimmer_container is the last required child, so if it alone is missing the
                // error reports shimmer_container.
                ComposeView shimmerContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                if (shimmerContainer != null) {
                    return new FragmentInsightsBinding(collapsingToolbar, errorContainer,
                        recyclerView, collapsingToolbar, shimmerContainer);
                }
            }
        }

        // A root that is not a CollapsingToolbarLayout fails with ClassCastException, and only
        // after error_container and recycler_view have been found. Missing children are reported
        // here instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
