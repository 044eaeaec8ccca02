package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_internal_unlock1. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewInternalUnlock1Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView billedText;

  @NonNull
  public final MaterialTextView offerText;

  @NonNull
  public final MaterialTextView periodText;

  @NonNull
  public final MaterialTextView priceRightText;

  @NonNull
  public final MaterialTextView tvPriceLeft;

  @NonNull
  public final MaterialTextView tvPriceRight;

  public ViewInternalUnlock1Binding(@NonNull View rootView, @NonNull MaterialTextView billedText, @NonNull MaterialTextView offerText, @NonNull MaterialTextView periodText, @NonNull MaterialTextView priceRightText, @NonNull MaterialTextView tvPriceLeft, @NonNull MaterialTextView tvPriceRight) {
    this.rootView = rootView;
    this.billedText = billedText;
    this.offerText = offerText;
    this.periodText = periodText;
    this.priceRightText = priceRightText;
    this.tvPriceLeft = tvPriceLeft;
    this.tvPriceRight = tvPriceRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInternalUnlock1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_internal_unlock1, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInternalUnlock1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.billed_text;
      MaterialTextView billedText = ViewBindings.findChildViewById(rootView, id);
      if (billedText == null) {
        break missingId;
      }

      id = R.id.offer_text;
      MaterialTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.period_text;
      MaterialTextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.price_right_text;
      MaterialTextView priceRightText = ViewBindings.findChildViewById(rootView, id);
      if (priceRightText == null) {
        break missingId;
      }

      id = R.id.tv_price_left;
      MaterialTextView tvPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_price_right;
      MaterialTextView tvPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRight == null) {
        break missingId;
      }

      return new ViewInternalUnlock1Binding(rootView, billedText, offerText, periodText, priceRightText, tvPriceLeft, tvPriceRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
