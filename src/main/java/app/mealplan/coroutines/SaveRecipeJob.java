/*
 * Suspend lambda, run in a CoroutineScope, that launches a RefreshPlanCoroutine for the captured
 * PagerState and MealPlanState. It returns Unit right away without waiting for the child
 * coroutine. create builds a copy tied to the new continuation but keeps the scope captured at
 * construction and ignores the scope it is given.
 */
package app.mealplan.coroutines;

import kotlinx.coroutines.CoroutineScope;
import app.calendar.events.MealPlanState;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveRecipeJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public SaveRecipeJob(CoroutineScope coroutineScope, PagerState clickHandler, MealPlanState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        // repository holds the CoroutineScope and viewModelFactory holds the PagerState, whatever
        // their names suggest.
        this.repository = coroutineScope;
        this.viewModelFactory = clickHandler;
        this.recipeState = state;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The CoroutineScope passed here only goes to create, which does not use it; the launch
        // below uses the captured scope.
        return ((SaveRecipeJob)this.create(((CoroutineScope)p1), ((kotlin.coroutines.Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        PagerState factory = this.viewModelFactory;
        MealPlanState state = this.recipeState;
        return new SaveRecipeJob(this.repository, factory, state, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // With an empty context and DEFAULT start, the child takes the scope's context and is
        // scheduled at once. The returned Job is dropped, so nothing here waits for it or cancels
        // it.
        kotlinx.coroutines.BuildersKt.launch(this.repository, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshPlanCoroutine(this.viewModelFactory, this.recipeState, null));
        return Unit.INSTANCE;
    }

    public final CoroutineScope repository;
    public final PagerState viewModelFactory;
    public final MealPlanState recipeState;
}
