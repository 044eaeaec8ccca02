/*
 * Binds the view_diet_restriction_graph layout into a parent supplied by the caller. inflate adds
 * the layout's views straight into that parent and then runs bind on the parent. bind checks ten
 * ids: a Group, five Guidelines, an image and three labels. None of these views is stored, so the
 * binding holds only the view passed to bind and confirms the others are present. A missing id
 * makes bind throw a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

public final class ViewDietRestrictionGraphBinding implements ViewBinding {
    /**
     * The view bind received; after inflate this is the caller's parent, not a view created from
     * the layout.
     */
    @NonNull
    public final View root;

    public ViewDietRestrictionGraphBinding(@NonNull View rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Only this two-argument inflate exists here, and parent is required because the layout is
     * inflated into it.
     */
    @NonNull
    public static ViewDietRestrictionGraphBinding inflate(@NonNull LayoutInflater inflater,
                                                          @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException whose message is "parent", before
        // any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the result to parent, so the layout's views become
        // children of parent.
        inflater.inflate(R.layout.view_diet_restriction_graph, parent);
        // Binding runs on parent, so getRoot returns parent.
        return bind(parent);
    }

    @NonNull
    public static ViewDietRestrictionGraphBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to that view's id, which the throw below
        // resolves to a name.
        missingId:
        {
            id = R.id.badge_group;
            // Cast to the ConstraintLayout Group type; a view of another class at badge_group
            // throws ClassCastException.
            Group badgeGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.badge_group);
            if (badgeGroup == null) {
                break missingId;
            }

            // guideline_1 through guideline_5 are looked up in order, and each must be a
            // Guideline.
            id = R.id.guideline_1;
            Guideline guideline1 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guideline_1);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline_2;
            Guideline guideline2 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guideline_2);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline_3;
            Guideline guideline3 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guideline_3);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline_4;
            Guideline guideline4 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guideline_4);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline_5;
            Guideline guideline5 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guideline_5);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.iv_graph;
            AppCompatImageView ivGraph = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_graph);
            if (ivGraph == null) {
                break missingId;
            }

            id = R.id.tv_label_1;
            AppCompatTextView tvLabel1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_label_1);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_label_2;
            AppCompatTextView tvLabel2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_label_2);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tv_label_3;
            AppCompatTextView tvLabel3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_label_3);
            if (tvLabel3 == null) {
                break missingId;
            }

            // Every lookup is a presence check only; the found views are not kept in the binding.
            return new ViewDietRestrictionGraphBinding(rootView);
        }
        // Example: if tv_label_2 is missing, id is R.id.tv_label_2 and its package:type/entry name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
