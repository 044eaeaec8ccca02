/*
 * Zero-argument function whose invoke picks by classId. Ids 0 and 2 return the owner fragment's
 * host-activity ViewModelStore, ids 1 and 3 return that activity's default ViewModelProvider
 * factory, and any other id returns the fragment itself.
 */
package app.paywall.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final int classId;
    public final Fragment owner;

    public FragmentOwnerProvider(int n, Fragment baseFragment) {
        super(0);
        this.classId = n;
        this.owner = baseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                return this.owner.requireActivity().getViewModelStore();
            }
            case 1: {
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 2: {
                return this.owner.requireActivity().getViewModelStore();
            }
            default:
                return this.owner;
            // Case 3 has no body, so it leaves the switch and reaches the factory return below,
            // the same result as case 1.
            case 3:
        }
        return this.owner.requireActivity().getDefaultViewModelProviderFactory();
    }
}
