package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fasteasy.dailyburn.fastingtracker.R;

import nl.dionsegijn.konfetti.KonfettiView;

import tech.torravel.fastingapp.ui.fasting.complete.ReactionView;
import tech.torravel.fitapps_selector.widgets.SelectGroup;

/**
 * Binds R.layout.fragment_fasting_complete. bind requires sixteen child IDs but keeps only nine as
 * fields. The other seven must still be present for binding to succeed.
 */
public final class FastingCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final LinearLayout fastEndingLayout;

  @NonNull
  public final LinearLayout fastStartedLayout;

  @NonNull
  public final SelectGroup reactionGroup;

  @NonNull
  public final AppCompatTextView fastEndedText;

  @NonNull
  public final AppCompatTextView fastStartedText;

  @NonNull
  public final MaterialTextView fastingTimeText;

  public FastingCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull Button deleteButton,
      @NonNull Button saveButton, @NonNull KonfettiView confettiView,
      @NonNull LinearLayout fastEndingLayout, @NonNull LinearLayout fastStartedLayout,
      @NonNull SelectGroup reactionGroup, @NonNull AppCompatTextView fastEndedText,
      @NonNull AppCompatTextView fastStartedText, @NonNull MaterialTextView fastingTimeText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
    this.confettiView = confettiView;
    this.fastEndingLayout = fastEndingLayout;
    this.fastStartedLayout = fastStartedLayout;
    this.reactionGroup = reactionGroup;
    this.fastEndedText = fastEndedText;
    this.fastStartedText = fastStartedText;
    this.fastingTimeText = fastingTimeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FastingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FastingCompleteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so root is the layout's ConstraintLayout rather than parent.
    View root = inflater.inflate(R.layout.fragment_fasting_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button deleteButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // cl_rate must exist and be a LinearLayout. It is checked for presence only and not stored.
      id = R.id.cl_rate;
      LinearLayout clRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRate == null) {
        break missingId;
      }

      id = R.id.confetti;
      KonfettiView confettiView = (KonfettiView) ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.layout_fast_ending;
      LinearLayout fastEndingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fastEndingLayout == null) {
        break missingId;
      }

      id = R.id.layout_fast_started;
      LinearLayout fastStartedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fastStartedLayout == null) {
        break missingId;
      }

      // The four ReactionView children must exist but are not kept. A layout missing any one of
      // them throws with that view's ID.
      id = R.id.reaction_bad;
      ReactionView reactionBad = (ReactionView) ViewBindings.findChildViewById(rootView, id);
      if (reactionBad == null) {
        break missingId;
      }

      id = R.id.reaction_good;
      ReactionView reactionGood = (ReactionView) ViewBindings.findChildViewById(rootView, id);
      if (reactionGood == null) {
        break missingId;
      }

      id = R.id.reaction_happy;
      ReactionView reactionHappy = (ReactionView) ViewBindings.findChildViewById(rootView, id);
      if (reactionHappy == null) {
        break missingId;
      }

      id = R.id.reaction_ok;
      ReactionView reactionOk = (ReactionView) ViewBindings.findChildViewById(rootView, id);
      if (reactionOk == null) {
        break missingId;
      }

      // select_reaction is the only reaction-related view stored, as reactionGroup.
      id = R.id.select_reaction;
      SelectGroup reactionGroup = (SelectGroup) ViewBindings.findChildViewById(rootView, id);
      if (reactionGroup == null) {
        break missingId;
      }

      id = R.id.txt_fast_ended;
      AppCompatTextView fastEndedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fastEndedText == null) {
        break missingId;
      }

      id = R.id.txt_fast_started;
      AppCompatTextView fastStartedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fastStartedText == null) {
        break missingId;
      }

      id = R.id.txt_fasting_time;
      MaterialTextView fastingTimeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (fastingTimeText == null) {
        break missingId;
      }

      // txt_question and txt_title are handled the same way: each is required and cast to
      // MaterialTextView, then dropped.
      id = R.id.txt_question;
      MaterialTextView txtQuestion = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new FastingCompleteBinding((ConstraintLayout) rootView, deleteButton, saveButton,
          confettiView, fastEndingLayout, fastStartedLayout, reactionGroup, fastEndedText,
          fastStartedText, fastingTimeText);
    }
    // A layout without reaction_ok, for example, gives a message ending in ":id/reaction_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
