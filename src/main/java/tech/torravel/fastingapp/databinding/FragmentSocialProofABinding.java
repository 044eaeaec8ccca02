/*
 * Binds fragment_social_proof_a, a ConstraintLayout root holding a MaterialButton (btn_continue)
 * and an AppCompatImageView (iv_image). The inflate overloads produce the root and hand it to
 * bind. bind returns a fully populated binding or throws naming the first of the two ids it cannot
 * find.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.fragment_social_proof_a.
 */
public final class FragmentSocialProofABinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final AppCompatImageView ivImage;

  public FragmentSocialProofABinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialProofABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialProofABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which keeps
    // the root cast in bind valid. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_social_proof_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialProofABinding bind(@NonNull View rootView) {
    int id;
    // btn_continue is looked up before iv_image. A missing btn_continue is reported even if
    // iv_image is also absent, since the break skips the second lookup.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The generic lookup's result is cast to AppCompatImageView on assignment, so a view of
      // another type under iv_image throws ClassCastException here.
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Only reached with both views present; the root must be a ConstraintLayout for the cast.
      return new FragmentSocialProofABinding((ConstraintLayout) rootView, btnContinue, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
