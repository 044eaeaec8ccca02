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

/**
 * The root of this binding is the parent passed to inflate, not a view from the layout itself.
 * Only the four guide texts are kept.
 */
public final class ViewGuidesBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView guideText1;

    @NonNull
    public final AppCompatTextView guideText2;

    @NonNull
    public final AppCompatTextView guideText3;

    @NonNull
    public final AppCompatTextView guideText4;

    public ViewGuidesBinding(@NonNull View rootView, @NonNull AppCompatTextView guideText1,
            @NonNull AppCompatTextView guideText2, @NonNull AppCompatTextView guideText3,
            @NonNull AppCompatTextView guideText4) {
        this.rootView = rootView;
        this.guideText1 = guideText1;
        this.guideText2 = guideText2;
        this.guideText3 = guideText3;
        this.guideText4 = guideText4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Unlike the fragment bindings, this always attaches. The layout's views go straight into
     * parent, which then serves as the binding root.
     */
    @NonNull
    public static ViewGuidesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // @NonNull is not enforced at runtime, so a null parent is rejected here by name before
      // inflating.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.view_guides, parent);
      // getRoot() on the returned binding gives back parent itself.
      return bind(parent);
    }

    @NonNull
    public static ViewGuidesBinding bind(@NonNull View rootView) {
        // The five images and tv_offer_title are checked only for presence and are not stored. If
        // any one is missing, bind still throws, and id names that view.
        int id = R.id.iv_guide_1;
        if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) != null) {

            id = R.id.iv_guide_2;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) != null) {

                id = R.id.iv_guide_3;
                if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) != null) {

                    id = R.id.iv_guide_4;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) != null) {

                        id = R.id.iv_guides;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) != null) {

                            id = R.id.tv_guide_1;
                            AppCompatTextView guideText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (guideText1 != null) {

                                id = R.id.tv_guide_2;
                                AppCompatTextView guideText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (guideText2 != null) {

                                    id = R.id.tv_guide_3;
                                    AppCompatTextView guideText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (guideText3 != null) {

                                        id = R.id.tv_guide_4;
                                        AppCompatTextView guideText4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (guideText4 != null) {

                                            id = R.id.tv_offer_title;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                return new ViewGuidesBinding(rootView, guideText1, guideText2,
                                                    guideText3, guideText4);
                                            }
                                        }
                                    }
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
