/*
 * Binds the view_feedback_form layout into a caller-supplied container instead of creating a root
 * of its own. inflate adds the layout's children straight into parent and then binds against
 * parent itself, so getRoot returns that container. bind requires ten children in a fixed order
 * but keeps only three images and three text views; the rest are checked for presence and then
 * dropped. The first missing id stops the checks and is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBindings;

public final class FeedbackFormBinding implements ViewBinding {
    /**
     * This is the container the layout was bound against, not a view from the layout file. After
     * inflate it is the parent passed in.
     */
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatImageView ivLifetime;

    @NonNull
    public final AppCompatImageView ivMotivation;

    @NonNull
    public final AppCompatImageView ivPerson;

    @NonNull
    public final AppCompatTextView tvDietType;

    @NonNull
    public final AppCompatTextView tvLifestyle;

    @NonNull
    public final AppCompatTextView tvMotivation;

    public FeedbackFormBinding(@NonNull View rootView, @NonNull AppCompatImageView ivLifetime,
            @NonNull AppCompatImageView ivMotivation, @NonNull AppCompatImageView ivPerson,
            @NonNull AppCompatTextView tvDietType, @NonNull AppCompatTextView tvLifestyle,
            @NonNull AppCompatTextView tvMotivation) {
        this.root = rootView;
        this.ivLifetime = ivLifetime;
        this.ivMotivation = ivMotivation;
        this.ivPerson = ivPerson;
        this.tvDietType = tvDietType;
        this.tvLifestyle = tvLifestyle;
        this.tvMotivation = tvMotivation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast, with a message naming the argument, before any inflation. This matters
        // because the two-argument inflate below attaches into parent and bind then searches
        // parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this overload adds the inflated content into parent. That is why
        // bind receives parent and not the return value.
        inflater.inflate(R.layout.view_feedback_form, parent);
        return bind(parent);
    }

    @NonNull
    public static FeedbackFormBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds its resource id.
        int id;
        missingId: {
            // iv_diet_type is required, yet no field holds it. The same goes for the three title
            // text views checked further down.
            id = R.id.iv_diet_type;
            AppCompatImageView ivDietType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDietType == null) {
                break missingId;
            }

            id = R.id.iv_lifetime;
            AppCompatImageView ivLifetime = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLifetime == null) {
                break missingId;
            }

            id = R.id.iv_motivation;
            AppCompatImageView ivMotivation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMotivation == null) {
                break missingId;
            }

            id = R.id.iv_person;
            AppCompatImageView ivPerson = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.tv_diet_type;
            AppCompatTextView tvDietType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDietType == null) {
                break missingId;
            }

            id = R.id.tv_diet_type_title;
            AppCompatTextView tvDietTypeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDietTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_lifestyle;
            AppCompatTextView tvLifestyle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLifestyle == null) {
                break missingId;
            }

            id = R.id.tv_lifestyle_title;
            AppCompatTextView tvLifestyleTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLifestyleTitle == null) {
                break missingId;
            }

            id = R.id.tv_motivation;
            AppCompatTextView tvMotivation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMotivation == null) {
                break missingId;
            }

            id = R.id.tv_motivation_title;
            AppCompatTextView tvMotivationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMotivationTitle == null) {
                break missingId;
            }

            // Only six of the ten looked-up views are passed on. rootView is kept as a plain View,
            // so the container's type needs no cast.
            return new FeedbackFormBinding(rootView, ivLifetime, ivMotivation, ivPerson, tvDietType,
                    tvLifestyle, tvMotivation);
        }
        // Example: if every view through tv_lifestyle exists but tv_lifestyle_title does not, id
        // still holds that title's id and its name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
