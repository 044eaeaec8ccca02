/*
 * Looks up child views by id inside a fragment's root view, and reports whether that root view
 * exists yet.
 */
package app.fragment;

import android.view.View;

import app.util2.CodeWriterBase;
import app.util.sparse.ViewStringUtils;

public final class FragmentViewFinder extends CodeWriterBase {
    public final BaseFragment fragment;

    public FragmentViewFinder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View createView(int id) {
        BaseFragment fragment = this.fragment;
        View view = fragment.view;
        if (view != null) {
            return view.findViewById(id);
        }
        // Without a root view a lookup cannot work, so this throws. Callers can check isAvailable
        // first to avoid the exception.
        throw new IllegalStateException(ViewStringUtils.concatWithObject("Fragment ", fragment, " does not have a view"));
    }

    @Override
    public final boolean isAvailable() {
        return fragment.view != null;
    }
}
