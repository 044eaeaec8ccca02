/*
 * Wraps the fragment_weltevio layout so callers reach its continue button, comment pager, page
 * indicator, title and progress animation through typed fields instead of repeated lookups. Both
 * inflate overloads lead to bind. bind resolves each required ID in a fixed order and either
 * builds the binding or throws an exception naming the first ID it could not find. The
 * one-argument inflate is the detached case and matches passing a null parent and false. The
 * binding only holds references and sets no listeners or content, so configuring the views is up
 * to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_weltevio. bind casts the root to ConstraintLayout, so the layout's
 * top-level element must be one.
 */
public final class FragmentCreatingBBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object passed to bind, only cast.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final ViewPager2 commentPager;
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final LottieAnimationView viewProgressAnimation;

    /**
     * Stores the references without checking them. Only bind guarantees that each argument was
     * found in the layout, so a direct caller must supply matching non-null views.
     */
    public FragmentCreatingBBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull MaterialButton btnContinue,
                                    @NonNull ViewPager2 commentPager, @NonNull IndicatorView indicatorView,
                                    @NonNull AppCompatTextView tvTitle, @NonNull LottieAnimationView viewProgressAnimation) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.commentPager = commentPager;
        this.indicatorView = indicatorView;
        this.tvTitle = tvTitle;
        this.viewProgressAnimation = viewProgressAnimation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreatingBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreatingBBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // adding the view. The explicit addView below then attaches it only when asked. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_weltevio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreatingBBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up at that moment, so after a break it names the
        // view that was missing.
        int id;
        missingId:
        {
            id = R.id.btn_continue;
            // A view found under this ID but of another class makes the cast throw
            // ClassCastException rather than reach the missing-ID path.
            MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.comment_pager;
            ViewPager2 commentPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (commentPager == null) {
                break missingId;
            }

            id = R.id.indicator_view;
            IndicatorView indicatorView = (IndicatorView) ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.tv_status;
            AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_progress_animation;
            LottieAnimationView viewProgressAnimation =
                    (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (viewProgressAnimation == null) {
                break missingId;
            }

            // Reached only when every lookup in the block returned a view. Because the lookups run
            // in a fixed order, only the first absent ID is ever reported.
            return new FragmentCreatingBBinding(
                    (ConstraintLayout) rootView, btnContinue,
                    commentPager, indicatorView,
                    tvTitle, viewProgressAnimation);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so a missing
        // indicator_view yields a message ending in id/indicator_view. It throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
