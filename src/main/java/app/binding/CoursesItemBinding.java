/*
 * Wraps the item_courses row so callers get its ComposeView directly, letting Compose content sit
 * inside a LinearLayout-rooted item. inflate builds the tree, then bind finds the single required
 * child. It returns the binding, or throws naming compose_view when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBindings;

public final class CoursesItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    public CoursesItemBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CoursesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoursesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent still lends layout params. A true attachToParent requires a
        // non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_courses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoursesItemBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds its resource id.
        int id;
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Any other root type ends in
            // a ClassCastException rather than the missing-view error.
            return new CoursesItemBinding((LinearLayout) rootView, composeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
