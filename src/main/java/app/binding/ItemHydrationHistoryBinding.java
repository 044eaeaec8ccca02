/*
 * Binds the hydration history item layout, a LinearLayout root with capacity and date text views.
 * bind finds the two texts in that order and builds the binding, or throws naming the first
 * missing id. inflate supplies a freshly inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHydrationHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvCapacity;

    @NonNull
    public final AppCompatTextView tvDate;

    public ItemHydrationHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvCapacity, @NonNull AppCompatTextView tvDate) {
        this.rootView = rootView;
        this.tvCapacity = tvCapacity;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHydrationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHydrationHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params; the explicit addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_hydration_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHydrationHistoryBinding bind(@NonNull View rootView) {
        // If tv_capacity is missing, tv_date is never looked up and the error names tv_capacity.
        int id = R.id.tv_capacity;
        AppCompatTextView tvCapacity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCapacity != null) {

            id = R.id.tv_date;
            AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate != null) {
                // The root is cast to LinearLayout only after both texts are found.
                return new ItemHydrationHistoryBinding((LinearLayout) rootView, tvCapacity, tvDate);
            }
        }

        // id holds whichever of tv_capacity or tv_date failed, resolved to its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
