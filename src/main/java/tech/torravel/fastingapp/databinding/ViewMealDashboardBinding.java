/*
 * Wraps whatever view it is given and looks up no children. inflate attaches the views of
 * view_meal_dashboard to the parent and returns a binding whose root is that parent.
 */
package tech.torravel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_meal_dashboard. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewMealDashboardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewMealDashboardBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMealDashboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to it, and the
    // view the call returns is not kept.
    inflater.inflate(R.layout.view_meal_dashboard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMealDashboardBinding bind(@NonNull View rootView) {
    // No view is checked, so bind never throws and accepts any view, even one unrelated to this
    // layout.
    return new ViewMealDashboardBinding(rootView);
  }
}
