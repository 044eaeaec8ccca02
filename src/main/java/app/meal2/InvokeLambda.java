/*
 * Zero-argument callback that passes its stored MealAnswerItem to its stored Function1 and returns
 * Unit.INSTANCE.
 */
package app.meal2;

import app.ui.events.MealAnswerItem;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeLambda extends Lambda implements Function0 {

    public final int kind;
    public final Function1 function;
    public final MealAnswerItem event;

    /**
     * kind is read only by the switches in invoke.
     */
    public InvokeLambda(Function1 function1, MealAnswerItem mealAnswerItem, int kind) {
        super(0);
        this.kind = kind;
        this.function = function1;
        this.event = mealAnswerItem;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.function;
        MealAnswerItem mealAnswerItem = this.event;
        int kind = this.kind;
        // Every path through the outer and inner switches makes the same single call, so kind 0
        // and kind 5 both run function1.invoke(event) once per invoke and then return
        // Unit.INSTANCE.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        function1.invoke(mealAnswerItem);
                        break;
                    default:
                        function1.invoke(mealAnswerItem);
                        break;
                }
                break;
            default:
                switch (kind) {
                    case 0:
                        function1.invoke(mealAnswerItem);
                        break;
                    default:
                        function1.invoke(mealAnswerItem);
                        break;
                }
        }
        return Unit.INSTANCE;
    }
}
