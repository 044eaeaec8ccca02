/*
 * Wraps the fragment_fasting_history layout, whose root is a custom CollapsingToolbarLayout. bind
 * requires an empty-state LinearLayout and a RecyclerView under that root. The root itself fills
 * both root and collapsingToolbar, so those two fields point to the same object. A missing child
 * stops bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.widgets.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentFastingHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutEmptyState;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final CollapsingToolbarLayout root;

    /**
     * The same instance as root, set from the cast in bind rather than from a separate lookup.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    public FragmentFastingHistoryBinding(@NonNull CollapsingToolbarLayout rootView,
                                         @NonNull LinearLayout layoutEmptyState,
                                         @NonNull CollapsingToolbarLayout collapsingToolbar,
                                         @NonNull RecyclerView rvHistory) {
        this.root = rootView;
        this.layoutEmptyState = layoutEmptyState;
        this.collapsingToolbar = collapsingToolbar;
        this.rvHistory = rvHistory;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFastingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFastingHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens through addView when
        // attachToParent is true, and a null parent then throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_fasting_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentFastingHistoryBinding bind(@NonNull View rootView) {
        // Nested ifs take the place of a labelled block. id starts at layout_empty_state and moves
        // to rv_history only after the first lookup succeeds, so the error names whichever view
        // was missing first.
        int id = R.id.layout_empty_state;
        LinearLayout layoutEmptyState = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_empty_state);
        if (layoutEmptyState != null) {
            // The cast runs before rv_history is checked, so a root of another type throws
            // ClassCastException even when rv_history is also missing.
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;

            id = R.id.rv_history;
            RecyclerView rvHistory = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rv_history);
            if (rvHistory != null) {
                return new FragmentFastingHistoryBinding((CollapsingToolbarLayout) rootView,
                        layoutEmptyState,
                        collapsingToolbar,
                        rvHistory
                );
            }
        }
        // Reached when either lookup returned null; resolves id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
