/*
 * Gives typed access to the views of the plan onboarding activity layout. inflate builds the
 * layout and hands its root to bind, which looks up each required child id in turn, casts it and
 * passes the results to the constructor. getRoot then returns the top ConstraintLayout. If any
 * looked-up id is absent, bind throws a NullPointerException naming the first one it failed on, so
 * a layout mismatch surfaces when binding rather than later when a field is used. Every field is
 * final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.widgets.OnboardingProgressView;

public final class ActivityPlanOnboardingBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvCurrentProgress;

  @NonNull
  public final MaterialTextView tvSkip;

  /**
   * App-specific widget class; bind casts the view found under view_onboarding_progress to it, so
   * the layout must declare this class or a subclass there.
   */
  @NonNull
  public final OnboardingProgressView viewOnboardingProgress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSetupPlans;

  public ActivityPlanOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tvCurrentProgress, @NonNull MaterialTextView tvSkip,
      @NonNull OnboardingProgressView viewOnboardingProgress, @NonNull androidx.appcompat.widget.AppCompatImageView btnClose, @NonNull com.google.android.material.button.MaterialButton btnSetupPlans) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvSkip = tvSkip;
    this.viewOnboardingProgress = viewOnboardingProgress;
    this.btnClose = btnClose;
    this.btnSetupPlans = btnSetupPlans;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater ignores the root's layout_ attributes and the root
    // stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while the actual add is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_plan_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanOnboardingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return and falling through
    // to the throw with id still holding the id just tried.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast comes after the app_bar check, so a root without app_bar reports that id first; a
      // root of any other class fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.layout_progress;
      FrameLayout layoutProgress = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      MaterialTextView tvCurrentProgress = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      MaterialTextView tvSkip = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_onboarding_progress;
      OnboardingProgressView viewOnboardingProgress =
          (OnboardingProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewOnboardingProgress == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // No explicit cast: the generic return type of findChildViewById is inferred from the
      // variable, and a view of another class still fails with ClassCastException at this
      // assignment.
      androidx.appcompat.widget.AppCompatImageView btnClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_setup_plans;
      com.google.android.material.button.MaterialButton btnSetupPlans = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSetupPlans == null) {
        break missingId;
      }

      return new ActivityPlanOnboardingBinding(root, appBar, toolbar,
          tvCurrentProgress, tvSkip, viewOnboardingProgress, btnClose, btnSetupPlans);
    }
    // getResourceName turns the int id into package:type/entry form; for example, if tv_skip is
    // absent while the earlier ids are found, the message ends in :id/tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
