/*
 * Runs with no arguments and hands one fixed value, chosen by id, to a captured Function1. Ids 0
 * to 6 send dashboard and fasting click events, 7 to 13 send string keys, and 14 and 15 send
 * booleans. Ids 16 to 25 send back, save, start, end, feeling and dialog action events, and 26
 * onward send DashboardEvent entries. Every case uses a shared constant or literal, so repeated
 * runs pass the same object each time, and the result is always Unit.
 */
package app.dashboard;

import app.dashboard2.OnFastingPlanClicked;
import app.dashboard2.OnAllowRemindersClicked;
import app.dashboard2.OnFastingChallengeClicked;
import app.dashboard2.OnLibraryClicked;
import app.dashboard2.OnNavToInsightsClicked;
import app.dashboard2.OnProductBundlingWfClicked;
import app.bodystatus3.OnBackClickedEvent;
import app.events.DashboardEvent;
import app.fasting.mvi.OnChangeTimeClicked;
import app.fasting.plans.OnBackClicked;
import app.fasting.events2.CancelAction;
import app.fasting.events2.ConfirmAction;
import app.fasting.events2.DismissAction;
import app.fasting2.OnFastingEndClicked;
import app.fasting2.OnFastingStartClicked;
import app.fasting2.OnFeelingClicked;
import app.fasting2.OnSaveClicked;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lambdas.Lambda;

public final class EventDispatchLambda extends Lambda implements Function0 {
    // selects which value this instance hands to the callback
    public final int id;
    /**
     * Receives the chosen value; whatever it returns is discarded.
     */
    public final Function1 callback;

    public EventDispatchLambda(int id, Function1 callback) {
        super(0);
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The id is not range checked: any value outside 0 to 28, negatives included, reaches the
        // default and sends DashboardEvent.ITEM_1.
        switch (this.id) {
            case 0:
                this.callback.invoke(OnNavToInsightsClicked.instance);
                break;
            case 1:
                this.callback.invoke(OnFastingChallengeClicked.INSTANCE);
                break;
            case 2:
                this.callback.invoke(OnFastingPlanClicked.instance);
                break;
            case 3:
                this.callback.invoke(OnProductBundlingWfClicked.instance);
                break;
            case 4:
                this.callback.invoke(OnChangeTimeClicked.INSTANCE);
                break;
            case 5:
                this.callback.invoke(OnAllowRemindersClicked.INSTANCE);
                break;
            case 6:
                this.callback.invoke(OnLibraryClicked.instance);
                break;
            case 7:
                this.callback.invoke("register");
                break;
            case 8:
                this.callback.invoke("delete");
                break;
            case 9:
                this.callback.invoke("logout");
                break;
            // Ids 10 and 11 send the same string, as do 12 and 13, so two ids can produce the same
            // callback.
            case 10:
                this.callback.invoke("fasting");
                break;
            case 11:
                this.callback.invoke("fasting");
                break;
            case 12:
                this.callback.invoke("hydration");
                break;
            case 13:
                this.callback.invoke("hydration");
                break;
            // The boxed constants are passed, so id 14 always gives Boolean.FALSE and id 15 always
            // gives Boolean.TRUE, never new objects.
            case 14:
                this.callback.invoke(Boolean.FALSE);
                break;
            case 15:
                this.callback.invoke(Boolean.TRUE);
                break;
            // Three back events exist: 16 sends the bodystatus3 constant, 17 the app.fasting2
            // OnBackClicked and 22 the imported app.fasting.plans one. The clash of simple names
            // is why 17 is written with its full package.
            case 16:
                this.callback.invoke(OnBackClickedEvent.ON_BACK_CLICKED);
                break;
            case 17:
                this.callback.invoke(app.fasting2.OnBackClicked.INSTANCE);
                break;
            case 18:
                this.callback.invoke(OnSaveClicked.INSTANCE);
                break;
            case 19:
                this.callback.invoke(OnFastingStartClicked.INSTANCE);
                break;
            case 20:
                this.callback.invoke(OnFastingEndClicked.INSTANCE);
                break;
            case 21:
                this.callback.invoke(OnFeelingClicked.INSTANCE);
                break;
            case 22:
                this.callback.invoke(OnBackClicked.INSTANCE);
                break;
            case 23:
                this.callback.invoke(DismissAction.instance);
                break;
            case 24:
                this.callback.invoke(ConfirmAction.instance);
                break;
            case 25:
                this.callback.invoke(CancelAction.instance);
                break;
            // The DashboardEvent items run in reverse order: 26 gives ITEM_4, 27 gives ITEM_3, 28
            // gives ITEM_2, and the default gives ITEM_1.
            case 26:
                this.callback.invoke(DashboardEvent.ITEM_4);
                break;
            case 27:
                this.callback.invoke(DashboardEvent.ITEM_3);
                break;
            case 28:
                this.callback.invoke(DashboardEvent.ITEM_2);
                break;
            default:
                this.callback.invoke(DashboardEvent.ITEM_1);
                break;
        }
        // Returning Unit lets this satisfy Function0 without a meaningful result.
        return Unit.INSTANCE;
    }
}
