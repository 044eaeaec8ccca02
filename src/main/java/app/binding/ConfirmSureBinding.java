/*
 * Binds the confirm_sure layout to typed fields: the sure button, the controls container, the
 * progress bar and the not-sure text. The inflate overloads inflate the layout without attaching
 * it, add it to the parent only on request, and hand the root to bind. bind looks the four
 * children up by id in a fixed order and stops at the first missing one. A binding therefore
 * exists only when every child was found and the root is a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.confirm_sure.
 */
public final class ConfirmSureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView tvNotSure;

  public ConfirmSureBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSure, @NonNull LinearLayout controlsContainer, @NonNull ProgressBar progressBar, @NonNull MaterialTextView tvNotSure) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.controlsContainer = controlsContainer;
    this.progressBar = progressBar;
    this.tvNotSure = tvNotSure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is inflated without layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens after inflation through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.confirm_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmSureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so the exception names the first child that was
    // not found. For example, with tv_not_sure absent but the other three present, the message
    // names tv_not_sure.
    missingId: {
      id = R.id.btn_sure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.controls_container;
      LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_not_sure;
      MaterialTextView tvNotSure = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSure == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is another view type throws
      // ClassCastException here.
      return new ConfirmSureBinding((ConstraintLayout) rootView, btnSure, controlsContainer, progressBar, tvNotSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
