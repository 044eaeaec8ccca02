/*
 * Supplies two no-argument actions for HydrationDailyHistoryFragment, chosen by the kind fixed at
 * construction. Kind 0 builds a DailyHistoryAdapter bound to the fragment; any other kind passes
 * the fragment's context to BaseEncoder.openNotificationSettings and returns Unit.
 */
package app.hydration.history;

import android.content.Context;

import app.bindings.ReferenceCallbackAdapter;
import app.util2.BaseEncoder;

import hydration.dailyhistory.DailyHistoryAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.k_2;

import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment;

// Function0 lambdas of HydrationDailyHistoryFragment, selected by kind
public final class DailyHistoryLambda extends kn.r_2 implements Function0 {

    public final int kind;

    public final HydrationDailyHistoryFragment fragment;

    public DailyHistoryLambda(HydrationDailyHistoryFragment hydrationDailyHistoryFragment, int i) {
        super(0);
        kind = i;
        fragment = hydrationDailyHistoryFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 :
                // The callback adapter gets selector 26 together with the same fragment.
                return new DailyHistoryAdapter(fragment, new ReferenceCallbackAdapter(26, fragment));
            // Every nonzero kind lands here, not just 1.
            default:
                Context context = fragment.D();
                // If D() yields null, the settings call is skipped and Unit is still returned.
                if (context != null) {
                    BaseEncoder.openNotificationSettings((k_2) context);
                }
                return Unit.INSTANCE;
        }
    }
}
