/*
 * Binds fragment_hydration_daily_history, whose root is the app's CollapsingToolbarLayout. It
 * exposes the add button, the history list, the date text, and the root a second time as layout.
 * inflate creates the tree detached, optionally adds it to parent, then bind checks five children
 * in order. scroll_view and view_bottom_panel must exist but are not kept, and any missing child
 * stops the checks with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fastingapp.ui.widgets.CollapsingToolbarLayout;

public final class HydrationDailyHistoryBinding implements ViewBinding {
    /**
     * root and layout refer to the same CollapsingToolbarLayout object, since bind passes the cast
     * rootView for both.
     */
    @NonNull
    public final CollapsingToolbarLayout root;

    @NonNull
    public final MaterialButton btnAddLiquid;

    @NonNull
    public final CollapsingToolbarLayout layout;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final MaterialTextView tvDate;

    public HydrationDailyHistoryBinding(@NonNull CollapsingToolbarLayout rootView,
            @NonNull MaterialButton btnAddLiquid, @NonNull CollapsingToolbarLayout layout,
            @NonNull RecyclerView rvHistory, @NonNull MaterialTextView tvDate) {
        this.root = rootView;
        this.btnAddLiquid = btnAddLiquid;
        this.layout = layout;
        this.rvHistory = rvHistory;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static HydrationDailyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HydrationDailyHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only lends layout params. A true attachToParent needs a
        // non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_hydration_daily_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HydrationDailyHistoryBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds its resource id.
        int id;
        missingId: {
            id = R.id.btn_add_liquid;
            MaterialButton btnAddLiquid = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAddLiquid == null) {
                break missingId;
            }

            // The root is cast here, between child checks. A root of the wrong type therefore
            // fails with ClassCastException only after btn_add_liquid was found.
            CollapsingToolbarLayout layout = (CollapsingToolbarLayout) rootView;

            id = R.id.rv_history;
            RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            // scroll_view and view_bottom_panel are looked up only to require them; neither
            // reaches the constructor.
            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_date;
            MaterialTextView tvDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.view_bottom_panel;
            View viewBottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomPanel == null) {
                break missingId;
            }

            // rootView is cast again to the same type, so the first argument and layout are the
            // same object.
            return new HydrationDailyHistoryBinding((CollapsingToolbarLayout) rootView, btnAddLiquid,
                    layout, rvHistory, tvDate);
        }
        // Example: with btn_add_liquid, rv_history and scroll_view present but tv_date absent, id
        // holds tv_date's id and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
