/*
 * Binds view_week_day, whose own root is a LinearLayout holding a day label and an indicator view.
 * Unlike the other bindings here, inflate keeps the inflated root rather than the parent and adds
 * it to the parent only on request. bind checks both children under that root before casting it to
 * LinearLayout.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_week_day.
 */
public final class ViewWeekDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvDay;

  @NonNull
  public final View vIndicator;

  public ViewWeekDayBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvDay, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always deferred here and done by hand below, so the parent only supplies layout
    // params. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_day;
      MaterialTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new ViewWeekDayBinding((LinearLayout) rootView, tvDay, vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
