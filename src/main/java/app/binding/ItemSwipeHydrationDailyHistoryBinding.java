/*
 * Binds the item_swipe_hydration_daily_history layout for a list row: a delete icon, an item
 * layout, and capacity, liquid and time texts under a LinearLayout root. bind checks each id in a
 * fixed order and builds the binding only when every lookup returns a view. Otherwise it throws a
 * NullPointerException naming the missing id. inflate creates the tree, optionally attaches it,
 * and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fitapps_core_android.ui.widgets.swipe_reveal_layout.SwipeRevealLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSwipeHydrationDailyHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvCapacity;

  @NonNull
  public final AppCompatTextView tvLiquid;

  @NonNull
  public final AppCompatTextView tvTime;

  public ItemSwipeHydrationDailyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ConstraintLayout layoutItem,
      @NonNull AppCompatTextView tvCapacity, @NonNull AppCompatTextView tvLiquid,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutItem = layoutItem;
    this.tvCapacity = tvCapacity;
    this.tvLiquid = tvLiquid;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeHydrationDailyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeHydrationDailyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's root is returned and passed to bind. When attachToParent
    // is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_swipe_hydration_daily_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeHydrationDailyHistoryBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // ViewBindings.findChildViewById searches below the root, not the root itself. A missing id
    // leaves its value in id when the break jumps to the throw. For example, a missing tv_liquid
    // is reported as tv_liquid, and tv_time is never checked.
    missingId: {
      id = R.id.container;
      SwipeRevealLayout container = (SwipeRevealLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_item;
      // The item view is cast to ConstraintLayout; a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layoutItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      AppCompatTextView tvCapacity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_liquid;
      AppCompatTextView tvLiquid = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiquid == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the row root must be a LinearLayout.
      return new ItemSwipeHydrationDailyHistoryBinding((LinearLayout) rootView, ivDelete,
          layoutItem, tvCapacity, tvLiquid, tvTime);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
