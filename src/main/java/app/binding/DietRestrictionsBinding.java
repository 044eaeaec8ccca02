/*
 * Binds the diet restrictions fragment layout. inflate builds the layout detached from any parent
 * and can add it to one, and bind checks five required child ids before handing the continue
 * button and two text views to a new binding. A missing id raises a NullPointerException carrying
 * its resource name, and a root that is not a ConstraintLayout fails the cast after all lookups
 * pass.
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

import tech.torravel.fastingapp.ui.onboarding.zenleto.diets.DietRestrictionsChartView;

public final class DietRestrictionsBinding implements ViewBinding {
  /**
   * The inflated root, cast in bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialTextView tvNote;

  @NonNull
  public final MaterialTextView tvSubtitle;

  public DietRestrictionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialTextView tvNote,
      @NonNull MaterialTextView tvSubtitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvNote = tvNote;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DietRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; any attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_diet_restrictions, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietRestrictionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tv_note;
      MaterialTextView tvNote = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The title and chart view are required but not kept in fields: a layout missing either
      // fails here, yet callers reach neither through the binding.
      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_graph;
      DietRestrictionsChartView viewGraph =
          (DietRestrictionsChartView) ViewBindings.findChildViewById(rootView, id);
      if (viewGraph == null) {
        break missingId;
      }

      return new DietRestrictionsBinding((ConstraintLayout) rootView, btnContinue, tvNote,
          tvSubtitle);
    }
    // Reports whichever of the five ids failed first, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
