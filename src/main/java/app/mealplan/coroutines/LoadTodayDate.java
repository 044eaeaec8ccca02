package app.mealplan.coroutines;

import app.calendar.events.OnMealApplied;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.meal.MealPlanConfig;
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel;
import app.pedometer.util.CurrentDateTimeKt;

/**
 * Suspend lambda that takes a MealPlanConfig, stores today's date on the view model and returns
 * OnMealApplied. invoke builds a new copy tied to the given continuation and runs it at once. The
 * config passed to create is not kept.
 */
public final class LoadTodayDate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public LoadTodayDate(MealPlanViewModel model, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((LoadTodayDate)this.create(((MealPlanConfig)p1), ((kotlin.coroutines.Continuation)p2))).invokeSuspend(Unit.INSTANCE);
        return OnMealApplied.instance;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadTodayDate(this.model, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the resume value carries one.
        kotlin.ResultKt.throwOnFailure(result);
        LocalDate d = CurrentDateTimeKt.today();
        // Writes the currentDate field shared on the model, so anything that reads the model
        // afterwards sees the date taken at this call.
        this.model.currentDate = d;
        return OnMealApplied.instance;
    }

    public final MealPlanViewModel model;
}
