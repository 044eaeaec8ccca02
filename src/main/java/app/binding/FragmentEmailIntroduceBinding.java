/*
 * Binds the fragment_email_introduce layout. inflate builds the views and hands the root to bind.
 * bind requires eleven child views by id but keeps only five of them, plus the ConstraintLayout
 * root. The first missing view in lookup order makes bind throw NullPointerException with its
 * resource name. Every field of a returned binding is therefore non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentEmailIntroduceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnNext;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivSkip;

  public final ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEmail;

  public FragmentEmailIntroduceBinding(ConstraintLayout rootView, MaterialButton btnNext,
      AppCompatImageView ivBack, AppCompatImageView ivSkip, ProgressBar progressBar, @NonNull androidx.appcompat.widget.AppCompatTextView tvEmail) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.ivSkip = ivSkip;
    this.progressBar = progressBar;
    this.tvEmail = tvEmail;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the layout type without
   * casting the result.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailIntroduceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before searching, so the exception after the block names the view that
    // failed. A view that exists with the wrong class throws ClassCastException at its cast
    // instead.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      // The views found here and in the layout_bottom, tv_enter_email, tv_fasting_hours,
      // tv_losing_weight and tv_number lookups are never stored. They only have to exist, so
      // removing any of them from the layout still makes bind throw.
      id = R.id.iv_social_proof;
      AppCompatImageView ivSocialProof =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSocialProof == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_enter_email;
      AppCompatTextView tvEnterEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnterEmail == null) {
        break missingId;
      }

      id = R.id.tv_fasting_hours;
      AppCompatTextView tvFastingHours =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFastingHours == null) {
        break missingId;
      }

      id = R.id.tv_losing_weight;
      AppCompatTextView tvLosingWeight =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLosingWeight == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }


      id = R.id.tv_email;
      // The generic lookup takes its type from the variable. A view of another class still fails
      // with ClassCastException at this assignment.
      androidx.appcompat.widget.AppCompatTextView tvEmail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. The six unstored views found
      // above are dropped here.
      return new FragmentEmailIntroduceBinding((ConstraintLayout) rootView, btnNext, ivBack,
          ivSkip, progressBar, tvEmail);
    }
    // Only reached through a break, so id is the last id assigned, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentEmailIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a parent only lends layout params. It is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
