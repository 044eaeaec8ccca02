package app.fragment.violation;

import androidx.fragment.app.Fragment;

/**
 * Final class that only forwards the fragment and message to FragmentViolation.
 */
public final class FragmentViolationReport extends FragmentViolation {
    public FragmentViolationReport(Fragment fragment, String message) {
        super(fragment, message);
    }
}
