package app.fragment.violation;

import androidx.fragment.app.Fragment;

/**
 * Adds nothing beyond passing the fragment and message to FragmentViolation.
 */
public abstract class AbstractFragmentViolation extends FragmentViolation {
    public AbstractFragmentViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
