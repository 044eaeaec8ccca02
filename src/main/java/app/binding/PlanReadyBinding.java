/*
 * Binds the fragment_plan_ready layout and exposes the continue button, the Lottie chart animation
 * and the title text. Inflation passes the new root to bind. bind requires six child IDs in a
 * fixed order, including the chart card and two chart date texts that it does not keep, and throws
 * a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

public final class PlanReadyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final LottieAnimationView lottieChart;

    @NonNull
    public final AppCompatTextView txtTitle;

    public PlanReadyBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnContinue,
                            @NonNull LottieAnimationView lottieChart,
                            @NonNull AppCompatTextView txtTitle) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.lottieChart = lottieChart;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PlanReadyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanReadyBinding inflate(@NonNull LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_plan_ready, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanReadyBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, once the labeled block is left without returning, it
        // names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.btn_continue;
            MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue != null) {
                // card_chart, txt_chart_date_after and txt_chart_date_now only have to exist; they
                // are not passed to the constructor, so code that needs them must find them from
                // getRoot.
                id = R.id.card_chart;
                MaterialCardView cardChart = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if (cardChart != null) {
                    id = R.id.lottie_chart;
                    LottieAnimationView lottieChart = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                    if (lottieChart != null) {
                        id = R.id.txt_chart_date_after;
                        AppCompatTextView txtChartDateAfter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtChartDateAfter != null) {
                            id = R.id.txt_chart_date_now;
                            AppCompatTextView txtChartDateNow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtChartDateNow != null) {
                                id = R.id.txt_title;
                                AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtTitle != null) {
                                    // Reached only after all six lookups succeed; the root must be
                                    // a ConstraintLayout for this cast to pass.
                                    return new PlanReadyBinding((ConstraintLayout) rootView, btnContinue,
                                            lottieChart, txtTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id into its name, so a missing lottie_chart gives a
        // message ending in id/lottie_chart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
