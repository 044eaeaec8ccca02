/*
 * Exposes the steps dashboard's connect button, the steps container and the connect row once the
 * layout is attached to a parent. inflate adds the layout and calls bind on the parent, which
 * finds each of the three views below it or throws, naming the one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for R.layout.view_steps_dashboard. The root is the parent given to inflate, not a view of this layout.
 */
public final class ViewStepsDashboardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnConnect;

  @NonNull
  public final ConstraintLayout clSteps;

  @NonNull
  public final LinearLayout llConnect;

  public ViewStepsDashboardBinding(@NonNull View rootView, @NonNull MaterialButton btnConnect, @NonNull ConstraintLayout clSteps, @NonNull LinearLayout llConnect) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.clSteps = clSteps;
    this.llConnect = llConnect;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepsDashboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws here, before the inflater runs; the annotation alone does not stop it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_steps_dashboard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStepsDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_connect, cl_steps, ll_connect. With btn_connect present and cl_steps missing,
    // the break leaves id as R.id.cl_steps, and the exception names cl_steps even if ll_connect is
    // missing too.
    missingId: {
      id = R.id.btn_connect;
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.cl_steps;
      ConstraintLayout clSteps = ViewBindings.findChildViewById(rootView, id);
      if (clSteps == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view, so no field of the binding is null.
      return new ViewStepsDashboardBinding(rootView, btnConnect, clSteps, llConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
