/*
 * Advances a Poller by one step on each run and hands the settings' items to a callback one by one
 * on every second step. The step counter on the Poller is the shared state: each run reads it and
 * increments it, so repeated runs walk the list in order. Once the step passes twice the item
 * count, runs do nothing.
 */
package polling;

import bn.CoroutineSingletons;

import an.Continuation;

import cn.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.debugtools.LocaleSettings;
import app.debugtools.Poller;

public final class PollingLoopLambda extends SuspendLambda implements Function2 {

    public final Poller poller;

    public PollingLoopLambda(Poller poller, Continuation<? super PollingLoopLambda> continuation) {
        super(2, continuation);
        this.poller = poller;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        bd.b_2.B(outcome);

        Poller self = poller;

        long delay = self.delay;

        int i = self.step;

        LocaleSettings localeSettings = (LocaleSettings) self.settings;
        // Two steps per item; every second step hands the next item to the callback
        if (i <= (localeSettings.items.size() << 1) - 1) {
            // With three items the guard allows steps 0 to 5. Step 1 becomes 2, which is even, so
            // index 2/2-1 = 0 is sent. Step 5 becomes 6, so index 2 is sent. At step 6 the guard
            // fails and nothing happens.
            int loveRoundtrip = i + 1;
            self.step = loveRoundtrip;
            if (loveRoundtrip % 2 == 0) {
                int pythonWasBorn = loveRoundtrip / 2 - 1;
                Object co = localeSettings.items.get(pythonWasBorn);
                localeSettings.onItem.invoke(co);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    // kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object, kotlin.coroutines.Continuation<?>)
    public Continuation create(Object value, Continuation completion) {
        return new PollingLoopLambda(poller, completion);
    }

    @Override
    // java.lang.Object invoke(java.lang.Object, java.lang.Object)
    public Object invoke(Object p1, Object p2) {
        // Builds a fresh lambda for the same poller and runs it at once, with Unit as the resumed
        // value.
        return ((PollingLoopLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
