/*
 * Wraps the views of the app_bar_collapsing layout so callers get the app bar, its collapsing
 * toolbar and the toolbar as typed fields instead of repeated lookups. Both inflate methods build
 * the view tree and hand it to bind. bind finds the two required children and throws a
 * NullPointerException naming the first ID it cannot find; otherwise it builds the binding around
 * the root cast to AppBarLayout. The fields are final and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fasteasy.dailyburn.fastingtracker.R;

public final class AppBarCollapsingBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout root;

    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The appBar argument becomes root, which getRoot returns.
     */
    public AppBarCollapsingBinding(@NonNull AppBarLayout appBar,
                                   @NonNull CollapsingToolbarLayout collapseToolbar,
                                   @NonNull Toolbar toolbar) {
        this.root = appBar;
        this.collapseToolbar = collapseToolbar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AppBarCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout width and height attributes are not turned into params until a caller
        // adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarCollapsingBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from it, but
        // attaching is left false and done by hand below; when attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.app_bar_collapsing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarCollapsingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null and control leaves the
        // labeled block, id still holds the ID that was not found.
        int id;
        missingId:
        {
            id = R.id.collapse_toolbar;
            CollapsingToolbarLayout collapseToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapseToolbar != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // rootView must itself be an AppBarLayout, or this cast throws
                    // ClassCastException instead of reaching the missing-view message.
                    return new AppBarCollapsingBinding((AppBarLayout) rootView, collapseToolbar, toolbar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
