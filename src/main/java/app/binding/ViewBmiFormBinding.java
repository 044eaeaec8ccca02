/*
 * Binds the view_bmi_form layout merged into a parent. inflate attaches the layout's views to the
 * parent and binds the parent itself. bind requires eight children by id but keeps six of them.
 * The first missing child in lookup order makes bind throw NullPointerException with its resource
 * name, so a returned binding holds no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

public final class ViewBmiFormBinding implements ViewBinding {
  /**
   * Whatever view bind received. After inflate this is the caller's parent, not a view from
   * view_bmi_form.
   */
  public final View rootView;

  public final AppCompatImageView ivGraph;

  public final AppCompatImageView ivPoint;

  public final AppCompatTextView tvNormal;

  public final AppCompatTextView tvObese;

  public final AppCompatTextView tvOverweight;

  public final AppCompatTextView tvYourBmi;

  public ViewBmiFormBinding(View rootView, AppCompatImageView ivGraph,
      AppCompatImageView ivPoint, AppCompatTextView tvNormal, AppCompatTextView tvObese,
      AppCompatTextView tvOverweight, AppCompatTextView tvYourBmi) {
    this.rootView = rootView;
    this.ivGraph = ivGraph;
    this.ivPoint = ivPoint;
    this.tvNormal = tvNormal;
    this.tvObese = tvObese;
    this.tvOverweight = tvOverweight;
    this.tvYourBmi = tvYourBmi;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBmiFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup records its id before searching, so the exception after the block reports
    // exactly the view that was not found.
    missingId: {
      id = R.id.iv_graph;
      AppCompatImageView ivGraph = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGraph == null) {
        break missingId;
      }

      id = R.id.iv_point;
      AppCompatImageView ivPoint = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      AppCompatTextView tvNormal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      // tv_normal_bmi must exist, but the view found here is not stored; removing it still makes
      // bind throw.
      id = R.id.tv_normal_bmi;
      AppCompatTextView normalBmiText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (normalBmiText == null) {
        break missingId;
      }

      id = R.id.tv_obese;
      AppCompatTextView tvObese = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvObese == null) {
        break missingId;
      }

      id = R.id.tv_overweight;
      AppCompatTextView tvOverweight =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverweight == null) {
        break missingId;
      }

      // tv_title is also required yet dropped after the check.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_your_bmi;
      AppCompatTextView tvYourBmi = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYourBmi == null) {
        break missingId;
      }

      // Stores the six kept views with the root as given; no cast is applied to the root.
      return new ViewBmiFormBinding(rootView, ivGraph, ivPoint, tvNormal, tvObese,
          tvOverweight, tvYourBmi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBmiFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check makes a null parent fail with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root attaches the views to it. bind then runs on the parent, so the
    // lookups search the parent's whole tree.
    inflater.inflate(R.layout.view_bmi_form, parent);
    return bind(parent);
  }
}
