/*
 * Binds the occasion result fragment layout, keeping the continue button, the final-date text, the
 * tv_subtitle_1 text and a plan graph view. inflate builds a detached root and optionally adds it
 * to the given parent. bind then requires six child ids in order and throws a NullPointerException
 * naming the first absent one. tv_subtitle and tv_title are checked but not kept.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.widgets.PlanGraphView;

public final class OccasionResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialTextView tvFinaleDate;

  /**
   * Maps to tv_subtitle_1, an id separate from tv_subtitle, which bind only checks for presence.
   */
  @NonNull
  public final MaterialTextView tvSubtitle1;

  /**
   * Custom graph view under view_graph; the cast throws ClassCastException if the layout declares
   * a different class there.
   */
  @NonNull
  public final PlanGraphView viewGraph;

  public OccasionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialTextView tvFinaleDate,
      @NonNull MaterialTextView tvSubtitle1, @NonNull PlanGraphView viewGraph) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvFinaleDate = tvFinaleDate;
    this.tvSubtitle1 = tvSubtitle1;
    this.viewGraph = viewGraph;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OccasionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OccasionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root; the parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_occasion_result, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccasionResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tv_finale_date;
      MaterialTextView tvFinaleDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinaleDate == null) {
        break missingId;
      }

      // A presence-only check: a missing tv_subtitle fails binding, yet no field exposes that
      // view.
      id = R.id.tv_subtitle;
      MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_1;
      MaterialTextView tvSubtitle1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_graph;
      PlanGraphView viewGraph = (PlanGraphView) ViewBindings.findChildViewById(rootView, id);
      if (viewGraph == null) {
        break missingId;
      }

      return new OccasionResultBinding((ConstraintLayout) rootView, btnContinue, tvFinaleDate,
          tvSubtitle1, viewGraph);
    }
    // Example: if tv_finale_date is absent, the break happens with id set to R.id.tv_finale_date,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
