package app.profile.reminders;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

/**
 * Yields a ViewModelProvider.Factory: the owner's n() when the owner is a HasDefaultViewModelProviderFactory and returns non-null, else the fragment's
 * own n().
 */
public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int $r8$classId;
    public final Fragment $owner;
    public final Lazy $viewModelStoreOwnerLazy;

    /**
     * classId picks a branch in both switches, but every branch, default included, does the same
     * thing, so any value gives the same result.
     */
    public ViewModelStoreProvider(Fragment fragment, Lazy ownerLazy, int classId) {
        super(0);
        this.$r8$classId = classId;
        this.$owner = fragment;
        this.$viewModelStoreOwnerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // Each branch calls getViewModelStore, which switches on the same id again.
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

    public final ViewModelProvider.Factory getViewModelStore() {
        ViewModelProvider.Factory viewModelStore;
        switch (this.$r8$classId) {
            case 0:
                // getValue() is called on every invocation; nothing in this class caches the
                // owner.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.$viewModelStoreOwnerLazy.getValue();
                // A non-HasDefaultViewModelProviderFactory owner is nulled so it takes the same fallback path as a missing one.
                if (!(storeOwner instanceof HasDefaultViewModelProviderFactory)) {
                    storeOwner = null;
                }
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) storeOwner;
                // Falls back to $owner.n() when the owner is null or its n() is null; the result
                // is null only if both are.
                if (hasDefaultViewModelProviderFactory == null || (viewModelStore = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 1:
                // Same lookup as case 0; editing one branch does not change the other ten.
                ViewModelStoreOwner storeOwner2 = (ViewModelStoreOwner) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner2 instanceof HasDefaultViewModelProviderFactory)) {
                    storeOwner2 = null;
                }
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = (HasDefaultViewModelProviderFactory) storeOwner2;
                if (hasDefaultViewModelProviderFactory2 == null || (viewModelStore = hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 2:
                ViewModelStoreOwner storeOwner3 = (ViewModelStoreOwner) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner3 instanceof HasDefaultViewModelProviderFactory)) {
                    storeOwner3 = null;
                }
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = (HasDefaultViewModelProviderFactory) storeOwner3;
                if (hasDefaultViewModelProviderFactory3 == null || (viewModelStore = hasDefaultViewModelProviderFactory3.getDefaultViewModelProviderFactory()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 3:
                ViewModelStoreOwner storeOwner4 = (ViewModelStoreOwner) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner4 instanceof HasDefaultViewModelProviderFactory)) {
                    storeOwner4 = null;
                }
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory4 = (HasDefaultViewModelProviderFactory) storeOwner4;
                if (hasDefaultViewModelProviderFactory4 == null || (viewModelStore = hasDefaultViewModelProviderFactory4.getDefaultViewModelProviderFactory()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 4:
                ViewModelStoreOwner storeOwner5 = (ViewModelStoreOwner) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner5 instanceof HasDefaultViewModelProviderFactory)) {
                    storeOwner5 = null;
                }
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory5 = (HasDefaultViewModelProviderFactory) storeOwner5;
                if (hasDefaultViewModelProviderFactory5 == null || (viewModelStore = hasDefaultViewModelProviderFactory5.getDefaultViewModelProviderFactory()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 5:
                ViewModelStoreOwner storeOwner6 = (ViewModelStoreOwner) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner6 instanceof HasDefaultViewModelProviderFactory)) {
                    storeOwner6 = null;
                }
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory6 = (HasDefaultViewModelProviderFactory) storeOwner6;
                if (hasDefaultViewModelProviderFactory6 == null || (viewModelStore = hasDefaultViewModelProviderFactory6.getDefaultViewModelProviderFactory()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 6:
                ViewModelStoreOwner storeOwner7 = (ViewModelStoreOwner) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner7 instanceof HasDefaultViewModelProviderFactory)) {
                    storeOwner7 = null;
                }
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory7 = (HasDefaultViewModelProviderFactory) storeOwner7;
                if (hasDefaultViewModelProviderFactory7 == null || (viewModelStore = hasDefaultViewModelProviderFactory7.getDefaultViewModelProviderFactory()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 7:
                ViewModelStoreOwner storeOwner8 = (ViewModelStoreOwner) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner8 instanceof HasDefaultViewModelProviderFactory)) {
                    storeOwner8 = null;
                }
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory8 = (HasDefaultViewModelProviderFactory) storeOwner8;
                if (hasDefaultViewModelProviderFactory8 == null || (viewModelStore = hasDefaultViewModelProviderFactory8.getDefaultViewModelProviderFactory()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 8:
                ViewModelStoreOwner storeOwner9 = (ViewModelStoreOwner) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner9 instanceof HasDefaultViewModelProviderFactory)) {
                    storeOwner9 = null;
                }
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory9 = (HasDefaultViewModelProviderFactory) storeOwner9;
                if (hasDefaultViewModelProviderFactory9 == null || (viewModelStore = hasDefaultViewModelProviderFactory9.getDefaultViewModelProviderFactory()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            case 9:
                ViewModelStoreOwner storeOwner10 = (ViewModelStoreOwner) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner10 instanceof HasDefaultViewModelProviderFactory)) {
                    storeOwner10 = null;
                }
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory10 = (HasDefaultViewModelProviderFactory) storeOwner10;
                if (hasDefaultViewModelProviderFactory10 == null || (viewModelStore = hasDefaultViewModelProviderFactory10.getDefaultViewModelProviderFactory()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
            // Ids outside 0 to 9 land here and behave exactly like them.
            default:
                ViewModelStoreOwner storeOwner11 = (ViewModelStoreOwner) this.$viewModelStoreOwnerLazy.getValue();
                if (!(storeOwner11 instanceof HasDefaultViewModelProviderFactory)) {
                    storeOwner11 = null;
                }
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory11 = (HasDefaultViewModelProviderFactory) storeOwner11;
                if (hasDefaultViewModelProviderFactory11 == null || (viewModelStore = hasDefaultViewModelProviderFactory11.getDefaultViewModelProviderFactory()) == null) {
                    viewModelStore = this.$owner.n();
                }
                return viewModelStore;
        }
    }
}
