/*
 * Binds the hydration reminders layout: an included app bar plus start, interval and end
 * selectable items under a LinearLayout root. inflate produces the tree, and bind resolves every
 * required child in order, wrapping the app bar in AppBarBinding. bind throws, naming the first id
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.torravel.fastingapp.ui.widgets.item_views.SelectableItemView;

public final class FragmentHydrationRemindersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed binding for the included app bar, created during bind rather than stored as a plain
     * view reference.
     */
    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final SelectableItemView itemEnd;

    @NonNull
    public final SelectableItemView itemInterval;

    @NonNull
    public final SelectableItemView itemStart;

    /**
     * The three item views share one type, so the argument order (end, interval, start) alone
     * keeps them apart; swapping two still compiles but misroutes the fields.
     */
    public FragmentHydrationRemindersBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarBinding appBar, @NonNull SelectableItemView itemEnd,
            @NonNull SelectableItemView itemInterval, @NonNull SelectableItemView itemStart) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.itemEnd = itemEnd;
        this.itemInterval = itemInterval;
        this.itemStart = itemStart;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHydrationRemindersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHydrationRemindersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; attaching, if requested, is done by the explicit
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_hydration_reminders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHydrationRemindersBinding bind(@NonNull View rootView) {
        int id = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            // The divider must exist but is not kept. It is matched as a plain View, so its class
            // is never checked.
            id = R.id.divider;
            if (ViewBindings.findChildViewById(rootView, id) != null) {

                id = R.id.item_end;
                // Lookup order is end, interval, start. If both end and start are missing, the
                // exception names item_end, because it is checked first.
                SelectableItemView itemEnd = (SelectableItemView) ViewBindings.findChildViewById(rootView, id);
                if (itemEnd != null) {

                    id = R.id.item_interval;
                    SelectableItemView itemInterval = (SelectableItemView) ViewBindings.findChildViewById(rootView, id);
                    if (itemInterval != null) {

                        id = R.id.item_start;
                        SelectableItemView itemStart = (SelectableItemView) ViewBindings.findChildViewById(rootView, id);
                        if (itemStart != null) {
                            // Casting the root to LinearLayout is the last step, so another root
                            // type throws ClassCastException here after all children were found.
                            return new FragmentHydrationRemindersBinding((LinearLayout) rootView, binding_appBar,
                                itemEnd, itemInterval, itemStart);
                        }
                    }
                }
            }
        }

        // id holds the lookup that returned null, resolved to its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
