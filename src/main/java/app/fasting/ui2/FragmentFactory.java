/*
 * Function0 that builds a new screen fragment on each invoke, with the type chosen by
 * switching_field: 0 gives a MealPlanHostFragment and any other value gives a JournalFragment. The
 * two static instances cover both cases.
 */
package app.fasting.ui2;

import kotlin.jvm.functions.Function0;

import app.ui.compose2.ScreenFragment;
import kotlin.jvm.internal.Lambda;
import tech.torravel.fastingapp.ui.journal.JournalFragment;
import app.mealplan4.MealPlanHostFragment;

public final class FragmentFactory extends Lambda implements Function0 {
    public static final FragmentFactory firstFactory = new FragmentFactory(0);
    public static final FragmentFactory secondFactory = new FragmentFactory(1);
    public final int switching_field;

    public FragmentFactory(int i) {
        super(0);
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        ScreenFragment screenFragment;
        int i = this.switching_field;
        // The inner switch tests the same value again, so the outer case 0 always reaches
        // MealPlanHostFragment, and the default branch, where i is never 0, always reaches
        // JournalFragment.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        screenFragment = new MealPlanHostFragment();
                        break;
                    default:
                        screenFragment = new JournalFragment();
                        break;
                }
                return screenFragment;
            default:
                switch (i) {
                    case 0:
                        screenFragment = new MealPlanHostFragment();
                        break;
                    default:
                        screenFragment = new JournalFragment();
                        break;
                }
                return screenFragment;
        }
    }
}
