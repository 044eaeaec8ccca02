package app.mealplan.coroutines;

import app.calendar.events.OnMealApplied;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.meal.MealPlanConfig;
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel;
import app.pedometer.util.CurrentDateTimeKt;

public final class LoadTodayDate extends cn.i_2 implements Function2 {
    public LoadTodayDate(MealPlanViewModel model, an.c_2 continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((LoadTodayDate)this.s(((MealPlanConfig)p1), ((an.c_2)p2))).u(Unit.INSTANCE);
        return OnMealApplied.instance;
    }

    @Override
    public final an.c_2 s(Object value, an.c_2 completion) {
        return new LoadTodayDate(this.model, completion);
    }

    @Override
    public final Object u(Object result) {
        bn.a_2 suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(result);
        LocalDate d = CurrentDateTimeKt.today();
        // Overwrites the model's current date with today every time this runs.
        this.model.currentDate = d;
        return OnMealApplied.instance;
    }

    public final MealPlanViewModel model;
}
