/*
 * Wraps the fortunately fragment layout, exposing its image and four text views as typed fields.
 * The one-argument inflate creates a detached root. The three-argument form inflates without
 * attaching, adds the root to parent only when asked, and always hands the new root to bind. bind
 * checks six ids in a fixed order, casts the root to ConstraintLayout and throws, naming the first
 * id whose view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FortunatelyFragmentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView imageView;

  public final AppCompatTextView tvFeedback;

  public final AppCompatTextView tvPopulation;

  public final AppCompatTextView tvTitleBottom;

  public final AppCompatTextView tvTitleTop;

  public FortunatelyFragmentBinding(ConstraintLayout root,
      AppCompatImageView imageView, AppCompatTextView tvFeedback,
      AppCompatTextView tvPopulation, AppCompatTextView tvTitleBottom,
      AppCompatTextView tvTitleTop) {
    this.root = root;
    this.imageView = imageView;
    this.tvFeedback = tvFeedback;
    this.tvPopulation = tvPopulation;
    this.tvTitleBottom = tvTitleBottom;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FortunatelyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false yields a root that has no parent, so it receives no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortunatelyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the addView below is the single place where attachment
    // happens; attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.fragment_fortunately, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortunatelyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_continue must exist or bind throws, even though the constructor takes no button, so
      // the result is only checked for null.
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_population;
      AppCompatTextView tvPopulation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopulation == null) {
        break missingId;
      }

      id = R.id.tv_title_bottom;
      AppCompatTextView tvTitleBottom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      AppCompatTextView tvTitleTop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FortunatelyFragmentBinding((ConstraintLayout) rootView, imageView, tvFeedback,
          tvPopulation, tvTitleBottom, tvTitleTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
