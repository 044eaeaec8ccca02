/*
 * Deferred step that prepares a fragment's saved-state controller, then restores it from the
 * "registryState" bundle in the fragment's arguments.
 */
package app.fragment;

import android.os.Bundle;

public final class SavedStateRestorer extends PendingAction {
    public final BaseFragment fragment;

    public SavedStateRestorer(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void perform() {
        BaseFragment fragment = this.fragment;
        fragment.savedStateController.a();
        androidx.lifecycle.q1_2.d(fragment);
        Bundle bundle = fragment.arguments;
        // If there are no arguments, null is passed instead of a bundle.
        fragment.savedStateController.b(bundle != null ? bundle.getBundle("registryState") : null);
    }
}
