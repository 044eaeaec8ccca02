/*
 * Binds an icon and a text view that are inflated straight into a caller's container. The
 * binding's root is therefore that container, not a view of its own.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.button_text_with_icon. The root is the parent given to inflate, not a view of this layout.
 */
public final class ButtonTextWithIconBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView tvText;

  public ButtonTextWithIconBinding(@NonNull View rootView, @NonNull AppCompatImageView ivIcon, @NonNull MaterialTextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextWithIconBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at run time despite @NonNull, because Java callers can still pass null; the message
    // is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views are added under parent
    // and bind then searches parent for them.
    inflater.inflate(R.layout.button_text_with_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonTextWithIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The lookup searches all of parent's descendants. If parent already holds another iv_icon
      // or tv_text, for example from a second inflation into the same container, the first match
      // in child order is bound.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      MaterialTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ButtonTextWithIconBinding(rootView, ivIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
