/*
 * Binds the occasion date fragment layout, keeping a continue button, a custom date picker, a back
 * icon and a skip text. inflate produces a detached root and may add it to a parent. bind requires
 * six ids in order and throws a NullPointerException that names the first absent one. tv_subtitle
 * and tv_title are verified but not stored, and the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.date_picker.DatePickerView;

public final class RenteRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Custom date picker looked up under date_picker_view; a view of any other class there makes the
   * cast throw ClassCastException.
   */
  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * tv_skip is typed as AppCompatTextView while the title and subtitle are looked up as
   * MaterialTextView, so each cast must match the class the layout declares.
   */
  @NonNull
  public final AppCompatTextView tvSkip;

  public RenteRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull DatePickerView datePickerView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.datePickerView = datePickerView;
    this.ivBack = ivBack;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RenteRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenteRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_occasion_date. attachToRoot is false, so the returned view is that
    // layout's root and the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_occasion_date, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenteRenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.date_picker_view;
      DatePickerView datePickerView = (DatePickerView) ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Subtitle and title are checked for presence only; removing either breaks bind even though
      // no field refers to them.
      id = R.id.tv_subtitle;
      MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after every child id has been found.
      return new RenteRenBinding((ConstraintLayout) rootView, btnContinue, datePickerView, ivBack, tvSkip);
    }
    // id names the lookup that failed. For example, with iv_back absent, the first two checks pass
    // and the message carries iv_back's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
