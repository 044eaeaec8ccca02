/*
 * Packs many zero-argument suppliers into one Kotlin lambda class, with kind choosing what invoke
 * returns. Kinds 2, 3, 6, 13, 20 and 25 return the owner fragment itself. Kinds 0, 4, 7, 9, 11,
 * 14, 16, 18, 21, 23, 26 and 28 return the hosting activity's ViewModelStore. Every other int,
 * including any value outside 0 to 28, returns the activity's default ViewModelProvider.Factory.
 * Store and factory are both read through owner.requireActivity(), so view models found with them
 * belong to the activity, not the fragment.
 */
package app.onboarding.email;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelSource extends Lambda implements Function0 {
    /**
     * Fixed branch selector; nothing checks its range, so unknown values fall to the default
     * branches.
     */
    public final int kind;
    /**
     * Fragment whose host activity supplies the store and factory; those calls need it attached,
     * since requireActivity throws IllegalStateException otherwise.
     */
    public final Fragment owner;

    public ViewModelSource(int kind, Fragment owner) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every case, default included, calls owner.requireActivity().getDefaultViewModelProviderFactory(), so kind never changes the result here.
     */
    public final ViewModelProvider.Factory defaultViewModelFactory() {
        switch (this.kind) {
            case 1:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 5:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 8:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 10:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 12:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 15:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 17:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 19:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 22:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 24:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 27:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            // Kinds such as 2 or 0 never reach this method through invoke, but a direct call with
            // them still lands here and returns the factory.
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Every case, default included, calls owner.requireActivity().getViewModelStore(), so kind never changes the result here.
     * Kind 28 reaches it through default.
     */
    public final ViewModelStore viewModelStore() {
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 4:
                return this.owner.requireActivity().getViewModelStore();
            case 7:
                return this.owner.requireActivity().getViewModelStore();
            case 9:
                return this.owner.requireActivity().getViewModelStore();
            case 11:
                return this.owner.requireActivity().getViewModelStore();
            case 14:
                return this.owner.requireActivity().getViewModelStore();
            case 16:
                return this.owner.requireActivity().getViewModelStore();
            case 18:
                return this.owner.requireActivity().getViewModelStore();
            case 21:
                return this.owner.requireActivity().getViewModelStore();
            case 23:
                return this.owner.requireActivity().getViewModelStore();
            case 26:
                return this.owner.requireActivity().getViewModelStore();
            // A direct call with a factory kind such as 1 also lands here and returns the store.
            default:
                return this.owner.requireActivity().getViewModelStore();
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The return type is Object, so callers must cast according to the kind they built.
        // Example: kind 13 returns owner, and casting that to ViewModelStore would throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return viewModelStore();
            case 1:
                return defaultViewModelFactory();
            case 2:
                // These owner-returning kinds never touch requireActivity, so they succeed even
                // before the fragment is attached.
                return this.owner;
            case 3:
                return this.owner;
            case 4:
                return viewModelStore();
            case 5:
                return defaultViewModelFactory();
            case 6:
                return this.owner;
            case 7:
                return viewModelStore();
            case 8:
                return defaultViewModelFactory();
            case 9:
                return viewModelStore();
            case 10:
                return defaultViewModelFactory();
            case 11:
                return viewModelStore();
            case 12:
                return defaultViewModelFactory();
            case 13:
                return this.owner;
            case 14:
                return viewModelStore();
            case 15:
                return defaultViewModelFactory();
            case 16:
                return viewModelStore();
            case 17:
                return defaultViewModelFactory();
            case 18:
                return viewModelStore();
            case 19:
                return defaultViewModelFactory();
            case 20:
                return this.owner;
            case 21:
                return viewModelStore();
            case 22:
                return defaultViewModelFactory();
            case 23:
                return viewModelStore();
            case 24:
                return defaultViewModelFactory();
            case 25:
                return this.owner;
            case 26:
                return viewModelStore();
            case 27:
                return defaultViewModelFactory();
            case 28:
                return viewModelStore();
            // Any unlisted kind, negative or above 28, for example 40, ends here and returns the
            // activity's factory without error.
            default:
                return defaultViewModelFactory();
        }
    }
}
