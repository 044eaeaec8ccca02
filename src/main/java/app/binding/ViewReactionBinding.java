/*
 * Binds the view_reaction layout into an existing parent and exposes the reaction image and text.
 * Inflation here always attaches to the given parent, and bind then searches that parent, so the
 * binding's root is the parent rather than a newly inflated view. bind on its own also works on
 * any view whose children include both required IDs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

public final class ViewReactionBinding implements ViewBinding {

    /**
     * Typed as plain View, so bind stores rootView without casting it.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ImageView imgReaction;

    @NonNull
    public final MaterialTextView txtReaction;

    public ViewReactionBinding(@NonNull View root, @NonNull ImageView imgReaction,
                               @NonNull MaterialTextView txtReaction) {
        this.root = root;
        this.imgReaction = imgReaction;
        this.txtReaction = txtReaction;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewReactionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.img_reaction;
            ImageView imgReaction = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgReaction != null) {
                id = R.id.txt_reaction;
                MaterialTextView txtReaction = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (txtReaction != null) {
                    return new ViewReactionBinding(rootView, imgReaction, txtReaction);
                }
            }
        }
        // Reached when img_reaction or txt_reaction is absent; the message ends with the resource
        // name of whichever check failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewReactionBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // Throws with the message "parent" before any inflation, so a null parent never reaches
        // the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument inflate attaches the inflated content to parent, so bind is run on
            // parent, and getRoot later returns parent itself rather than the inflated view.
            inflater.inflate(R.layout.view_reaction, parent);
            return bind(parent);
        }
    }
}
