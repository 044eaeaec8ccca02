/*
 * Binds a layout with delete and save buttons, a confetti view, start and end sections with their
 * texts, a reaction selector and a duration text. inflate creates the root detached, optionally
 * adds it to a parent, and hands it to bind. bind looks up sixteen IDs in a fixed order and fails
 * on the first one that is absent, so every field of a returned instance is non-null. Seven of
 * those IDs are required but not stored. The root must be a ConstraintLayout, because bind casts
 * it before calling the constructor.
 */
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

public final class FastingCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final LinearLayout layoutFastEnding;

  @NonNull
  public final LinearLayout layoutFastStarted;

  @NonNull
  public final SelectGroup selectReaction;

  @NonNull
  public final AppCompatTextView txtFastEnded;

  @NonNull
  public final AppCompatTextView txtFastStarted;

  @NonNull
  public final MaterialTextView txtFastingTime;

  public FastingCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSave, @NonNull KonfettiView confetti,
      @NonNull LinearLayout layoutFastEnding, @NonNull LinearLayout layoutFastStarted,
      @NonNull SelectGroup selectReaction, @NonNull AppCompatTextView txtFastEnded,
      @NonNull AppCompatTextView txtFastStarted, @NonNull MaterialTextView txtFastingTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.confetti = confetti;
    this.layoutFastEnding = layoutFastEnding;
    this.layoutFastStarted = layoutFastStarted;
    this.selectReaction = selectReaction;
    this.txtFastEnded = txtFastEnded;
    this.txtFastStarted = txtFastStarted;
    this.txtFastingTime = txtFastingTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FastingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and is attached nowhere, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastingCompleteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, so the inflater returns the new root rather than the
    // parent. Attaching is done separately below, which keeps root as the value bound.
    View root = inflater.inflate(R.layout.fragment_fasting_complete, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // cl_rate must exist and be a LinearLayout for bind to succeed, even though no field
      // receives it.
      id = R.id.cl_rate;
      LinearLayout clRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRate == null) {
        break missingId;
      }

      id = R.id.confetti;
      KonfettiView confetti = (KonfettiView) ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.layout_fast_ending;
      LinearLayout layoutFastEnding = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFastEnding == null) {
        break missingId;
      }

      id = R.id.layout_fast_started;
      LinearLayout layoutFastStarted = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFastStarted == null) {
        break missingId;
      }

      // Each of the four reaction views is required in turn; if any is absent, bind stops here and
      // later IDs such as select_reaction are never looked up.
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

      // select_reaction is the only reaction-related view stored, as selectReaction.
      id = R.id.select_reaction;
      SelectGroup selectReaction = (SelectGroup) ViewBindings.findChildViewById(rootView, id);
      if (selectReaction == null) {
        break missingId;
      }

      id = R.id.txt_fast_ended;
      AppCompatTextView txtFastEnded = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFastEnded == null) {
        break missingId;
      }

      id = R.id.txt_fast_started;
      AppCompatTextView txtFastStarted = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFastStarted == null) {
        break missingId;
      }

      id = R.id.txt_fasting_time;
      MaterialTextView txtFastingTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFastingTime == null) {
        break missingId;
      }

      // txt_question and txt_title are the last checks and gate construction just like the stored
      // views.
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

      // Arguments are positional. txtFastEnded and txtFastStarted share one type, as do btnDelete
      // and btnSave, so swapping either pair would compile but wire the wrong views.
      return new FastingCompleteBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          confetti, layoutFastEnding, layoutFastStarted, selectReaction, txtFastEnded,
          txtFastStarted, txtFastingTime);
    }
    // The ID left in id by the failing step is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
