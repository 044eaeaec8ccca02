/*
 * Binds view_expert, a layout inflated straight into a caller's ViewGroup, so the binding's root
 * is that parent rather than a view of its own. inflate fills the parent and then runs bind on the
 * parent. bind checks five child ids and keeps four of the views; iv_star must exist but is not
 * kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewExpertBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate this is the parent ViewGroup, which is why
   * it is typed as View and not as a specific layout class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivExpertAvatar;

  @NonNull
  public final AppCompatTextView tvExpertName;

  @NonNull
  public final AppCompatTextView tvExpertProfession;

  @NonNull
  public final AppCompatTextView tvExpertText;

  public ViewExpertBinding(@NonNull View rootView, @NonNull AppCompatImageView ivExpertAvatar,
      @NonNull AppCompatTextView tvExpertName, @NonNull AppCompatTextView tvExpertProfession,
      @NonNull AppCompatTextView tvExpertText) {
    this.rootView = rootView;
    this.ivExpertAvatar = ivExpertAvatar;
    this.tvExpertName = tvExpertName;
    this.tvExpertProfession = tvExpertProfession;
    this.tvExpertText = tvExpertText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, so a null parent fails here with the message "parent" instead of inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent and its return value is not
    // used. bind then searches the whole parent, so the lookups see every child it holds, not only
    // the ones just added.
    inflater.inflate(R.layout.view_expert, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExpertBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_expert_avatar;
      AppCompatImageView ivExpertAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertAvatar == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      AppCompatTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_expert_profession;
      AppCompatTextView tvExpertProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertProfession == null) {
        break missingId;
      }

      id = R.id.tv_expert_text;
      AppCompatTextView tvExpertText = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertText == null) {
        break missingId;
      }

      // No cast is done, so any View type is accepted as the root.
      return new ViewExpertBinding(rootView, ivExpertAvatar, tvExpertName, tvExpertProfession,
          tvExpertText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
