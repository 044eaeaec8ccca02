/*
 * A Function0 whose invoke runs one of two actions on a PersonalFragment, chosen by the int kind
 * fixed at construction, and returns Unit.
 */
package app.personal;

import android.content.Context;

import analytics.AnalyticsTracker;
import app.util2.BaseEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment;

public final class PersonalActionRunnable extends kn.r_2 implements Function0 {
    public final int kind;
    public final PersonalFragment fragment;

    @Override
    public final Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public PersonalActionRunnable(PersonalFragment personalFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = personalFragment;
    }

    // Kind 0 hands the fragment's context on; any other kind logs the hydration goal reset.
    public final void runAction() {
        int kind = this.kind;
        PersonalFragment fragment = this.fragment;
        // Only 0 is special: kind 0 takes the context path, while 1, 2, a negative number or any
        // other value logs the analytics event.
        switch (kind) {
            case 0: {
                Context context = fragment.D();
                // When D() gives null the action does nothing; otherwise the context must be an
                // nl.k_2, or the cast throws ClassCastException.
                if (context != null) {
                    BaseEncoder.open((nl.k_2) context);
                }
                return;
            }
            default: {
                int stable = PersonalFragment.$stable;
                // The event name is fixed, and the remaining arguments are constants passed the
                // same way on every click.
                AnalyticsTracker.logEvent(fragment.getAnalyticsTracker(), "hydration_goal__reset__click", null, false, null, null, 30);
                return;
            }
        }
    }
}
