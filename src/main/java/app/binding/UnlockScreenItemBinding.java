/*
 * Wraps an unlock screen item layout as just its root view, with no child lookups, so bind
 * succeeds for any non-null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;

public final class UnlockScreenItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public UnlockScreenItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent and nothing attached, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_unlock_screen_id detached; when attachToParent is true the root is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_unlock_screen_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockScreenItemBinding bind(@NonNull View rootView) {
    // Null is rejected here with the parameter name, since the annotation is not checked at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UnlockScreenItemBinding(rootView);
  }
}
