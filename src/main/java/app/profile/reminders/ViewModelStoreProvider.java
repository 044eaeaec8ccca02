/*
 * A no-argument function that returns a z1_2 for a fragment. Whatever $r8$classId holds, invoke()
 * and getViewModelStore() run the same steps. They resolve $viewModelStoreOwnerLazy and use that
 * value's n() when it is a t_2 that gives non-null; otherwise they fall back to n() on $owner.
 * Instances with different ids therefore behave alike, and each call reads the owner source again,
 * since nothing is cached here.
 */
package app.profile.reminders;

import androidx.lifecycle.e2_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.z1_2;

import app.fragment.b0_2;

import kotlin.jvm.functions.Function0;

import xm.k_2;

public final class ViewModelStoreProvider extends kn.r_2 implements Function0 {
    /**
     * Only picks a switch branch; every value, including ones outside 0 to 9, reaches the same
     * logic.
     */
    public final int $r8$classId;
    public final b0_2 $owner;
    /**
     * Read through getValue() on each lookup; a non-null value must be an e2_2, or the cast fails.
     */
    public final k_2 $viewModelStoreOwnerLazy;

    public ViewModelStoreProvider(b0_2 fragment, k_2 ownerLazy, int classId) {
        // Stores the fragment, the owner source and the id; nothing is resolved until invoke()
        // runs.
        super(0);
        this.$r8$classId = classId;
        this.$owner = fragment;
        this.$viewModelStoreOwnerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 9 and default all delegate to getViewModelStore(). Example: id 42 falls to
        // default, which then takes the default branch there and gives the same result as id 0.
        switch (this.$r8$classId) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStore();
            case 2:
                return getViewModelStore();
            case 3:
                return getViewModelStore();
            case 4:
                return getViewModelStore();
            case 5:
                return getViewModelStore();
            case 6:
                return getViewModelStore();
            case 7:
                return getViewModelStore();
            case 8:
                return getViewModelStore();
            case 9:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }

    public final z1_2 getViewModelStore() {
        z1_2 viewModelStore;
        // All eleven branches repeat the same lookup, so a change to one must be copied to the
        // rest or ids start to differ.
        switch (this.$r8$classId) {
            case 0:
                // A null value passes the cast and ends in the fallback; a non-null value that is
                // not an e2_2 throws ClassCastException.
                e2_2 storeOwner = (e2_2) this.$viewModelStoreOwnerLazy.getValue();
                // Replacing a non-t_2 owner with null keeps the cast on the next line from
                // throwing.
                if (!(storeOwner instanceof t_2)) {
                    storeOwner = null;
                }
                t_2 hasDefaultViewModelProviderFactory = (t_2) storeOwner;
                // The short-circuit calls n() on the owner only when it is a t_2, and the
                // assignment inside the condition keeps that result. Example: if n() gives store
                // S, S is returned; if it gives null, $owner.n() is returned instead.
                if (hasDefaultViewModelProviderFactory == null || (viewModelStore = hasDefaultViewModelProviderFactory.n()) == null) {
                    // The fallback is returned as is, even if $owner.n() also gives null.
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 1:
                e2_2 storeOwner2 = (e2_2) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner2 instanceof t_2)) {
                    storeOwner2 = null;
                }
                t_2 hasDefaultViewModelProviderFactory2 = (t_2) storeOwner2;
                if (hasDefaultViewModelProviderFactory2 == null || (viewModelStore = hasDefaultViewModelProviderFactory2.n()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 2:
                // Same steps as case 0, only with its own local names.
                e2_2 storeOwner3 = (e2_2) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner3 instanceof t_2)) {
                    storeOwner3 = null;
                }
                t_2 hasDefaultViewModelProviderFactory3 = (t_2) storeOwner3;
                if (hasDefaultViewModelProviderFactory3 == null || (viewModelStore = hasDefaultViewModelProviderFactory3.n()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 3:
                e2_2 storeOwner4 = (e2_2) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner4 instanceof t_2)) {
                    storeOwner4 = null;
                }
                t_2 hasDefaultViewModelProviderFactory4 = (t_2) storeOwner4;
                if (hasDefaultViewModelProviderFactory4 == null || (viewModelStore = hasDefaultViewModelProviderFactory4.n()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 4:
                e2_2 storeOwner5 = (e2_2) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner5 instanceof t_2)) {
                    storeOwner5 = null;
                }
                t_2 hasDefaultViewModelProviderFactory5 = (t_2) storeOwner5;
                if (hasDefaultViewModelProviderFactory5 == null || (viewModelStore = hasDefaultViewModelProviderFactory5.n()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 5:
                e2_2 storeOwner6 = (e2_2) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner6 instanceof t_2)) {
                    storeOwner6 = null;
                }
                t_2 hasDefaultViewModelProviderFactory6 = (t_2) storeOwner6;
                if (hasDefaultViewModelProviderFactory6 == null || (viewModelStore = hasDefaultViewModelProviderFactory6.n()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 6:
                e2_2 storeOwner7 = (e2_2) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner7 instanceof t_2)) {
                    storeOwner7 = null;
                }
                t_2 hasDefaultViewModelProviderFactory7 = (t_2) storeOwner7;
                if (hasDefaultViewModelProviderFactory7 == null || (viewModelStore = hasDefaultViewModelProviderFactory7.n()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 7:
                e2_2 storeOwner8 = (e2_2) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner8 instanceof t_2)) {
                    storeOwner8 = null;
                }
                t_2 hasDefaultViewModelProviderFactory8 = (t_2) storeOwner8;
                if (hasDefaultViewModelProviderFactory8 == null || (viewModelStore = hasDefaultViewModelProviderFactory8.n()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 8:
                e2_2 storeOwner9 = (e2_2) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner9 instanceof t_2)) {
                    storeOwner9 = null;
                }
                t_2 hasDefaultViewModelProviderFactory9 = (t_2) storeOwner9;
                if (hasDefaultViewModelProviderFactory9 == null || (viewModelStore = hasDefaultViewModelProviderFactory9.n()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 9:
                e2_2 storeOwner10 = (e2_2) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner10 instanceof t_2)) {
                    storeOwner10 = null;
                }
                t_2 hasDefaultViewModelProviderFactory10 = (t_2) storeOwner10;
                if (hasDefaultViewModelProviderFactory10 == null || (viewModelStore = hasDefaultViewModelProviderFactory10.n()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            // Also reached by any id without its own case, such as a negative one.
            default:
                e2_2 storeOwner11 = (e2_2) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner11 instanceof t_2)) {
                    storeOwner11 = null;
                }
                t_2 hasDefaultViewModelProviderFactory11 = (t_2) storeOwner11;
                if (hasDefaultViewModelProviderFactory11 == null || (viewModelStore = hasDefaultViewModelProviderFactory11.n()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
        }
    }
}
