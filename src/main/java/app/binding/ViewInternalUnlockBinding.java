package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root of this binding is the parent passed to inflate. tv_offer is required but not kept.
 */
public final class ViewInternalUnlockBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView billedText;

    @NonNull
    public final AppCompatTextView periodText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView priceLeftText;

    @NonNull
    public final AppCompatTextView priceRightText;

    @NonNull
    public final AppCompatTextView saveText;

    public ViewInternalUnlockBinding(@NonNull View rootView,
            @NonNull AppCompatTextView billedText, @NonNull AppCompatTextView periodText,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView priceLeftText,
            @NonNull AppCompatTextView priceRightText, @NonNull AppCompatTextView saveText) {
        this.rootView = rootView;
        this.billedText = billedText;
        this.periodText = periodText;
        this.priceText = priceText;
        this.priceLeftText = priceLeftText;
        this.priceRightText = priceRightText;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * This always attaches. The layout's views go straight into parent, and parent becomes the
     * root returned by getRoot().
     */
    @NonNull
    public static ViewInternalUnlockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // @NonNull is not checked at runtime, so null is rejected here before the inflater sees it.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.view_internal_unlock_1, parent);
      return bind(parent);
    }

    @NonNull
    public static ViewInternalUnlockBinding bind(@NonNull View rootView) {
        // Lookups stop at the first miss, and id then names that view in the exception. The order
        // follows the constructor, with tv_offer checked between tv_billed and tv_period.
        int id = R.id.tv_billed;
        AppCompatTextView billedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (billedText != null) {

            id = R.id.tv_offer;
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {

                id = R.id.tv_period;
                AppCompatTextView periodText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (periodText != null) {

                    id = R.id.tv_price;
                    AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (priceText != null) {

                        id = R.id.tv_price_left;
                        AppCompatTextView priceLeftText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (priceLeftText != null) {

                            id = R.id.tv_price_right;
                            AppCompatTextView priceRightText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (priceRightText != null) {

                                id = R.id.tv_save;
                                AppCompatTextView saveText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (saveText != null) {
                                    return new ViewInternalUnlockBinding(rootView, billedText, periodText, priceText,
                                        priceLeftText, priceRightText, saveText);
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
