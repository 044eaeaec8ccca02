/*
 * Wraps the profit layout's image and two text views once they are placed in a parent. inflate
 * adds the layout to that parent, and bind then looks up the three views below it in a fixed
 * order, stopping at the first that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_profit. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewProfitBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivProfit;

  @NonNull
  public final MaterialTextView tvAdvantages;

  @NonNull
  public final MaterialTextView tvTitle;

  public ViewProfitBinding(@NonNull View rootView, @NonNull AppCompatImageView ivProfit, @NonNull MaterialTextView tvAdvantages, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivProfit = ivProfit;
    this.tvAdvantages = tvAdvantages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfitBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws for a null parent before inflating, since the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_profit, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfitBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_profit, tv_advantages, tv_title; a break leaves id at the failing one, so
    // the throw names exactly the view that was not found.
    missingId: {
      id = R.id.iv_profit;
      AppCompatImageView ivProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfit == null) {
        break missingId;
      }

      id = R.id.tv_advantages;
      MaterialTextView tvAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantages == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewProfitBinding(rootView, ivProfit, tvAdvantages, tvTitle);
    }
    // getResourceName gives the id's full package, type and entry name, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
