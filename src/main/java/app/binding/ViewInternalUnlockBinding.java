/*
 * Binds the internal unlock view, whose layout resource is inflated directly into a parent
 * supplied by the caller. inflate attaches the layout and hands that parent to bind. bind resolves
 * seven text views in a fixed order and stores every one, throwing with the id of the first one
 * missing. The result is an immutable set of references with no logic of its own.
 */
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
 * The root of this binding is the parent passed to inflate.
 */
public final class ViewInternalUnlockBinding implements ViewBinding {
    /**
     * Typed as View because bind accepts any container; after inflate it is the parent itself.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView tvBilled;

    @NonNull
    public final AppCompatTextView tvOffer;

    @NonNull
    public final AppCompatTextView tvPeriod;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvPriceLeft;

    @NonNull
    public final AppCompatTextView tvPriceRight;

    @NonNull
    public final AppCompatTextView tvSave;

    /**
     * Seven text views in the same order bind finds them. They share one type, so misordered
     * arguments compile but swap fields.
     */
    public ViewInternalUnlockBinding(@NonNull View rootView,
            @NonNull AppCompatTextView tvBilled, @NonNull AppCompatTextView tvOffer, @NonNull AppCompatTextView tvPeriod,
            @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceLeft,
            @NonNull AppCompatTextView tvPriceRight, @NonNull AppCompatTextView tvSave) {
        this.rootView = rootView;
        this.tvBilled = tvBilled;
        this.tvOffer = tvOffer;
        this.tvPeriod = tvPeriod;
        this.tvPrice = tvPrice;
        this.tvPriceLeft = tvPriceLeft;
        this.tvPriceRight = tvPriceRight;
        this.tvSave = tvSave;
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
      // Runtime guard for the @NonNull parameter, so a null parent fails with the message parent
      // before inflation.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // The resource is view_internal_unlock_1; with a non-null root, the inflater adds the
      // layout's views into parent.
      inflater.inflate(R.layout.view_internal_unlock_1, parent);
      // bind runs on parent, so the lookups search the whole container, including any children it
      // held before.
      return bind(parent);
    }

    @NonNull
    public static ViewInternalUnlockBinding bind(@NonNull View rootView) {
        // Lookups stop at the first miss, and id then names that view in the exception. The order
        // follows the constructor.
        int id = R.id.tv_billed;
        AppCompatTextView tvBilled = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvBilled != null) {

            id = R.id.tv_offer;
            AppCompatTextView tvOffer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOffer != null) {

                id = R.id.tv_period;
                AppCompatTextView tvPeriod = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvPeriod != null) {

                    id = R.id.tv_price;
                    AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvPrice != null) {

                        id = R.id.tv_price_left;
                        AppCompatTextView tvPriceLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPriceLeft != null) {

                            id = R.id.tv_price_right;
                            AppCompatTextView tvPriceRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvPriceRight != null) {

                                id = R.id.tv_save;
                                AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                // tv_save is the last required view; once it is found, nothing
                                // else is checked.
                                if (tvSave != null) {
                                    // rootView is passed as is, with no cast, so the root's own
                                    // class is never checked.
                                    return new ViewInternalUnlockBinding(rootView, tvBilled, tvOffer, tvPeriod, tvPrice,
                                        tvPriceLeft, tvPriceRight, tvSave);
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if only tv_save is missing, the six earlier lookups succeed and the message
        // names tv_save.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
