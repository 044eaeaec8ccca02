/*
 * Binds a view inflated into a caller's container, holding period-type, pay-every and save texts,
 * two progress views and two period labels. bind looks up ten ids in order and throws naming the
 * first missing one. guideline and view_separator must exist but are not kept, which leaves eight
 * fields plus the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

public final class UpgradePlanViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView tvCurrentPeriodType;

  @NonNull
  public final AppCompatTextView tvOfferPeriodType;

  @NonNull
  public final AppCompatTextView tvPayEvery;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * viewCurrentProgress and viewOfferProgress are plain View fields, so any view type under these
   * ids is accepted.
   */
  @NonNull
  public final View viewCurrentProgress;

  @NonNull
  public final View viewOfferProgress;

  /**
   * The fully qualified name refers to the same AppCompatTextView type as the imported one.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCurrentPeriod;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvYearPeriod;

  public UpgradePlanViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvCurrentPeriodType,
      @NonNull AppCompatTextView tvOfferPeriodType, @NonNull AppCompatTextView tvPayEvery,
      @NonNull AppCompatTextView tvSave, @NonNull View viewCurrentProgress,
      @NonNull View viewOfferProgress, @NonNull androidx.appcompat.widget.AppCompatTextView tvCurrentPeriod, @NonNull androidx.appcompat.widget.AppCompatTextView tvYearPeriod) {
    this.rootView = rootView;
    this.tvCurrentPeriodType = tvCurrentPeriodType;
    this.tvOfferPeriodType = tvOfferPeriodType;
    this.tvPayEvery = tvPayEvery;
    this.tvSave = tvSave;
    this.viewCurrentProgress = viewCurrentProgress;
    this.viewOfferProgress = viewOfferProgress;
    this.tvCurrentPeriod = tvCurrentPeriod;
    this.tvYearPeriod = tvYearPeriod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradePlanViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline;
      // The Guideline cast still runs, so the guideline id must sit on a Guideline even though the
      // reference is then dropped.
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_current_period_type;
      AppCompatTextView tvCurrentPeriodType = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPeriodType == null) {
        break missingId;
      }

      id = R.id.tv_offer_period_type;
      AppCompatTextView tvOfferPeriodType = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPeriodType == null) {
        break missingId;
      }

      id = R.id.tv_pay_every;
      AppCompatTextView tvPayEvery = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPayEvery == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_current_progress;
      View viewCurrentProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentProgress == null) {
        break missingId;
      }

      id = R.id.view_offer_progress;
      View viewOfferProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewOfferProgress == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.tv_current_period;
      // There is no explicit cast: the type parameter of findChildViewById is inferred from the
      // assignment, so a mismatched view still fails with ClassCastException here.
      androidx.appcompat.widget.AppCompatTextView tvCurrentPeriod = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPeriod == null) {
        break missingId;
      }

      id = R.id.tv_year_period;
      androidx.appcompat.widget.AppCompatTextView tvYearPeriod = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvYearPeriod == null) {
        break missingId;
      }
      // Runs only after all ten lookups succeed; tvCurrentPeriod and tvYearPeriod come last,
      // matching the constructor.
      return new UpgradePlanViewBinding(rootView, tvCurrentPeriodType, tvOfferPeriodType,
          tvPayEvery, tvSave, viewCurrentProgress, viewOfferProgress, tvCurrentPeriod, tvYearPeriod);
    }
    // id still holds the failing lookup's id. For example, if only view_separator is absent, the
    // message ends with id/view_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UpgradePlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming it, since both the inflation and bind rely on
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflated straight into parent, which becomes the root searched by bind and returned by
    // getRoot.
    inflater.inflate(R.layout.view_upgrade_plan, parent);
    return bind(parent);
  }
}
