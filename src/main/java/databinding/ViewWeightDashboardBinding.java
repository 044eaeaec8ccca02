/*
 * Binds the layout's btn_weight_in button once the layout is attached to a parent: inflate adds
 * the layout and calls bind, which finds the button below the parent or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_weight_dashboard. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewWeightDashboardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnWeightIn;

  public ViewWeightDashboardBinding(@NonNull View rootView, @NonNull MaterialButton btnWeightIn) {
    this.rootView = rootView;
    this.btnWeightIn = btnWeightIn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeightDashboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards against null despite the annotation, which is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_weight_dashboard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWeightDashboardBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns the binding or, when btn_weight_in is absent,
    // falls through to the throw, whose message names that id.
    missingId: {
      id = R.id.btn_weight_in;
      MaterialButton btnWeightIn = ViewBindings.findChildViewById(rootView, id);
      if (btnWeightIn == null) {
        break missingId;
      }

      return new ViewWeightDashboardBinding(rootView, btnWeightIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
