/*
 * Binds the my-schedule view, whose layout is inflated straight into a parent the caller supplies
 * rather than built as a standalone tree. As a result the parent itself becomes rootView, and bind
 * searches it for the container and the time and treat-days texts. There is no detached inflate:
 * the only entry points either bind an existing tree or inflate into a given parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

public final class ViewMyScheduleBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever parent the layout was inflated into, not a view
     * from the layout itself.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvTreatDays;

    public ViewMyScheduleBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
                                 @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTreatDays) {
        this.rootView = rootView;
        this.container = container;
        this.tvTime = tvTime;
        this.tvTreatDays = tvTreatDays;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Can also be called directly on a view that already contains these children. The lookups run
     * under rootView, and rootView is stored uncast.
     */
    @NonNull
    public static ViewMyScheduleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ib_next;
            AppCompatImageView ibNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibNext == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_treat_days;
            AppCompatTextView tvTreatDays = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTreatDays == null) {
                break missingId;
            }

            return new ViewMyScheduleBinding(rootView, container, tvTime, tvTreatDays);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMyScheduleBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime. This check turns a null parent into an immediate
        // NullPointerException with the message parent, instead of a failure inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates the layout into the parent and binds the parent as root.
        inflater.inflate(R.layout.view_my_schedule, parent);
        return bind(parent);
    }
}
