/*
 * Runnable that does one of two deferred jobs for a fragment, chosen by type. Type 0 touches the
 * fragment's layout inflater while the fragment has a host. Any other value builds and runs an
 * effects controller for the fragment's container.
 */
package app.fragment;

import android.view.View;
import android.view.ViewGroup;

public final class FragmentTask implements Runnable {
    public final int type;
    public final BaseFragment fragment;

    public FragmentTask(int i, BaseFragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        BaseFragment fragment = this.fragment;
        switch (i) {
            case 0:
                if (fragment.host != null) {
                    // The inflater is fetched only for its side effect. Calling getClass() on the
                    // result throws NullPointerException if it came back null.
                    fragment.getLayoutInflater().getClass();
                    return;
                }
                return;
            default:
                // The view, the container and the manager must all be non-null; if any one is
                // missing, the task ends without doing anything.
                View view = fragment.view;
                if (view == null) {
                    return;
                }
                ViewGroup viewGroup = fragment.container;
                if (viewGroup == null) {
                    return;
                }
                FragmentManager2 fragmentManager = fragment.fragmentManager;
                if (fragmentManager == null) {
                    return;
                }
                ScreenIdBinding specialEffectsController = ScreenIdBinding.create(viewGroup, fragmentManager);
                // On the controller built for this container and manager, prepare must be called
                // before execute.
                specialEffectsController.prepare();
                specialEffectsController.execute();
                return;
        }
    }
}
