/*
 * Binds the email consent fragment layout. inflate builds the view tree and bind checks nine child
 * ids in alphabetical order of their names, casting each to its widget class, then passes four of
 * them and the root to the constructor. The first id not found ends the lookups and is reported by
 * resource name in a NullPointerException, so when several ids are missing only the earliest in
 * that order is named. Nothing here holds state beyond the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.onboarding.zenleto.email.EmailConsentProfitView;

public final class FragmentEmailConsentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * getRoot returns this; bind casts the incoming view to ConstraintLayout only at the final
   * return, after every id check has passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSure;

  /**
   * Found under iv_back; a view of another class under that id makes bind throw ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvNotSure;

  public FragmentEmailConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSure, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvNotSure) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvNotSure = tvNotSure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot derive layout params for the root, so its layout_
    // attributes are dropped until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind checks ids only, so any inflated tree with a ConstraintLayout root and these nine ids
    // binds.
    View root = inflater.inflate(R.layout.fragment_email_a_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailConsentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // A failed check breaks out of this block with id still set to the id just tried, skipping the
    // return and reaching the throw below.
    missingId: {
      id = R.id.btn_sure;
      MaterialButton btnSure = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.profit_respect;
      // The cast requires EmailConsentProfitView under profit_respect; any other class fails with
      // ClassCastException, not the missing-view error.
      EmailConsentProfitView profitRespect = (EmailConsentProfitView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profitRespect == null) {
        break missingId;
      }

      id = R.id.profit_small_steps;
      EmailConsentProfitView profitSmallSteps = (EmailConsentProfitView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profitSmallSteps == null) {
        break missingId;
      }

      id = R.id.profit_understand;
      EmailConsentProfitView profitUnderstand = (EmailConsentProfitView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profitUnderstand == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_not_sure;
      AppCompatTextView tvNotSure = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNotSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_description;
      AppCompatTextView tvTipsDescription = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, so a root of another class is detected after
      // all nine lookups succeed.
      return new FragmentEmailConsentBinding((ConstraintLayout) rootView, btnSure, ivBack,
          progressBar, tvNotSure);
    }
    // For example, if only tv_tips is missing, the message ends in :id/tv_tips; if tv_not_sure is
    // missing too, that id is named instead because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
