/*
 * Binds a price card view whose layout is merged into a parent that the caller supplies, and
 * exposes the save badge container and the old price, period, price and save texts. inflate
 * appends the layout's children to the parent and binds the parent itself. bind resolves a fixed
 * chain of IDs and returns only when all of them exist. Two inner layouts are required but not
 * stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

public final class ViewUnlock4Binding implements ViewBinding {
  /**
   * The view given to bind, which after inflate is the parent, so getRoot returns that container
   * rather than a root of the card's own.
   */
  public final View rootView;

  public final FrameLayout layoutSave;

  public final TextView tvOldPrice;

  public final TextView tvPeriodDuration;

  public final TextView tvPeriodTitle;

  public final TextView tvPrice;

  public final AppCompatTextView tvPricePeriod;

  public final AppCompatTextView tvSave;

  public ViewUnlock4Binding(View rootView, FrameLayout layoutSave, TextView tvOldPrice,
      TextView tvPeriodDuration, TextView tvPeriodTitle, TextView tvPrice, AppCompatTextView tvPricePeriod,
      AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutSave = layoutSave;
    this.tvOldPrice = tvOldPrice;
    this.tvPeriodDuration = tvPeriodDuration;
    this.tvPeriodTitle = tvPeriodTitle;
    this.tvPrice = tvPrice;
    this.tvPricePeriod = tvPricePeriod;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ViewUnlock4Binding bind(@NonNull View view) {
    // i is set before each lookup and left alone on success, so the first null result falls to the
    // throw with i still holding that ID; for example, if tv_period_title is found but tv_price is
    // missing, the message ends in id/tv_price.
    int i = R.id.layout_inner_bottom;
    if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
      i = R.id.layout_inner_top;
      if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
        i = R.id.layout_save;
        FrameLayout layoutSave = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (layoutSave != null) {
          i = R.id.tv_old_price;
          TextView tvOldPrice = (TextView) ViewBindings.findChildViewById(view, i);
          if (tvOldPrice != null) {
            i = R.id.tv_period_duration;
            TextView tvPeriodDuration = (TextView) ViewBindings.findChildViewById(view, i);
            if (tvPeriodDuration != null) {
              i = R.id.tv_period_title;
              TextView tvPeriodTitle = (TextView) ViewBindings.findChildViewById(view, i);
              if (tvPeriodTitle != null) {
                i = R.id.tv_price;
                TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, i);
                if (tvPrice != null) {
                  i = R.id.tv_price_period;
                  AppCompatTextView tvPricePeriod = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                  if (tvPricePeriod != null) {
                    i = R.id.tv_save;
                    AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (tvSave != null) {
                      // view is passed on without a cast, so any view that contains these IDs can
                      // be bound.
                      return new ViewUnlock4Binding(view, layoutSave, tvOldPrice, tvPeriodDuration, tvPeriodTitle, tvPrice, tvPricePeriod, tvSave);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The layout is merged into the parent, so the parent is what gets bound.
  @NonNull
  public static ViewUnlock4Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused up front because the merged children must be attached to an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_unlock_4, parent);
    return bind(parent);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
