/*
 * Binds fragment_social_proof, whose ConstraintLayout root holds a MaterialButton (btn_continue)
 * and a PulseAnimationContainer (pulsar_container). Inflation and binding run as one path: inflate
 * produces the root and bind resolves the two ids under it. bind throws a NullPointerException
 * carrying the resource name of whichever id it misses first.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.fragment_social_proof.
 */
public final class FragmentSocialProofBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final PulseAnimationContainer pulsarContainer;

  public FragmentSocialProofBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull PulseAnimationContainer pulsarContainer) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.pulsarContainer = pulsarContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialProofBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate's return value the layout root instead of parent, and parent only
    // supplies LayoutParams. When attachToParent is true, addView attaches the root and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_social_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialProofBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go btn_continue, then pulsar_container, and each miss leaves id pointing at the
    // view that was not found before jumping to the throw.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.pulsar_container;
      // The found view is cast to PulseAnimationContainer on assignment, so a different view type
      // under pulsar_container fails with ClassCastException rather than the missing-view
      // exception.
      PulseAnimationContainer pulsarContainer = ViewBindings.findChildViewById(rootView, id);
      if (pulsarContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type in the layout throws here.
      return new FragmentSocialProofBinding((ConstraintLayout) rootView, btnContinue, pulsarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
