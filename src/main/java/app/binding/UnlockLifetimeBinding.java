/*
 * Binds the lifetime-unlock view, which is inflated straight into a caller's container. Of the
 * four text views bind requires, only the price text is exposed; the other three only have to
 * exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

public final class UnlockLifetimeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView tvLifetimePrice;

  public UnlockLifetimeBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvLifetimePrice) {
    this.rootView = rootView;
    this.tvLifetimePrice = tvLifetimePrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockLifetimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is access, forever-fit, price, one-payment, and the exception names the first
      // of these that is absent.
      id = R.id.tv_lifetime_access;
      AppCompatTextView tvLifetimeAccess = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeAccess == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_forever_fit;
      AppCompatTextView tvLifetimeForeverFit = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeForeverFit == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_price;
      AppCompatTextView tvLifetimePrice = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimePrice == null) {
        break missingId;
      }

      id = R.id.tv_one_payment;
      AppCompatTextView tvOnePayment = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOnePayment == null) {
        break missingId;
      }

      // Only tvLifetimePrice is passed on. rootView is whatever view was bound, which through
      // inflate is the parent container.
      return new UnlockLifetimeBinding(rootView, tvLifetimePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UnlockLifetimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches because parent is non-null; binding parent then makes the
    // lookups search that container.
    inflater.inflate(R.layout.view_unlock_lifetime_4, parent);
    return bind(parent);
  }
}
