/*
 * Wraps the experts screen layout: a ConstraintLayout root with a certificates LinearLayout and
 * two RecyclerViews, held as final fields. inflate produces the root view and bind resolves the
 * children from it in the order certificates_container, recycler1, recycler2. A missing child ends
 * bind with a NullPointerException naming that child's resource, so a mismatched layout fails when
 * it is bound rather than when it is first used. getRoot returns the root that bind was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.fragment_experts.
 */
public final class FragmentExpertsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout certificatesContainer;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  /**
   * Accepts the views without checking them; only bind verifies that they exist.
   */
  public FragmentExpertsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout certificatesContainer, @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2) {
    this.rootView = rootView;
    this.certificatesContainer = certificatesContainer;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here, because attachToRoot is
    // false; the attaching is done by addView below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_experts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so after a break the message below names exactly
    // the view that was not found.
    missingId: {
      id = R.id.certificates_container;
      LinearLayout certificatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (certificatesContainer == null) {
        break missingId;
      }

      // The two lists are told apart only by their ids, recycler1 and recycler2.
      id = R.id.recycler1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id);
      if (recycler2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentExpertsBinding((ConstraintLayout) rootView, certificatesContainer, recycler1, recycler2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
