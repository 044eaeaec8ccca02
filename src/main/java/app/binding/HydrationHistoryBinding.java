/*
 * Binds fragment_hydration_history, rooted at the app's CollapsingToolbarLayout, exposing the add
 * button, an empty-state container and the history list. inflate builds the tree without attaching
 * it, adds it to parent only when asked, and passes the root to bind. bind checks its three
 * children in order and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fastingapp.ui.widgets.CollapsingToolbarLayout;

public final class HydrationHistoryBinding implements ViewBinding {
    @NonNull
    public final CollapsingToolbarLayout root;

    @NonNull
    public final MaterialButton btnAddLiquid;

    /**
     * The type is LinearLayout because bind casts the found view. A different widget under
     * layout_empty_state ends in ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutEmptyState;

    @NonNull
    public final RecyclerView rvHistory;

    public HydrationHistoryBinding(@NonNull CollapsingToolbarLayout rootView,
            @NonNull MaterialButton btnAddLiquid, @NonNull LinearLayout layoutEmptyState,
            @NonNull RecyclerView rvHistory) {
        this.root = rootView;
        this.btnAddLiquid = btnAddLiquid;
        this.layoutEmptyState = layoutEmptyState;
        this.rvHistory = rvHistory;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static HydrationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HydrationHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps parent's layout params. attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_hydration_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HydrationHistoryBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds its resource id.
        int id;
        missingId: {
            id = R.id.btn_add_liquid;
            MaterialButton btnAddLiquid = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAddLiquid == null) {
                break missingId;
            }

            id = R.id.layout_empty_state;
            LinearLayout layoutEmptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyState == null) {
                break missingId;
            }

            // The root cast sits between child lookups, so a wrong root type is reported only
            // after both earlier children were found.
            CollapsingToolbarLayout root = (CollapsingToolbarLayout) rootView;

            id = R.id.rv_history;
            RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            // All three found children are kept; root is the same object the caller passed to
            // bind.
            return new HydrationHistoryBinding(root, btnAddLiquid, layoutEmptyState, rvHistory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
