/*
 * Gives typed access to the single MaterialButton, next_button, in the
 * fragment_plan_onboarding_start layout, whose root is a ConstraintLayout. Both inflate overloads
 * funnel into bind, and bind throws a NullPointerException naming next_button if that view is
 * missing.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.fragment_plan_onboarding_start.
 */
public final class FragmentPlanOnboardingStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  public FragmentPlanOnboardingStartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanOnboardingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanOnboardingStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the inflated root, not parent, so bind receives the right
    // view. parent is only used here for LayoutParams, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_plan_onboarding_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanOnboardingStartBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the labeled block has a single exit: a missing next_button leaves id
    // at R.id.next_button, and control skips the return and reaches the throw below.
    missingId: {
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPlanOnboardingStartBinding((ConstraintLayout) rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
