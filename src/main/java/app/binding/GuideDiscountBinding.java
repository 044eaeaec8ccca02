/*
 * Binds view_guide_discount into a caller-supplied container and exposes its two text views.
 * inflate attaches the layout content to parent. bind then searches parent for tv_full_price and
 * tv_offer in that order, returning the binding or throwing with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBindings;

public final class GuideDiscountBinding implements ViewBinding {
    /**
     * Holds the container passed to bind; after inflate this is the parent itself.
     */
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatTextView tvFullPrice;

    @NonNull
    public final AppCompatTextView tvOffer;

    public GuideDiscountBinding(@NonNull View rootView, @NonNull AppCompatTextView tvFullPrice,
            @NonNull AppCompatTextView tvOffer) {
        this.root = rootView;
        this.tvFullPrice = tvFullPrice;
        this.tvOffer = tvOffer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static GuideDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches into parent, so binding against parent finds the new
        // children.
        inflater.inflate(R.layout.view_guide_discount, parent);
        return bind(parent);
    }

    @NonNull
    public static GuideDiscountBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds its resource id.
        int id;
        missingId: {
            id = R.id.tv_full_price;
            AppCompatTextView tvFullPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFullPrice == null) {
                break missingId;
            }

            id = R.id.tv_offer;
            AppCompatTextView tvOffer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOffer == null) {
                break missingId;
            }

            // No cast is applied to rootView, so the container may be any View whose subtree holds
            // both ids.
            return new GuideDiscountBinding(rootView, tvFullPrice, tvOffer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
