/*
 * Binds the insights category layout: a CollapsingToolbarLayout root holding a recycler view and
 * an empty-state view. bind finds the recycler view, reuses the root as the toolbar, then finds
 * the empty-state view, and throws with the missing id if either lookup fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.torravel.fastingapp.ui.widgets.CollapsingToolbarLayout;
import tech.torravel.fastingapp.ui.widgets.EmptyStateView;

public final class FragmentInsightsCategoryBinding implements ViewBinding {
    @NonNull
    public final CollapsingToolbarLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView; bind passes the cast root for both fields.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final EmptyStateView viewAlternativeState;

    public FragmentInsightsCategoryBinding(@NonNull CollapsingToolbarLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull EmptyStateView viewAlternativeState) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbar;
        this.viewAlternativeState = viewAlternativeState;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInsightsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInsightsCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the explicit addView below attaches it, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_insights_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInsightsCategoryBinding bind(@NonNull View rootView) {
        // If recycler_view is missing, id keeps this value and the final throw reports it.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {

            // The root view itself is the collapsing toolbar
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;

            // Unlike the first lookup, this one passes the id directly and records it in id only
            // after the check fails.
            EmptyStateView viewAlternativeState = (EmptyStateView) ViewBindings.findChildViewById(rootView,
                R.id.view_alternative_state);
            if (viewAlternativeState != null) {
                return new FragmentInsightsCategoryBinding(collapsingToolbar, recyclerView,
                    collapsingToolbar, viewAlternativeState);
            }
            // Runs only on failure so the throw names the right view. For example, if the recycler
            // view is found and the empty view is missing, id changes from recycler_view to
            // view_alternative_state here.
            id = R.id.view_alternative_state;
        }

        // Reached with id still set to recycler_view when the first lookup failed, or set to
        // view_alternative_state when the second one did.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
