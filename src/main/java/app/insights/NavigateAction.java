/*
 * No-argument function object that maps a fixed integer index to one UI event and hands that event
 * to a callback, so one class serves many buttons across screens. The index is chosen at
 * construction; invoke always calls dispatch and returns Unit. Indices 0 to 28 each select a case,
 * and any other value, including negatives, falls through to OnChangeStartFastingClicked. Cases 11
 * and 15 send the same app.ui.events.OnBackClicked event.
 */
package app.insights;

import kn.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateAction extends r_2 implements Function0 {
    /**
     * Fixed at construction, so each instance keeps sending the event for the same case on every
     * call.
     */
    public final int index;
    /**
     * Receives exactly one event per dispatch call; any result it returns is ignored.
     */
    public final Function1 callback;

    public NavigateAction(int i, Function1 function1) {
        // 0 is the function's arity, matching the no-argument invoke.
        super(0);
        this.index = i;
        this.callback = function1;
    }

    // Sends the event that belongs to this action's index to the callback.
    public final void dispatch() {
        // Example: new NavigateAction(5, cb) sends fasting OnTodayClicked, whereas index 23 sends
        // the calendar event with the same simple name.
        switch (this.index) {
            // Cases 0 to 2 send the insights screen's close, back and add events.
            case 0:
                this.callback.invoke(app.insights.events.InsightsEvent.ON_CLOSE_CLICKED);
                return;
            case 1:
                this.callback.invoke(app.insights.events.InsightsEvent.ON_BACK_CLICKED);
                return;
            case 2:
                this.callback.invoke(app.insights.events.InsightsEvent.ON_ADD_CLICKED);
                return;
            case 3:
                this.callback.invoke(app.courses.OnSeeAllClicked.INSTANCE);
                return;
            // Cases 4 to 6 are fasting screen events; 7 and 8 send left and right commands.
            case 4:
                this.callback.invoke(app.fasting.events.OnProfileClicked.INSTANCE);
                return;
            case 5:
                this.callback.invoke(app.fasting.events.OnTodayClicked.INSTANCE);
                return;
            case 6:
                this.callback.invoke(app.fasting.events.OnRefreshPulled.INSTANCE);
                return;
            case 7:
                this.callback.invoke(app.navigation3.UiEventCommand.LEFT);
                return;
            case 8:
                this.callback.invoke(app.navigation3.UiEventCommand.RIGHT);
                return;
            // Cases 9 to 13 cover tracker confirm and dismiss and the ui package's back, edit-time
            // and saved events.
            case 9:
                this.callback.invoke(app.tracker.events.OnConfirmClicked.INSTANCE);
                return;
            case 10:
                this.callback.invoke(app.tracker.events.OnDismissClicked.INSTANCE);
                return;
            case 11:
                this.callback.invoke(app.ui.events.OnBackClicked.INSTANCE);
                return;
            case 12:
                this.callback.invoke(app.ui.events.OnEditTimeClicked.INSTANCE);
                return;
            case 13:
                this.callback.invoke(app.ui.events.OnSavedClicked.INSTANCE);
                return;
            // Cases 14 to 16 are meal plan reload, back and applied.
            case 14:
                this.callback.invoke(app.mealplan.events.OnReloadClicked.INSTANCE);
                return;
            case 15:
                this.callback.invoke(app.ui.events.OnBackClicked.INSTANCE);
                return;
            case 16:
                this.callback.invoke(app.mealplan.events.OnAppliedClicked.INSTANCE);
                return;
            case 17:
                this.callback.invoke(app.navigation.OnProfileClicked.INSTANCE);
                return;
            // Cases 18 and 19 build a new OnTabClicked on every call, while the other cases reuse
            // shared instances.
            case 18:
                this.callback.invoke(new app.navigation.OnTabClicked(app.navigation.ContentTab.MEAL_PLAN));
                return;
            case 19:
                this.callback.invoke(new app.navigation.OnTabClicked(app.navigation.ContentTab.RECIPES));
                return;
            case 20:
                this.callback.invoke(app.navigation.OnSettingsClicked.INSTANCE);
                return;
            case 21:
                this.callback.invoke(app.navigation.OnSaveRecipesClicked.INSTANCE);
                return;
            // Cases 22 to 28 cover the recipes, calendar, plans, state and choose-plan screens.
            case 22:
                this.callback.invoke(app.recipes.events.OnCloseClicked.INSTANCE);
                return;
            case 23:
                this.callback.invoke(app.calendar.events.OnTodayClicked.INSTANCE);
                return;
            case 24:
                this.callback.invoke(app.calendar.events.OnRetryClicked.INSTANCE);
                return;
            case 25:
                this.callback.invoke(app.plans.events.OnStartClicked.INSTANCE);
                return;
            case 26:
                this.callback.invoke(app.state.CancelClickedEvent.INSTANCE);
                return;
            case 27:
                this.callback.invoke(app.state.ContinueClickedEvent.INSTANCE);
                return;
            case 28:
                this.callback.invoke(app.fasting.event.OnContinueButtonOnChoosePlanScreenClicked.INSTANCE);
                return;
            // Also reached for 29 and any out-of-range index, so a mistyped index sends this event
            // instead of failing.
            default:
                this.callback.invoke(app.fasting.event.OnChangeStartFastingClicked.INSTANCE);
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Every branch does the same thing, so the event choice is made only in dispatch; a new
        // index needs a case there and nowhere else.
        switch (this.index) {
            case 0:
                dispatch();
                return Unit.a;
            case 1:
                dispatch();
                return Unit.a;
            case 2:
                dispatch();
                return Unit.a;
            case 3:
                dispatch();
                return Unit.a;
            case 4:
                dispatch();
                return Unit.a;
            case 5:
                dispatch();
                return Unit.a;
            case 6:
                dispatch();
                return Unit.a;
            case 7:
                dispatch();
                return Unit.a;
            case 8:
                dispatch();
                return Unit.a;
            case 9:
                dispatch();
                return Unit.a;
            case 10:
                dispatch();
                return Unit.a;
            case 11:
                dispatch();
                return Unit.a;
            case 12:
                dispatch();
                return Unit.a;
            case 13:
                dispatch();
                return Unit.a;
            case 14:
                dispatch();
                return Unit.a;
            case 15:
                dispatch();
                return Unit.a;
            case 16:
                dispatch();
                return Unit.a;
            case 17:
                dispatch();
                return Unit.a;
            case 18:
                dispatch();
                return Unit.a;
            case 19:
                dispatch();
                return Unit.a;
            case 20:
                dispatch();
                return Unit.a;
            case 21:
                dispatch();
                return Unit.a;
            case 22:
                dispatch();
                return Unit.a;
            case 23:
                dispatch();
                return Unit.a;
            case 24:
                dispatch();
                return Unit.a;
            case 25:
                dispatch();
                return Unit.a;
            case 26:
                dispatch();
                return Unit.a;
            case 27:
                dispatch();
                return Unit.a;
            case 28:
                dispatch();
                return Unit.a;
            default:
                dispatch();
                return Unit.a;
        }
    }
}
