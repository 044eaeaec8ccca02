/*
 * Wraps the fasting timer layout, whose views are inflated straight into a given parent rather
 * than under a root of their own. inflate adds the layout's contents to that parent and then binds
 * the parent, so the binding's root and getRoot are the parent view. bind checks eleven child ids
 * one after another, from the two buttons through the stage image, both progress timers, the
 * status drawable, the four text views and the separator. It throws at the first one missing. The
 * fields are final and are set only through the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import tech.torravel.fastingapp.ui.fasting.widget.FastingProgressTimerView;
import tech.torravel.fastingapp.ui.fasting.widget.ProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_fasting_timer. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewFastingTimerBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind, so its type is plain View and it may
   * also hold views that are not part of this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnCurrentStage;

  @NonNull
  public final MaterialButton btnLastRecord;

  @NonNull
  public final AppCompatImageView ivStage;

  @NonNull
  public final FastingProgressTimerView progressEating;

  @NonNull
  public final FastingProgressTimerView progressFasting;

  @NonNull
  public final ProgressView resStatusDrawable;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvStage;

  @NonNull
  public final MaterialTextView tvTimerLabel;

  @NonNull
  public final MaterialTextView tvTimerTime;

  @NonNull
  public final View viewSeparator;

  /**
   * Stores the views without checking them, in the same order as bind finds them.
   */
  public ViewFastingTimerBinding(@NonNull View rootView, @NonNull MaterialButton btnCurrentStage, @NonNull MaterialButton btnLastRecord, @NonNull AppCompatImageView ivStage, @NonNull FastingProgressTimerView progressEating, @NonNull FastingProgressTimerView progressFasting, @NonNull ProgressView resStatusDrawable, @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvStage, @NonNull MaterialTextView tvTimerLabel, @NonNull MaterialTextView tvTimerTime, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnCurrentStage = btnCurrentStage;
    this.btnLastRecord = btnLastRecord;
    this.ivStage = ivStage;
    this.progressEating = progressEating;
    this.progressFasting = progressFasting;
    this.resStatusDrawable = resStatusDrawable;
    this.tvDescription = tvDescription;
    this.tvStage = tvStage;
    this.tvTimerLabel = tvTimerLabel;
    this.tvTimerTime = tvTimerTime;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * There is no detached overload: this layout can only be inflated into a parent, so the parent
   * is required.
   */
  @NonNull
  public static ViewFastingTimerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parameter is annotated NonNull, but a null still reaching this method fails here with
    // the message parent, before inflate is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches when the root is non-null, so the layout's views become
    // direct children of the parent.
    inflater.inflate(R.layout.view_fasting_timer, parent);
    // The parent itself is bound, so the lookups search all of its children. If the parent already
    // held a view with one of these ids, the first match in child order is the one bound.
    return bind(parent);
  }

  @NonNull
  public static ViewFastingTimerBinding bind(@NonNull View rootView) {
    int id;
    // id always keeps the last id tried, so after a break the exception names the first missing
    // view. For example, a layout lacking tv_stage but with the earlier views present reports
    // tv_stage.
    missingId: {
      // A rootView that is not a ViewGroup has no children to search, so this first lookup returns
      // null and the exception names btn_current_stage.
      id = R.id.btn_current_stage;
      MaterialButton btnCurrentStage = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentStage == null) {
        break missingId;
      }

      id = R.id.btn_last_record;
      MaterialButton btnLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnLastRecord == null) {
        break missingId;
      }

      id = R.id.iv_stage;
      AppCompatImageView ivStage = ViewBindings.findChildViewById(rootView, id);
      if (ivStage == null) {
        break missingId;
      }

      id = R.id.progress_eating;
      FastingProgressTimerView progressEating = ViewBindings.findChildViewById(rootView, id);
      if (progressEating == null) {
        break missingId;
      }

      id = R.id.progress_fasting;
      FastingProgressTimerView progressFasting = ViewBindings.findChildViewById(rootView, id);
      if (progressFasting == null) {
        break missingId;
      }

      id = R.id.res_status_drawable;
      ProgressView resStatusDrawable = ViewBindings.findChildViewById(rootView, id);
      if (resStatusDrawable == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      MaterialTextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_timer_label;
      MaterialTextView tvTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLabel == null) {
        break missingId;
      }

      id = R.id.tv_timer_time;
      MaterialTextView tvTimerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTime == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new ViewFastingTimerBinding(rootView, btnCurrentStage, btnLastRecord, ivStage, progressEating, progressFasting, resStatusDrawable, tvDescription, tvStage, tvTimerLabel, tvTimerTime, viewSeparator);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
