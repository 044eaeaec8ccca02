/*
 * Translates PackPeriod ordinals to switch case numbers: MONTHLY 1, THREE_MONTHS 2, SIX_MONTHS 3,
 * anything else 0. Each store is guarded, so a constant absent at run time leaves its slot 0.
 */
package app.payment.upgradeplan;

import app.subscription.PackPeriod;

public abstract class PlanPeriodSwitchMapA {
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
