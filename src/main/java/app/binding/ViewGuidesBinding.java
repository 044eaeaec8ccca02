/*
 * Binds the guides view, whose layout is inflated straight into a caller-supplied parent rather
 * than into a root of its own. inflate attaches the layout to parent and then binds parent itself.
 * bind requires five images, four guide texts and an offer title to be present, but keeps only the
 * four guide texts. A missing view ends binding with a NullPointerException naming its id.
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

public final class ViewGuidesBinding implements ViewBinding {
    /**
     * Typed as plain View because bind takes any container holding the children, with no cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView tvGuide1;

    @NonNull
    public final AppCompatTextView tvGuide2;

    @NonNull
    public final AppCompatTextView tvGuide3;

    @NonNull
    public final AppCompatTextView tvGuide4;

    public ViewGuidesBinding(@NonNull View rootView, @NonNull AppCompatTextView tvGuide1,
            @NonNull AppCompatTextView tvGuide2, @NonNull AppCompatTextView tvGuide3,
            @NonNull AppCompatTextView tvGuide4) {
        this.rootView = rootView;
        this.tvGuide1 = tvGuide1;
        this.tvGuide2 = tvGuide2;
        this.tvGuide3 = tvGuide3;
        this.tvGuide4 = tvGuide4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent option; the layout is always attached to parent.
     */
    @NonNull
    public static ViewGuidesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // Enforces the @NonNull contract at runtime, failing before any inflation takes place.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // With a non-null root and no attach flag, the inflater attaches the layout's views to
      // parent.
      inflater.inflate(R.layout.view_guides, parent);
      // getRoot() on the returned binding gives back parent itself.
      return bind(parent);
    }

    @NonNull
    public static ViewGuidesBinding bind(@NonNull View rootView) {
        // The images serve only as existence checks: iv_guide_1 to iv_guide_4 and then iv_guides
        // are checked before any text view, so a missing image is reported ahead of a missing
        // text.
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

                            // Each text lookup takes the first matching descendant of rootView, so
                            // other children already in parent with the same id could be picked
                            // up.
                            id = R.id.tv_guide_1;
                            AppCompatTextView tvGuide1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvGuide1 != null) {

                                id = R.id.tv_guide_2;
                                AppCompatTextView tvGuide2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvGuide2 != null) {

                                    id = R.id.tv_guide_3;
                                    AppCompatTextView tvGuide3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvGuide3 != null) {

                                        id = R.id.tv_guide_4;
                                        AppCompatTextView tvGuide4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvGuide4 != null) {

                                            // tv_offer_title is checked last and is not stored.
                                            id = R.id.tv_offer_title;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                // rootView is passed uncast, so any View that
                                                // contains these children is accepted as the root.
                                                return new ViewGuidesBinding(rootView, tvGuide1, tvGuide2,
                                                    tvGuide3, tvGuide4);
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

        // id names the first lookup that failed, among both the stored text views and the
        // checked-only views.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
