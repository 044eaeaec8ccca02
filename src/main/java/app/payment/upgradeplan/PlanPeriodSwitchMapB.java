/*
 * Maps PackPeriod ordinals to case numbers (MONTHLY 1, THREE_MONTHS 2, SIX_MONTHS 3, others 0); a
 * constant missing at run time is caught and its slot stays 0.
 */
package app.payment.upgradeplan;

import app.subscription.PackPeriod;

public abstract class PlanPeriodSwitchMapB {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PackPeriod.values().length];
        try {
            mapping[PackPeriod.MONTHLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PackPeriod.THREE_MONTHS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PackPeriod.SIX_MONTHS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
