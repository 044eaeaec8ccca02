/*
 * Wraps the main activity layout with no child lookups, so the binding holds only the inflated
 * root and bind accepts any non-null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public MainActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated layout's root, which bind then
    // wraps.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Guards against a null view despite the annotation, failing here with the parameter name
    // instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainActivityBinding(rootView);
  }
}
