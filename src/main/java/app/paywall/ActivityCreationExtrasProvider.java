/*
 * Supplies view-model creation extras from the host fragment's activity. invoke dispatches on kind
 * to activityCreationExtras, which asks requireActivity() for its default CreationExtras. It holds
 * the fragment rather than its activity, so nothing is read until the function is called, and it
 * can be built before the fragment is attached.
 */
package app.paywall;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that yields the host's requireActivity().getDefaultViewModelCreationExtras(). Every kind, including unlisted values, takes the same
 * path.
 */
public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Set by the caller at construction and never changed; its only use is to select a switch
     * branch.
     */
    public final int kind;
    public final Fragment host;

    public ActivityCreationExtrasProvider(Fragment host, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.host = host;
    }

    /**
     * This is evaluated on every call and never stored, so it reflects the host's requireActivity() at the time
     * of the call.
     */
    public final androidx.lifecycle.viewmodel.CreationExtras activityCreationExtras() {
        androidx.lifecycle.viewmodel.CreationExtras extras;
        int kind = this.kind;
        Fragment fragment = this.host;
        // Each branch reads the same fragment, so for any kind a host with no activity makes
        // requireActivity() throw IllegalStateException.
        switch (kind) {
            case 0:
                extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 1:
                extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 2:
                extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 3:
                extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 4:
                extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 5:
                extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 6:
                extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 7:
                extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            default:
                extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
        }
        return extras;
    }

    /**
     * Returns Object because Function0 is implemented raw, but the value returned is a
     * CreationExtras in every branch.
     */
    @Override
    public final Object invoke() {
        // Dispatching on kind changes nothing. All branches and the default return the same
        // result.
        switch (this.kind) {
            case 0:
                return activityCreationExtras();
            case 1:
                return activityCreationExtras();
            case 2:
                return activityCreationExtras();
            case 3:
                return activityCreationExtras();
            case 4:
                return activityCreationExtras();
            case 5:
                return activityCreationExtras();
            case 6:
                return activityCreationExtras();
            case 7:
                return activityCreationExtras();
            default:
                return activityCreationExtras();
        }
    }
}
