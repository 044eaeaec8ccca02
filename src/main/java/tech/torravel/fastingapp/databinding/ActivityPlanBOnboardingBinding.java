/*
 * Holds typed references to the plan B onboarding layout's ConstraintLayout root, nav host
 * container and progress view. Both inflate overloads end in bind, which either returns a binding
 * with all three set or throws.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import tech.torravel.fastingapp.ui.widgets.OnboardingProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.activity_plan_b_onboarding.
 */
public final class ActivityPlanBOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final OnboardingProgressView viewOnboardingProgress;

  public ActivityPlanBOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView navHostFragment, @NonNull OnboardingProgressView viewOnboardingProgress) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.viewOnboardingProgress = viewOnboardingProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so it can supply layout params, but with false so bind gets the
    // layout's own root. Attaching is done by hand below, and true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_plan_b_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. If nav_host_fragment is found but view_onboarding_progress is not, the message names
    // view_onboarding_progress.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.view_onboarding_progress;
      OnboardingProgressView viewOnboardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewOnboardingProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new ActivityPlanBOnboardingBinding((ConstraintLayout) rootView, navHostFragment, viewOnboardingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
