/*
 * Binds view_field_value_picker into an existing container, exposing two ValuePicker widgets and a
 * TextView. inflate adds the layout into parent and binds against parent, so the container itself
 * becomes the root. bind requires all three children and throws a NullPointerException naming the
 * first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBindings;

import tech.torravel.fitapps_valuepicker.ValuePicker;

public final class FieldValuePickerBinding implements ViewBinding {
    /**
     * The container that bind searched. After inflate it is the caller's parent, not a view
     * created from the layout.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ValuePicker numberPicker;

    @NonNull
    public final ValuePicker numberPickerDecimal;

    @NonNull
    public final TextView txtDot;

    public FieldValuePickerBinding(@NonNull View rootView, @NonNull ValuePicker numberPicker,
            @NonNull ValuePicker numberPickerDecimal, @NonNull TextView txtDot) {
        this.root = rootView;
        this.numberPicker = numberPicker;
        this.numberPickerDecimal = numberPickerDecimal;
        this.txtDot = txtDot;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FieldValuePickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front with a message naming it. Both later steps depend on
        // parent: the content is attached into it and it is what gets searched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_field_value_picker, parent);
        return bind(parent);
    }

    @NonNull
    public static FieldValuePickerBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds its resource id.
        int id;
        missingId: {
            id = R.id.number_picker;
            ValuePicker numberPicker = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
            if (numberPicker == null) {
                break missingId;
            }

            id = R.id.number_picker_decimal;
            ValuePicker numberPickerDecimal = (ValuePicker) ViewBindings.findChildViewById(rootView, id);
            if (numberPickerDecimal == null) {
                break missingId;
            }

            id = R.id.txt_dot;
            TextView txtDot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDot == null) {
                break missingId;
            }

            // All three looked-up views are kept. rootView stays an untyped View, so any container
            // type can host this layout.
            return new FieldValuePickerBinding(rootView, numberPicker, numberPickerDecimal,
                    txtDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
