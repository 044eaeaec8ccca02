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

/**
 * Binds the merged view_unlock_4 layout. rootView is the parent it was merged into, not a view
 * from the layout itself.
 */
public final class ViewUnlock4Binding implements ViewBinding {
  public final View rootView;

  public final FrameLayout saveLayout;

  public final TextView oldPrice;

  public final TextView periodDuration;

  public final TextView periodTitle;

  public final TextView price;

  public final AppCompatTextView pricePeriod;

  public final AppCompatTextView save;

  public ViewUnlock4Binding(View rootView, FrameLayout saveLayout, TextView oldPrice,
      TextView periodDuration, TextView periodTitle, TextView price, AppCompatTextView pricePeriod,
      AppCompatTextView save) {
    this.rootView = rootView;
    this.saveLayout = saveLayout;
    this.oldPrice = oldPrice;
    this.periodDuration = periodDuration;
    this.periodTitle = periodTitle;
    this.price = price;
    this.pricePeriod = pricePeriod;
    this.save = save;
  }

  @NonNull
  public static ViewUnlock4Binding bind(@NonNull View view) {
    // Views are checked in a fixed order, and i is updated before each lookup so the message below
    // names the first missing ID. layout_inner_bottom and layout_inner_top must exist but are not
    // kept as fields.
    int i = R.id.layout_inner_bottom;
    if (((ConstraintLayout) ViewBindings.findChildViewById(view, i)) != null) {
      i = R.id.layout_inner_top;
      if (((LinearLayout) ViewBindings.findChildViewById(view, i)) != null) {
        i = R.id.layout_save;
        FrameLayout saveLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (saveLayout != null) {
          i = R.id.tv_old_price;
          TextView oldPrice = (TextView) ViewBindings.findChildViewById(view, i);
          if (oldPrice != null) {
            i = R.id.tv_period_duration;
            TextView periodDuration = (TextView) ViewBindings.findChildViewById(view, i);
            if (periodDuration != null) {
              i = R.id.tv_period_title;
              TextView periodTitle = (TextView) ViewBindings.findChildViewById(view, i);
              if (periodTitle != null) {
                i = R.id.tv_price;
                TextView price = (TextView) ViewBindings.findChildViewById(view, i);
                if (price != null) {
                  i = R.id.tv_price_period;
                  AppCompatTextView pricePeriod = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                  if (pricePeriod != null) {
                    i = R.id.tv_save;
                    AppCompatTextView save = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (save != null) {
                      // Reached only after all nine lookups succeeded, so no field of this binding
                      // is ever null.
                      return new ViewUnlock4Binding(view, saveLayout, oldPrice, periodDuration, periodTitle, price, pricePeriod, save);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // i holds the ID whose lookup returned null.
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The layout is merged into the parent, so the parent is what gets bound.
  @NonNull
  public static ViewUnlock4Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The merge needs a parent to attach into, and that parent becomes rootView.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the children at once, which is why bind searches the parent
    // and not the inflated result.
    inflater.inflate(R.layout.view_unlock_4, parent);
    return bind(parent);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
