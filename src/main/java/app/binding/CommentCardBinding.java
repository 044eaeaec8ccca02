/*
 * Holds typed references to the views of the item_comment_card layout, so callers reach the
 * comment and name text without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind checks each required child in a fixed order and either returns a binding
 * or throws a NullPointerException naming the first absent id. The root must be a CardView,
 * because bind casts it to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBindings;

public final class CommentCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatTextView tvComment;

    @NonNull
    public final AppCompatTextView tvName;

    public CommentCardBinding(@NonNull CardView rootView, @NonNull AppCompatTextView tvComment,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.tvComment = tvComment;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated against parent but not attached, so parent only supplies layout
        // params and the add happens explicitly below. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_comment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentCardBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds its resource id.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            // The avatar and rating images must be present for bind to succeed, yet neither is
            // stored. Only the two text views reach the constructor.
            AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_rating;
            AppCompatImageView ivRating = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRating == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            AppCompatTextView tvComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new CommentCardBinding((CardView) rootView, tvComment, tvName);
        }
        // This line is reached only through a break, so id names the first missing child. For
        // example, if iv_avatar exists but iv_rating does not, the message carries iv_rating's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
