/*
 * Binds the view_reminders_section layout merged into a parent: inflate attaches the layout's
 * views to the parent and then binds the parent. bind requires a switch and two text views by id,
 * and throws NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

/**
 * getRoot returns whatever view bind was given. After inflate, that is the caller's parent, not a
 * view from view_reminders_section.
 */
public final class ViewRemindersSectionBinding implements ViewBinding {
  public final View rootView;

  public final SwitchMaterial swAction;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public ViewRemindersSectionBinding(View rootView, SwitchMaterial swAction, TextView tvSubtitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.swAction = swAction;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemindersSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups go in order: sw_action, then tv_subtitle, then tv_title. A break leaves id at
    // the missing view's id for the message.
    missingId: {
      id = R.id.sw_action;
      // A view with this id that is not a SwitchMaterial throws ClassCastException here.
      SwitchMaterial swAction = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (swAction == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is stored without a cast, so any view can act as the root.
      return new ViewRemindersSectionBinding(rootView, swAction, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRemindersSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly with the message "parent", despite the @NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and ignores the returned view, so bind searches from
    // the parent.
    inflater.inflate(R.layout.view_reminders_section, parent);
    return bind(parent);
  }
}
