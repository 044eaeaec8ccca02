/*
 * Gives typed access to the meal plan view's navigation and reload buttons, its two containers,
 * the date and warning texts, and a nested progress binding. inflate attaches the views of
 * view_meal_plan to the parent. bind then searches that parent for each id in a fixed order and
 * builds the binding only when all eight are found. The first absent id stops the search and is
 * reported by name in a NullPointerException.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_meal_plan. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewMealPlanBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final MaterialButton btnReload;

  @NonNull
  public final LinearLayout layoutMealPlan;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final MaterialTextView tvTitleDate;

  @NonNull
  public final MaterialTextView tvWarningText;

  /**
   * This field is a nested binding rather than a view: bind wraps the view found under
   * view_progress with LayoutProgressBinding.bind.
   */
  @NonNull
  public final LayoutProgressBinding viewProgress;

  public ViewMealPlanBinding(@NonNull View rootView, @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious, @NonNull MaterialButton btnReload, @NonNull LinearLayout layoutMealPlan, @NonNull LinearLayout layoutWarning, @NonNull MaterialTextView tvTitleDate, @NonNull MaterialTextView tvWarningText, @NonNull LayoutProgressBinding viewProgress) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnReload = btnReload;
    this.layoutMealPlan = layoutMealPlan;
    this.layoutWarning = layoutWarning;
    this.tvTitleDate = tvTitleDate;
    this.tvWarningText = tvWarningText;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMealPlanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload adds the views to parent, which is why bind
    // receives parent and not the return value.
    inflater.inflate(R.layout.view_meal_plan, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMealPlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and each null breaks out at once, so the thrown message
    // names the earliest missing id. For example, with btn_next and btn_previous present but
    // btn_reload absent, id holds R.id.btn_reload and the later ids are never searched.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      MaterialButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.layout_meal_plan;
      LinearLayout layoutMealPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutMealPlan == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      MaterialTextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_warning_text;
      MaterialTextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningText == null) {
        break missingId;
      }

      id = R.id.view_progress;
      // Typed only as View, since the match is handed on to the nested binding rather than stored.
      View viewProgressView = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressView == null) {
        break missingId;
      }
      // This runs only after the null check, so a missing view_progress is reported by this
      // method, and any exception thrown by the nested bind passes up to the caller unchanged.
      LayoutProgressBinding viewProgress = LayoutProgressBinding.bind(viewProgressView);

      return new ViewMealPlanBinding(rootView, btnNext, btnPrevious, btnReload, layoutMealPlan, layoutWarning, tvTitleDate, tvWarningText, viewProgress);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
