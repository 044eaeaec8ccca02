/*
 * Binds dialog_user_field_picker and exposes its save button, FieldValuePickerView and title text.
 * It implements the app's ViewHolder rather than ViewBinding, so the root is read through getView.
 * Lookups go through util.ViewUtils.findChildViewById. A null result for any of the four ids stops
 * bind with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.base.ViewHolder;

import fasteasy.dailyburn.fastingtracker.R;

import util.ViewUtils;

import tech.torravel.fastingapp.ui.profile.personal.user_field.FieldValuePickerView;

public final class UserFieldPickerDialogBinding implements ViewHolder {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final FieldValuePickerView fieldValuePicker;

    @NonNull
    public final MaterialTextView txtTitle;

    public UserFieldPickerDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSave,
            @NonNull FieldValuePickerView fieldValuePicker, @NonNull MaterialTextView txtTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.fieldValuePicker = fieldValuePicker;
        this.txtTitle = txtTitle;
    }

    /**
     * Fulfils the ViewHolder contract by returning the ConstraintLayout root given to the
     * constructor.
     */
    @Override
    @NonNull
    public final View getView() {
        return rootView;
    }

    @NonNull
    public static UserFieldPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFieldPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root gets parent's layout params. It is added to parent only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_user_field_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFieldPickerDialogBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds its resource id.
        int id;
        missingId: {
            // background must be present for bind to succeed, but no field keeps it.
            id = R.id.background;
            View background = ViewUtils.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.btn_save;
            MaterialButton btnSave = (MaterialButton) ViewUtils.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // The picker is a custom view type. The cast fails with ClassCastException if
            // field_value_picker names any other view class.
            id = R.id.field_value_picker;
            FieldValuePickerView fieldValuePicker =
                    (FieldValuePickerView) ViewUtils.findChildViewById(rootView, id);
            if (fieldValuePicker == null) {
                break missingId;
            }

            id = R.id.txt_title;
            MaterialTextView txtTitle =
                    (MaterialTextView) ViewUtils.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new UserFieldPickerDialogBinding((ConstraintLayout) rootView, btnSave,
                    fieldValuePicker, txtTitle);
        }
        // Example: with background and btn_save found but field_value_picker absent, id holds
        // field_value_picker's id and its full name goes into the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
