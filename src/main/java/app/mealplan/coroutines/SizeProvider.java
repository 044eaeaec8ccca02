/*
 * Lambda with no arguments that reports a count from MealPlanState. Kind 0 returns the size of the
 * week list, and any other kind returns the size of the day-state map. The outer switch repeats
 * the inner one, so both outer branches give the same result.
 */
package app.mealplan.coroutines;

import app.calendar.events.MealPlanState;
import kotlin.jvm.functions.Function0;

public final class SizeProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public SizeProvider(MealPlanState state, int kind) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                switch(this.kind) {
                    case 0: {
                        // Read again on each call, so the count follows the current state; the int
                        // is returned boxed as an Integer.
                        return this.state.getWeekList().size();
                    }
                    default: {
                        // For example, kind 1 returns the number of entries in the day-state map.
                        return this.state.getDayStateMap().size();
                    }
                }
            }
            default: {
                switch(this.kind) {
                    case 0: {
                        return this.state.getWeekList().size();
                    }
                    default: {
                        return this.state.getDayStateMap().size();
                    }
                }
            }
        }
    }

    public final int kind;
    public final MealPlanState state;
}
