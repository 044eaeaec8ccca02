/*
 * Wraps the views of a toolbar layout whose children are merged straight into a caller's
 * ViewGroup. inflate adds those children to the parent, and bind then looks up the menu container,
 * the navigation container, the toolbar background and the title below it. Each id is checked in
 * turn, and the first one not found ends the lookup with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

/**
 * Binding for layout_collapsing_toolbar. The root is the parent given to inflate, so getRoot
 * returns that parent.
 */
public final class CollapsingToolbarBinding implements ViewBinding {
  /**
   * The same object as the parent passed to inflate, or whatever view was passed to bind; the
   * binding creates no root of its own.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayoutCompat menuContainer;

  @NonNull
  public final FrameLayout navigationContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  public CollapsingToolbarBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat menuContainer, @NonNull FrameLayout navigationContainer,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.navigationContainer = navigationContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a named exception before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument form attaches the inflated children to parent, which is why bind receives
    // parent rather than a newly created root.
    inflater.inflate(R.layout.layout_collapsing_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static CollapsingToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_container;
      LinearLayoutCompat menuContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      FrameLayout navigationContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      // The toolbar background must be present even though no field keeps it, so a layout without
      // it fails binding.
      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CollapsingToolbarBinding(rootView, menuContainer, navigationContainer, tvTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if
    // navigation_container is absent, menu_container passes, id is R.id.navigation_container, and
    // that id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
