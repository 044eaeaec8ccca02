/*
 * Binds view_feedback by inflating it into a given parent and then searching that parent for three
 * text views, all of which are kept. The binding's root is the parent itself, and a missing id
 * throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewFeedbackBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView tvEmoji;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ViewFeedbackBinding(@NonNull View rootView, @NonNull AppCompatTextView tvEmoji,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
    this.tvFeedback = tvFeedback;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent". There is no detached form of inflate, since
    // the layout is always attached to the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The views land inside parent, and bind(parent) looks them up there, so rootView of the
    // result is the parent itself.
    inflater.inflate(R.layout.view_feedback, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFeedbackBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Checked in the order tv_emoji, tv_feedback, tv_title; the first one not found is the one
      // named in the exception.
      id = R.id.tv_emoji;
      AppCompatTextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is stored as given, without a cast, so any View works.
      return new ViewFeedbackBinding(rootView, tvEmoji, tvFeedback, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
