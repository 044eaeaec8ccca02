/*
 * Binds an editable row of a title text view and a text input field, inflated into a
 * caller-supplied container; bind requires both views and throws naming the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

public final class EditableItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextInputEditText editValue;

  @NonNull
  public final AppCompatTextView txtTitle;

  public EditableItemBinding(@NonNull View rootView, @NonNull TextInputEditText editValue,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.editValue = editValue;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks edit_value before txt_title, so when both are absent the exception names edit_value.
   */
  @NonNull
  public static EditableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_value;
      TextInputEditText editValue = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new EditableItemBinding(rootView, editValue, txtTitle);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a clear exception on a null parent, because the @NonNull annotation
    // alone is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent and attaches, then binds parent, so getRoot returns the caller's
    // container.
    inflater.inflate(R.layout.view_editable_item, parent);
    return bind(parent);
  }
}
