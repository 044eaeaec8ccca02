/*
 * Binds the fragment_ob_user_field_a layout for an input screen: continue button, value text field
 * with its foreground view, unit tabs inside their container, error and title texts, and a message
 * view. The class implements the app's ViewHolder interface and exposes the root through getView
 * rather than getRoot. bind resolves each child by id through ViewUtils.findChildViewById in a
 * fixed order and throws a NullPointerException naming the first id that yields null. Otherwise it
 * casts the root to LinearLayout and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field_a.MessageView;

import app.base.ViewHolder;
import app.util.ViewUtils;

public final class FragmentObUserFieldABinding implements ViewHolder {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final EditText editCurrentValue;

  @NonNull
  public final View foregroundCurrentValue;

  @NonNull
  public final FrameLayout layoutUnits;

  @NonNull
  public final TabLayout tabLayoutUnits;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MessageView viewMessage;

  public FragmentObUserFieldABinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull EditText editCurrentValue,
      @NonNull View foregroundCurrentValue, @NonNull FrameLayout layoutUnits,
      @NonNull TabLayout tabLayoutUnits, @NonNull TextView tvError,
      @NonNull MaterialTextView tvTitle, @NonNull MessageView viewMessage) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editCurrentValue = editCurrentValue;
    this.foregroundCurrentValue = foregroundCurrentValue;
    this.layoutUnits = layoutUnits;
    this.tabLayoutUnits = tabLayoutUnits;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.viewMessage = viewMessage;
  }

  /**
   * Returns the LinearLayout root stored by bind, the same view that was inflated or passed in.
   */
  @Override
  @NonNull
  public View getView() {
    return rootView;
  }

  @NonNull
  public static FragmentObUserFieldABinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObUserFieldABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned instead of the parent. With attachToParent
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_ob_user_field_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObUserFieldABinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // Each step sets id before its lookup, so a break carries the failing id. For example, if
    // tab_layout_units returns null, the four earlier lookups succeeded and the message names
    // tab_layout_units.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = (MaterialButton) ViewUtils.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edit_current_value;
      EditText editCurrentValue = (EditText) ViewUtils.findChildViewById(rootView, id);
      if (editCurrentValue == null) {
        break missingId;
      }

      id = R.id.foreground_current_value;
      View foregroundCurrentValue = ViewUtils.findChildViewById(rootView, id);
      if (foregroundCurrentValue == null) {
        break missingId;
      }

      id = R.id.layout_units;
      FrameLayout layoutUnits = (FrameLayout) ViewUtils.findChildViewById(rootView, id);
      if (layoutUnits == null) {
        break missingId;
      }

      id = R.id.tab_layout_units;
      TabLayout tabLayoutUnits = (TabLayout) ViewUtils.findChildViewById(rootView, id);
      if (tabLayoutUnits == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewUtils.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewUtils.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_bottom_alpha;
      View vBottomAlpha = ViewUtils.findChildViewById(rootView, id);
      if (vBottomAlpha == null) {
        break missingId;
      }

      id = R.id.view_message;
      // The message view is cast to MessageView; a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      MessageView viewMessage = (MessageView) ViewUtils.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentObUserFieldABinding((LinearLayout) rootView, btnContinue, editCurrentValue,
          foregroundCurrentValue, layoutUnits, tabLayoutUnits, tvError, tvTitle, viewMessage);
    }
    // getResourceName converts the recorded id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
