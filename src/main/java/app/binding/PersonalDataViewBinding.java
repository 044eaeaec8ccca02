/*
 * Binds a two-block personal data view whose layout is merged into a caller's ViewGroup, so the
 * binding's root is that parent. bind requires seven children (two image views, four text views
 * and a separator) but keeps only three of the text views in fields; the rest are checked for
 * presence only. The first missing id ends the lookup with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

public final class PersonalDataViewBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind; no layout root of its own is created.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView tvFirstBlock;

  @NonNull
  public final AppCompatTextView tvFirstBlockTitle;

  @NonNull
  public final AppCompatTextView tvSecondBlock;

  public PersonalDataViewBinding(@NonNull View rootView, @NonNull AppCompatTextView tvFirstBlock,
      @NonNull AppCompatTextView tvFirstBlockTitle, @NonNull AppCompatTextView tvSecondBlock) {
    this.rootView = rootView;
    this.tvFirstBlock = tvFirstBlock;
    this.tvFirstBlockTitle = tvFirstBlockTitle;
    this.tvSecondBlock = tvSecondBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A run-time null check, since the annotation alone does not stop a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaches the layout's children directly to parent, so bind searches parent itself.
    inflater.inflate(R.layout.view_personal_data, parent);
    return bind(parent);
  }

  @NonNull
  public static PersonalDataViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both block icons must exist, though no field exposes them.
      id = R.id.iv_first_block;
      AppCompatImageView ivFirstBlock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBlock == null) {
        break missingId;
      }

      id = R.id.iv_second_block;
      AppCompatImageView ivSecondBlock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBlock == null) {
        break missingId;
      }

      id = R.id.tv_first_block;
      AppCompatTextView tvFirstBlock = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBlock == null) {
        break missingId;
      }

      id = R.id.tv_first_block_title;
      AppCompatTextView tvFirstBlockTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBlockTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_block;
      AppCompatTextView tvSecondBlock = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBlock == null) {
        break missingId;
      }

      // The second block's title is required but, unlike the first block's title, is not kept.
      id = R.id.tv_second_block_title;
      AppCompatTextView tvSecondBlockTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBlockTitle == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The arguments are positional and all AppCompatTextView, so reordering them would compile
      // and silently swap which text goes in which field.
      return new PersonalDataViewBinding(rootView, tvFirstBlock, tvFirstBlockTitle, tvSecondBlock);
    }
    // Names the first id in the sequence above whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
