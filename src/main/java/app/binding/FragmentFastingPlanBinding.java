/*
 * Wraps the fragment_fasting_plan layout, whose root is a MotionLayout. inflate creates the tree
 * and passes it to bind. bind checks nine ids in turn under the root, keeps six of those views
 * plus the root, and builds the binding; the layout field is the root itself. The first missing id
 * ends bind with a NullPointerException naming it, so code reading the fields can rely on every
 * one being set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import tech.torravel.fastingapp.ui.fasting.widget.MyScheduleView;

import androidx.viewbinding.ViewBinding;

public final class FragmentFastingPlanBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnChangeProtocol;

    @NonNull
    public final AppCompatImageView ivTimer;

    /**
     * Not a child of the root but the root itself, so layout and root refer to the same
     * MotionLayout.
     */
    @NonNull
    public final MotionLayout layout;

    @NonNull
    public final MaterialTextView tvPlan;

    @NonNull
    public final MaterialTextView tvSubtitle;

    /**
     * bind casts the found view to MyScheduleView, so the layout must declare that type at
     * view_my_schedule or the cast throws ClassCastException.
     */
    @NonNull
    public final MyScheduleView viewMySchedule;

    @NonNull
    public final MotionLayout root;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order: layout comes third and toolbar fifth, matching the
     * call in bind.
     */
    public FragmentFastingPlanBinding(
            @NonNull MotionLayout rootView,
            @NonNull MaterialButton btnChangeProtocol,
            @NonNull MotionLayout layout,
            @NonNull AppCompatImageView ivTimer,
            @NonNull Toolbar toolbar,
            @NonNull MaterialTextView tvPlan,
            @NonNull MaterialTextView tvSubtitle,
            @NonNull MyScheduleView viewMySchedule
    ) {
        this.root = rootView;
        this.btnChangeProtocol = btnChangeProtocol;
        this.layout = layout;
        this.ivTimer = ivTimer;
        this.toolbar = toolbar;
        this.tvPlan = tvPlan;
        this.tvSubtitle = tvSubtitle;
        this.viewMySchedule = viewMySchedule;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFastingPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFastingPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent only supplies layout params. The addView below attaches when asked and throws
        // NullPointerException on a null parent.
        View view = inflater.inflate(R.layout.fragment_fasting_plan, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentFastingPlanBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks here with id still set to that lookup, so the order of steps
        // decides which id the message names.
        missingId:
        {
            id = R.id.btn_change_protocol;
            MaterialButton btnChangeProtocol = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_change_protocol);
            if (btnChangeProtocol == null) {
                break missingId;
            }

            // The cast sits between lookups, so a non-MotionLayout root throws ClassCastException
            // only once btn_change_protocol has been found.
            MotionLayout layout = (MotionLayout) rootView;

            id = R.id.iv_timer;
            AppCompatImageView ivTimer = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_timer);
            if (ivTimer == null) {
                break missingId;
            }

            // scroll_view, tv_schedule_title and tv_title are required but not kept; deleting any
            // of them from the layout still makes bind throw.
            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_plan;
            MaterialTextView tvPlan = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_plan);
            if (tvPlan == null) {
                break missingId;
            }

            id = R.id.tv_schedule_title;
            AppCompatTextView tvScheduleTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_schedule_title);
            if (tvScheduleTitle == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            MaterialTextView tvSubtitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView tvTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_my_schedule;
            MyScheduleView viewMySchedule = (MyScheduleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_my_schedule);
            if (viewMySchedule == null) {
                break missingId;
            }

            // rootView is cast again here; it is the same object already held in layout.
            return new FragmentFastingPlanBinding((MotionLayout) rootView, btnChangeProtocol, layout, ivTimer, toolbar,
                    tvPlan, tvSubtitle, viewMySchedule);
        }
        // For example, with every view present except tv_plan, id is R.id.tv_plan and the message
        // carries that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
