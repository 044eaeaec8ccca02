package app.meal2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * One class covers many lambdas and kind picks the result. Kinds 0–8 and 25 give the fragment, the
 * listed odd kinds and 28 give the store, and all other kinds give the factory.
 */
public final class ViewModelProviderLambda extends Lambda implements Function0 {

    public final int kind;
    public final Fragment owner;

    public ViewModelProviderLambda(int kind, Fragment baseFragment) {
        super(0);
        this.kind = kind;
        this.owner = baseFragment;
    }

    public final ViewModelProvider.Factory activityViewModelFactory() {
        int i = this.kind;
        Fragment baseFragment = this.owner;
        // The listed cases and the default do the same thing, so every kind reads requireActivity().getDefaultViewModelProviderFactory().
        switch (i) {
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
            case 20:
            case 22:
            case 24:
            case 27:
                return baseFragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return baseFragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    public final ViewModelStore activityViewModelStore() {
        int i = this.kind;
        Fragment baseFragment = this.owner;
        // The listed cases and the default do the same thing, so every kind reads requireActivity().getViewModelStore().
        switch (i) {
            case 9:
            case 11:
            case 13:
            case 15:
            case 17:
            case 19:
            case 21:
            case 23:
            case 26:
                return baseFragment.requireActivity().getViewModelStore();
            default:
                return baseFragment.requireActivity().getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment baseFragment = this.owner;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 25:
                return baseFragment;
            case 9:
            case 11:
            case 13:
            case 15:
            case 17:
            case 19:
            case 21:
            case 23:
            case 26:
            // Kind 28 is missing from activityViewModelStore's list but reaches the same
            // default branch there.
            case 28:
                return activityViewModelStore();
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
            case 20:
            case 22:
            case 24:
            case 27:
            // Kinds not listed, including negative kinds and kinds above 28, return the factory.
            default:
                return activityViewModelFactory();
        }
    }
}
