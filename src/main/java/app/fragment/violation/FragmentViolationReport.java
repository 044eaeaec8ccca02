/*
 * Final, concrete FragmentViolation whose constructor forwards the fragment and message unchanged
 * to the superclass.
 */
package app.fragment.violation;

import app.fragment.BaseFragment;

public final class FragmentViolationReport extends FragmentViolation {
    public FragmentViolationReport(BaseFragment fragment, String message) {
        super(fragment, message);
    }
}
