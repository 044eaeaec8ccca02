/*
 * Binds the daily-insights reminders layout, whose LinearLayout root holds an app bar include and
 * a single selectable time item. bind finds the app bar's view and wraps it in its own
 * AppBarBinding, then finds the time item. Both inflate overloads end in bind, and an absent ID
 * ends in a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import fasteasy.dailyburn.fastingtracker.R;
import androidx.viewbinding.ViewBindings;

import tech.torravel.fastingapp.ui.widgets.item_views.SelectableItemView;

public final class FragmentDailyInsightsRemindersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppBarBinding appBar;
    @NonNull
    public final SelectableItemView itemTime;

    public FragmentDailyInsightsRemindersBinding(@NonNull LinearLayout rootView,
                                                 @NonNull AppBarBinding appBar, @NonNull SelectableItemView itemTime) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.itemTime = itemTime;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDailyInsightsRemindersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDailyInsightsRemindersBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand keeps it detached
        // unless attachToParent is true. Attaching also requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_daily_insights_reminders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDailyInsightsRemindersBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.app_bar;
            // Fetched uncast as a plain View and handed to AppBarBinding.bind, so callers reach
            // the app bar's children through appBar rather than through this binding.
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            id = R.id.item_time;
            SelectableItemView itemTime = (SelectableItemView) ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different top-level element in the layout
            // throws ClassCastException here.
            return new FragmentDailyInsightsRemindersBinding((LinearLayout) rootView, binding_appBar, itemTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
