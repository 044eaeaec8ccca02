/*
 * Gives typed access to one swipeable weight row: a LinearLayout root around a SwipeRevealLayout
 * container, a delete image, and date and value texts. The inflate overloads build the view and
 * delegate to bind. bind checks the required IDs in a fixed order and constructs the binding only
 * after all of them resolve. A failed lookup stops at the first missing ID and turns it into an
 * exception message rather than leaving a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

import tech.torravel.fitapps_core_android.ui.widgets.swipe_reveal_layout.SwipeRevealLayout;

public final class ItemSwipeWeightBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Held separately from rootView; the root is the outer LinearLayout, not this swipe layout.
     */
    @NonNull
    public final SwipeRevealLayout container;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final AppCompatTextView txtDate;
    @NonNull
    public final AppCompatTextView txtValue;

    public ItemSwipeWeightBinding(@NonNull LinearLayout rootView, @NonNull SwipeRevealLayout container,
                                  @NonNull ImageView imgDelete, @NonNull AppCompatTextView txtDate,
                                  @NonNull AppCompatTextView txtValue) {
        this.rootView = rootView;
        this.container = container;
        this.imgDelete = imgDelete;
        this.txtDate = txtDate;
        this.txtValue = txtValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwipeWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, the same as passing a null parent and false. Whoever receives the
        // binding must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwipeWeightBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // If attachToParent is true and parent is null, the call fails at addView with
        // NullPointerException, so attaching needs a parent.
        View root = inflater.inflate(R.layout.item_swipe_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSwipeWeightBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.container;
            // Each lookup both checks presence and casts. A view with the right ID but another
            // class throws ClassCastException instead of the missing-ID exception.
            SwipeRevealLayout container = (SwipeRevealLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.img_delete;
            ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.img_logo;
            AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.txt_app_name;
            AppCompatTextView txtAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAppName == null) {
                break missingId;
            }

            id = R.id.txt_date;
            AppCompatTextView txtDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_value;
            AppCompatTextView txtValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }

            return new ItemSwipeWeightBinding((LinearLayout) rootView, container,
                    imgDelete, txtDate, txtValue);
        }
        // Example: if txt_date is absent, id still equals R.id.txt_date from its assignment. The
        // message therefore names txt_date and not an earlier view that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
