/*
 * Binds the view_treat_days layout into a caller's parent: inflate attaches the layout's views to
 * parent and runs bind on parent. bind checks twelve ids in alphabetical order of their names. It
 * keeps the LinearLayout container and seven day labels, Monday to Sunday, and leaves out the
 * scroll view and three TextViews it only checks. root is the parent, not a view from the layout.
 * The first missing id ends bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

public final class ViewTreatDaysBinding implements ViewBinding {
    /**
     * The LinearLayout found at layout_container under the root.
     */
    @NonNull
    public final LinearLayout layoutContainer;

    /**
     * The seven day fields come from AppCompatTextView casts, so each day id must point to that
     * type or a subclass.
     */
    @NonNull
    public final AppCompatTextView tvFriday;

    @NonNull
    public final AppCompatTextView tvMonday;

    @NonNull
    public final AppCompatTextView tvSaturday;

    @NonNull
    public final AppCompatTextView tvSunday;

    @NonNull
    public final AppCompatTextView tvThursday;

    @NonNull
    public final AppCompatTextView tvTuesday;

    @NonNull
    public final AppCompatTextView tvWednesday;

    /**
     * Whatever bind received; from inflate this is the caller's parent, so getRoot does not return
     * a view created by this layout alone.
     */
    @NonNull
    public final View root;

    /**
     * Parameters run Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday, the same
     * alphabetical order bind passes them in. Swapping two arguments would swap day labels with no
     * error, since all share one type.
     */
    public ViewTreatDaysBinding(@NonNull View rootView, @NonNull LinearLayout layoutContainer,
                                @NonNull AppCompatTextView tvFriday, @NonNull AppCompatTextView tvMonday,
                                @NonNull AppCompatTextView tvSaturday, @NonNull AppCompatTextView tvSunday,
                                @NonNull AppCompatTextView tvThursday, @NonNull AppCompatTextView tvTuesday,
                                @NonNull AppCompatTextView tvWednesday) {
        this.root = rootView;
        this.layoutContainer = layoutContainer;
        this.tvFriday = tvFriday;
        this.tvMonday = tvMonday;
        this.tvSaturday = tvSaturday;
        this.tvSunday = tvSunday;
        this.tvThursday = tvThursday;
        this.tvTuesday = tvTuesday;
        this.tvWednesday = tvWednesday;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewTreatDaysBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the day labels become descendants of
        // parent before bind looks for them.
        inflater.inflate(R.layout.view_treat_days, parent);
        // Binding runs on parent, so getRoot returns the caller's parent.
        return bind(parent);
    }

    @NonNull
    public static ViewTreatDaysBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id on the failed lookup. Because the checks follow alphabetical id
        // names, a missing layout_container is reported before any day label.
        missingId:
        {
            id = R.id.layout_container;
            LinearLayout layoutContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_container);
            if (layoutContainer == null) {
                break missingId;
            }

            // scroll, tv_description, tv_title and tv_warning must exist but are not stored in the
            // binding.
            id = R.id.scroll;
            HorizontalScrollView scroll = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scroll);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.tv_description;
            // Cast to plain TextView, so any TextView subclass at tv_description passes; tv_title
            // and tv_warning are handled the same way.
            TextView tvDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_description);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_friday;
            AppCompatTextView tvFriday = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_friday);
            if (tvFriday == null) {
                break missingId;
            }

            id = R.id.tv_monday;
            AppCompatTextView tvMonday = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_monday);
            if (tvMonday == null) {
                break missingId;
            }

            id = R.id.tv_saturday;
            AppCompatTextView tvSaturday = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_saturday);
            if (tvSaturday == null) {
                break missingId;
            }

            id = R.id.tv_sunday;
            AppCompatTextView tvSunday = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_sunday);
            if (tvSunday == null) {
                break missingId;
            }

            id = R.id.tv_thursday;
            AppCompatTextView tvThursday = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_thursday);
            if (tvThursday == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tuesday;
            AppCompatTextView tvTuesday = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_tuesday);
            if (tvTuesday == null) {
                break missingId;
            }

            id = R.id.tv_warning;
            TextView tvWarning = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_warning);
            if (tvWarning == null) {
                break missingId;
            }

            id = R.id.tv_wednesday;
            AppCompatTextView tvWednesday = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_wednesday);
            if (tvWednesday == null) {
                break missingId;
            }

            // rootView is kept uncast, so the root may be a view of any type.
            return new ViewTreatDaysBinding(rootView, layoutContainer, tvFriday, tvMonday, tvSaturday, tvSunday,
                    tvThursday, tvTuesday, tvWednesday);
        }
        // Example: if only tv_wednesday is absent, every earlier check passes, id is
        // R.id.tv_wednesday, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
