/*
 * Abstract FragmentViolation subtype whose constructor hands the fragment and message straight to
 * its superclass.
 */
package app.fragment.violation;

import app.fragment.BaseFragment;

public abstract class AbstractFragmentViolation extends FragmentViolation {
    public AbstractFragmentViolation(BaseFragment fragment, String message) {
        super(fragment, message);
    }
}
