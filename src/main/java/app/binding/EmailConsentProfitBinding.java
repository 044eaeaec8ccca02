/*
 * Holds direct references to the icon, title and subtitle views of the email-consent layout so
 * callers need not look them up by id. inflate expands the layout straight into a supplied parent
 * and then binds against that parent. bind checks the three ids in order and builds the holder
 * only when all are found; otherwise it throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class EmailConsentProfitBinding implements ViewBinding {
  /**
   * This is whatever view bind received, so after inflate it is the caller's parent, not a view
   * created from the layout.
   */
  public final View rootView;

  public final ImageView ivIcon;

  public final MaterialTextView tvSubtitle;

  public final MaterialTextView tvTitle;

  public EmailConsentProfitBinding(View rootView, ImageView ivIcon,
      MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailConsentProfitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the layout is inflated into parent and then bound through it,
    // so without a parent there is nothing to attach to or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_email_consent_profit, parent);
    return bind(parent);
  }

  @NonNull
  public static EmailConsentProfitBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EmailConsentProfitBinding(rootView, ivIcon, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
