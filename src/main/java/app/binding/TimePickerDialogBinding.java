/*
 * Binds dialog_time_picker, a ConstraintLayout with three ValuePicker widgets, a title, a close
 * image and an add button. inflate builds the view tree detached, adds it to parent only when
 * attachToParent is true, and passes it to bind. bind finds each of the six children in a fixed
 * order and keeps all of them. The first missing one halts the checks with a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fitapps_valuepicker.ValuePicker;

public final class TimePickerDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnAdd;

    /**
     * hoursPicker, minutesPicker and partOfTimePicker are three separate ValuePicker instances.
     * This binding only holds them and sets none of their ranges or values.
     */
    @NonNull
    public final ValuePicker hoursPicker;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ValuePicker minutesPicker;

    @NonNull
    public final ValuePicker partOfTimePicker;

    @NonNull
    public final MaterialTextView tvTitle;

    public TimePickerDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAdd, @NonNull ValuePicker hoursPicker,
            @NonNull AppCompatImageView ivClose, @NonNull ValuePicker minutesPicker,
            @NonNull ValuePicker partOfTimePicker, @NonNull MaterialTextView tvTitle) {
        this.root = rootView;
        this.btnAdd = btnAdd;
        this.hoursPicker = hoursPicker;
        this.ivClose = ivClose;
        this.minutesPicker = minutesPicker;
        this.partOfTimePicker = partOfTimePicker;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not handed to inflate, so the add happens explicitly below. When it is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerDialogBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds its resource id.
        int id;
        missingId: {
            // Lookups run in alphabetical id order, and that order decides which id is reported
            // when several are absent.
            id = R.id.btn_add;
            MaterialButton btnAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.hours_picker;
            ValuePicker hoursPicker = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
            if (hoursPicker == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.minutes_picker;
            ValuePicker minutesPicker = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
            if (minutesPicker == null) {
                break missingId;
            }

            // part_of_time_picker must be a ValuePicker. A view of another type under that id
            // throws ClassCastException instead of the missing-view error.
            id = R.id.part_of_time_picker;
            ValuePicker partOfTimePicker = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
            if (partOfTimePicker == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a ConstraintLayout. A root of
            // another type fails here, after all six children were found.
            return new TimePickerDialogBinding((ConstraintLayout) rootView, btnAdd, hoursPicker,
                    ivClose, minutesPicker, partOfTimePicker, tvTitle);
        }
        // Example: if hours_picker is absent, id holds hours_picker's id, and later ids such as
        // tv_title are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
